/*
 * Supplies small UI content blocks, one per selector value, through Kotlin's two-argument function
 * interface. invoke receives a Composer and an Integer change mask. Depending on the composer's
 * check, it either draws exactly one title text or one icon action, or calls the composer's
 * skipToGroupEnd. Titles go through TitleText.show with a string looked up through the composer,
 * and icons go through IconAction.ActionIcon. Three icon branches build their vector on first use
 * and keep it in a static cache field that later calls read. Every branch returns Unit.INSTANCE,
 * so the result carries no data.
 */
package unnamed;

import biz.priradex.android.filemanager.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionBarContent implements Function2 {
	/**
	 * Fixed in the constructor and read on every invoke to choose the branch. Values 0 to 28 have
	 * their own case, and every other byte value lands in the default branch.
	 */
	public final byte selector;

	public ActionBarContent(byte selector) {
		this.selector = selector;
	}

	/**
	 * Each branch follows the same steps: cast the arguments, test the mask through shouldExecute,
	 * then either draw or skip, and return Unit.INSTANCE.
	 */
	@Override
	public final Object invoke(Object composer, Object changed) {
		switch (selector) {
			case 0:
			{
				// These casts throw ClassCastException for a non-Composer or non-Integer argument,
				// and a null changed fails with NullPointerException when it is unboxed.
				Composer c = (Composer) composer;
				int ch = (Integer) changed;
				// Passes the mask's low bit and whether its two low bits differ from 2. For
				// example, ch = 2 gives (0, false), ch = 3 gives (1, true) and ch = 0 gives (0,
				// true). The same test guards every branch below.
				if (c.shouldExecute(ch & 1, (ch & 3) != 2)) {
					// Only the string resource differs between the title branches; the other
					// arguments are always these nulls, zeros, false and 262142.
					TitleText.show(StringResources.getString(R.string.home_title, c), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
				} else {
					// When shouldExecute returns false, nothing is drawn and the composer's
					// skipToGroupEnd is called instead.
					c.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
			case 1:
			{
				Composer c = (Composer) composer;
				int ch = (Integer) changed;
				if (c.shouldExecute(ch & 1, (ch & 3) != 2)) {
					// MenuIconCache.icon is a static slot shared by all instances. The vector is
					// built only while the slot is null, then stored, so later calls reuse that
					// ImageVector.
					ImageVector imageVector = MenuIconCache.icon;
					if (imageVector == null) {
						// All four size arguments are 24, and the absolute coordinates in the path
						// below stay within that range.
						VectorBuilder vectorBuilder = new VectorBuilder("Rounded.Menu", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
						// The path is filled with IconColors.defaultTint wrapped in a SolidColor.
						SolidColor solidColor = new SolidColor(IconColors.defaultTint);
						PathBuilder p = new PathBuilder((byte) 0);
						// Three closed subpaths follow, each begun by moveTo and ended by close,
						// anchored at (4, 18), (4, 13) and (3, 7).
						p.moveTo(4.0F, 18.0F);
						p.horizontalLineTo(16.0F);
						p.curveTo(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
						p.quadTo(-0.45F, -1.0F, -1.0F, -1.0F);
						p.lineTo(4.0F, 16.0F);
						p.curveTo(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
						p.quadTo(0.45F, 1.0F, 1.0F, 1.0F);
						p.close();
						p.moveTo(4.0F, 13.0F);
						p.horizontalLineTo(16.0F);
						p.curveTo(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
						p.quadTo(-0.45F, -1.0F, -1.0F, -1.0F);
						p.lineTo(4.0F, 11.0F);
						p.curveTo(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
						p.quadTo(0.45F, 1.0F, 1.0F, 1.0F);
						p.close();
						p.moveTo(3.0F, 7.0F);
						p.curveTo(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
						p.horizontalLineTo(16.0F);
						p.curveTo(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
						p.quadTo(-0.45F, -1.0F, -1.0F, -1.0F);
						p.lineTo(4.0F, 6.0F);
						p.curveTo(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
						p.close();
						// addPath takes the builder's node list and the fill. build then yields
						// the ImageVector, which is cached before use so the next call skips path
						// construction.
						VectorBuilder.addPath(vectorBuilder, p.nodes, solidColor);
						imageVector = vectorBuilder.build();
						MenuIconCache.icon = imageVector;
					}
					// The drawer_open string is passed as the description, with colour 0L and
					// trailing ints 0 and 12, like most uncached icon branches.
					IconAction.ActionIcon(imageVector, StringResources.getString(R.string.drawer_open, c), null, 0L, c, 0, 12);
				} else {
					c.skipToGroupEnd();
				}
				return Unit.INSTANCE;
      }
			case 2:
			{
				Composer c = (Composer) composer;
				int ch = (Integer) changed;
				if (c.shouldExecute(ch & 1, (ch & 3) != 2)) {
					// The icon comes from SearchIcons.get() rather than a local cache, with the
					// search string as its text.
					IconAction.ActionIcon(SearchIcons.get(), StringResources.getString(R.string.search, c), null, 0L, c, 0, 12);
				} else {
					c.skipToGroupEnd();
				}
				return Unit.INSTANCE;
      }
			case 3:
			{
				Composer c = (Composer) composer;
				int ch = (Integer) changed;
				if (c.shouldExecute(ch & 1, (ch & 3) != 2)) {
					// ActionIcons.get() is used with the trash_title string; cases 4, 12 and 23
					// reuse this icon source with other strings.
					IconAction.ActionIcon(ActionIcons.get(), StringResources.getString(R.string.trash_title, c), null, 0L, c, 0, 12);
				} else {
					c.skipToGroupEnd();
				}
				return Unit.INSTANCE;
      }
			case 4:
			{
				Composer c = (Composer) composer;
				int ch = (Integer) changed;
				if (c.shouldExecute(ch & 1, (ch & 3) != 2)) {
					// Reads the value stored under LocalContentColor.key from the composer and
					// passes its colour explicitly, with a final int of 4 instead of 12. The cast
					// fails if that value is not a ContentColor.
					IconAction.ActionIcon(ActionIcons.get(), StringResources.getString(R.string.remove_favorite, c), null, ((ContentColor) c.get(LocalContentColor.key)).color, c, 0, 4);
				} else {
					c.skipToGroupEnd();
				}
				return Unit.INSTANCE;
      }
			case 5:
			{
				Composer c = (Composer) composer;
				int ch = (Integer) changed;
				if (c.shouldExecute(ch & 1, (ch & 3) != 2)) {
					// No description is passed (null), and the int before the last is 48 rather
					// than 0; case 7 makes the identical call.
					IconAction.ActionIcon(MoreIcons.get(), null, null, ((ContentColor) c.get(LocalContentColor.key)).color, c, 48, 4);
				} else {
					c.skipToGroupEnd();
				}
				return Unit.INSTANCE;
      }
			case 6:
			{
				Composer c = (Composer) composer;
				int ch = (Integer) changed;
				if (c.shouldExecute(ch & 1, (ch & 3) != 2)) {
					// Shows the tool_analyzer string; apart from the resource, this is the same
					// call as case 0.
					TitleText.show(StringResources.getString(R.string.tool_analyzer, c), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
				} else {
					c.skipToGroupEnd();
				}
				return Unit.INSTANCE;
      }
			case 7:
			{
				Composer c = (Composer) composer;
				int ch = (Integer) changed;
				if (c.shouldExecute(ch & 1, (ch & 3) != 2)) {
					// Same icon source, colour lookup and arguments as case 5.
					IconAction.ActionIcon(MoreIcons.get(), null, null, ((ContentColor) c.get(LocalContentColor.key)).color, c, 48, 4);
				} else {
					c.skipToGroupEnd();
				}
				return Unit.INSTANCE;
      }
			case 8:
			{
				Composer c = (Composer) composer;
				int ch = (Integer) changed;
				if (c.shouldExecute(ch & 1, (ch & 3) != 2)) {
					// Title text from the eject string.
					TitleText.show(StringResources.getString(R.string.eject, c), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
				} else {
					c.skipToGroupEnd();
				}
				return Unit.INSTANCE;
      }
			case 9:
			{
				Composer c = (Composer) composer;
				int ch = (Integer) changed;
				if (c.shouldExecute(ch & 1, (ch & 3) != 2)) {
					// Cases 9 to 12 pass IconColors.tint as the colour with ints 3072 and 4,
					// unlike the 0L, 0, 12 used by most other icon branches.
					IconAction.ActionIcon(NavIcons.back(), StringResources.getString(R.string.back, c), null, IconColors.tint, c, 3072, 4);
				} else {
					c.skipToGroupEnd();
				}
				return Unit.INSTANCE;
      }
			case 10:
			{
				Composer c = (Composer) composer;
				int ch = (Integer) changed;
				if (c.shouldExecute(ch & 1, (ch & 3) != 2)) {
					// Share icon with the share string and the same tint arguments as case 9.
					IconAction.ActionIcon(ShareIcons.get(), StringResources.getString(R.string.share, c), null, IconColors.tint, c, 3072, 4);
				} else {
					c.skipToGroupEnd();
				}
				return Unit.INSTANCE;
      }
			case 11:
			{
				Composer c = (Composer) composer;
				int ch = (Integer) changed;
				if (c.shouldExecute(ch & 1, (ch & 3) != 2)) {
					// Info icon described by the details string.
					IconAction.ActionIcon(InfoIcons.get(), StringResources.getString(R.string.details, c), null, IconColors.tint, c, 3072, 4);
				} else {
					c.skipToGroupEnd();
				}
				return Unit.INSTANCE;
      }
			case 12:
			{
				Composer c = (Composer) composer;
				int ch = (Integer) changed;
				if (c.shouldExecute(ch & 1, (ch & 3) != 2)) {
					// Delete action with the tint; case 23 shows the same icon and string but with
					// colour 0L and ints 0, 12.
					IconAction.ActionIcon(ActionIcons.get(), StringResources.getString(R.string.delete, c), null, IconColors.tint, c, 3072, 4);
				} else {
					c.skipToGroupEnd();
				}
				return Unit.INSTANCE;
      }
			case 13:
			{
				Composer c = (Composer) composer;
				int ch = (Integer) changed;
				if (c.shouldExecute(ch & 1, (ch & 3) != 2)) {
					// Title text from the update_downloaded string.
					TitleText.show(StringResources.getString(R.string.update_downloaded, c), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
				} else {
					c.skipToGroupEnd();
				}
				return Unit.INSTANCE;
      }
			case 14:
			{
				Composer c = (Composer) composer;
				int ch = (Integer) changed;
				if (c.shouldExecute(ch & 1, (ch & 3) != 2)) {
					// Same lazy build-and-cache pattern as case 1, but using
					// PreviousIconCache.icon as its own slot.
					ImageVector imageVector = PreviousIconCache.icon;
					if (imageVector == null) {
						VectorBuilder vectorBuilder = new VectorBuilder("Rounded.SkipPrevious", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
						SolidColor solidColor = new SolidColor(IconColors.defaultTint);
						// This path is begun through PathBuilders.start(7, 6) rather than a new
						// PathBuilder plus moveTo. It has two closed subpaths, starting at (7, 6)
						// and (10.66, 12.82).
						PathBuilder p = PathBuilders.start(7.0F, 6.0F);
						p.curveTo(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
						p.relativeVerticalLineTo(10.0F);
						p.curveTo(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F);
						p.quadTo(-1.0F, -0.45F, -1.0F, -1.0F);
						p.lineTo(6.0F, 7.0F);
						p.curveTo(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
						p.close();
						p.moveTo(10.66F, 12.82F);
						p.relativeLineTo(5.77F, 4.07F);
						p.curveTo(0.66F, 0.47F, 1.58F, -0.01F, 1.58F, -0.82F);
						p.lineTo(18.01F, 7.93F);
						p.curveTo(0.0F, -0.81F, -0.91F, -1.28F, -1.58F, -0.82F);
						p.relativeLineTo(-5.77F, 4.07F);
						p.curveTo(-0.57F, 0.4F, -0.57F, 1.24F, 0.0F, 1.64F);
						p.close();
						VectorBuilder.addPath(vectorBuilder, p.nodes, solidColor);
						imageVector = vectorBuilder.build();
						PreviousIconCache.icon = imageVector;
					}
					// The cached or freshly built vector is shown with the browse_player_previous
					// string.
					IconAction.ActionIcon(imageVector, StringResources.getString(R.string.browse_player_previous, c), null, 0L, c, 0, 12);
				} else {
					c.skipToGroupEnd();
				}
				return Unit.INSTANCE;
      }
			case 15:
			{
				Composer c = (Composer) composer;
				int ch = (Integer) changed;
				if (c.shouldExecute(ch & 1, (ch & 3) != 2)) {
					// NextIconCache.icon is separate from the other two slots, so each of the
					// three vectors is rebuilt only while its own slot is null.
					ImageVector imageVector = NextIconCache.icon;
					if (imageVector == null) {
						VectorBuilder vectorBuilder = new VectorBuilder("Rounded.SkipNext", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
						SolidColor solidColor = new SolidColor(IconColors.defaultTint);
						PathBuilder p = new PathBuilder((byte) 0);
						p.moveTo(7.58F, 16.89F);
						p.relativeLineTo(5.77F, -4.07F);
						p.curveTo(0.56F, -0.4F, 0.56F, -1.24F, 0.0F, -1.63F);
						p.lineTo(7.58F, 7.11F);
						// The first subpath includes an arcTo between the line to (7.58, 7.11) and
						// the relative vertical line of 8.14.
						p.arcTo(6.91F, 6.65F, 6.0F, 7.12F, 6.0F, 7.93F);
						p.relativeVerticalLineTo(8.14F);
						p.curveTo(0.0F, 0.81F, 0.91F, 1.28F, 1.58F, 0.82F);
						p.close();
						// The second subpath starts at (16, 7) with a vertical run of 10, then
						// closes back.
						p.moveTo(16.0F, 7.0F);
						p.relativeVerticalLineTo(10.0F);
						p.curveTo(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
						p.quadTo(1.0F, -0.45F, 1.0F, -1.0F);
						p.verticalLineTo(7.0F);
						p.curveTo(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
						p.quadTo(-1.0F, 0.45F, -1.0F, 1.0F);
						p.close();
						VectorBuilder.addPath(vectorBuilder, p.nodes, solidColor);
						imageVector = vectorBuilder.build();
						NextIconCache.icon = imageVector;
					}
					// The vector is shown with the browse_player_next string, colour 0L and ints
					// 0, 12.
					IconAction.ActionIcon(imageVector, StringResources.getString(R.string.browse_player_next, c), null, 0L, c, 0, 12);
				} else {
					c.skipToGroupEnd();
				}
				return Unit.INSTANCE;
      }
			case 16:
			{
				Composer c = (Composer) composer;
				int ch = (Integer) changed;
				if (c.shouldExecute(ch & 1, (ch & 3) != 2)) {
					// Close icon from CloseIcons.get() with the close string.
					IconAction.ActionIcon(CloseIcons.get(), StringResources.getString(R.string.close, c), null, 0L, c, 0, 12);
				} else {
					c.skipToGroupEnd();
				}
				return Unit.INSTANCE;
      }
			case 17:
			{
				Composer c = (Composer) composer;
				int ch = (Integer) changed;
				if (c.shouldExecute(ch & 1, (ch & 3) != 2)) {
					// Title from net_add_connection; case 21 uses the same string as the
					// description of its add icon.
					TitleText.show(StringResources.getString(R.string.net_add_connection, c), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
				} else {
					c.skipToGroupEnd();
				}
				return Unit.INSTANCE;
      }
			case 18:
			{
				Composer c = (Composer) composer;
				int ch = (Integer) changed;
				if (c.shouldExecute(ch & 1, (ch & 3) != 2)) {
					// Back icon with colour 0L; cases 20, 26 and 28 make exactly this call.
					IconAction.ActionIcon(NavIcons.back(), StringResources.getString(R.string.back, c), null, 0L, c, 0, 12);
				} else {
					c.skipToGroupEnd();
				}
				return Unit.INSTANCE;
      }
			case 19:
			{
				Composer c = (Composer) composer;
				int ch = (Integer) changed;
				if (c.shouldExecute(ch & 1, (ch & 3) != 2)) {
					// Title text from the cloud_title string.
					TitleText.show(StringResources.getString(R.string.cloud_title, c), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
				} else {
					c.skipToGroupEnd();
				}
				return Unit.INSTANCE;
      }
			case 20:
			{
				Composer c = (Composer) composer;
				int ch = (Integer) changed;
				if (c.shouldExecute(ch & 1, (ch & 3) != 2)) {
					IconAction.ActionIcon(NavIcons.back(), StringResources.getString(R.string.back, c), null, 0L, c, 0, 12);
				} else {
					c.skipToGroupEnd();
				}
				return Unit.INSTANCE;
      }
			case 21:
			{
				Composer c = (Composer) composer;
				int ch = (Integer) changed;
				if (c.shouldExecute(ch & 1, (ch & 3) != 2)) {
					// Add icon described by the same net_add_connection string shown as the title
					// in case 17.
					IconAction.ActionIcon(AddIcons.get(), StringResources.getString(R.string.net_add_connection, c), null, 0L, c, 0, 12);
				} else {
					c.skipToGroupEnd();
				}
				return Unit.INSTANCE;
      }
			case 22:
			{
				Composer c = (Composer) composer;
				int ch = (Integer) changed;
				if (c.shouldExecute(ch & 1, (ch & 3) != 2)) {
					// ExtraIcons.get() with a null description and ints 48 and 12, the uncoloured
					// counterpart of cases 5 and 7.
					IconAction.ActionIcon(ExtraIcons.get(), null, null, 0L, c, 48, 12);
				} else {
					c.skipToGroupEnd();
				}
				return Unit.INSTANCE;
      }
			case 23:
			{
				Composer c = (Composer) composer;
				int ch = (Integer) changed;
				if (c.shouldExecute(ch & 1, (ch & 3) != 2)) {
					// Delete icon with colour 0L, unlike the tinted case 12.
					IconAction.ActionIcon(ActionIcons.get(), StringResources.getString(R.string.delete, c), null, 0L, c, 0, 12);
				} else {
					c.skipToGroupEnd();
				}
				return Unit.INSTANCE;
      }
			case 24:
			{
				Composer c = (Composer) composer;
				int ch = (Integer) changed;
				if (c.shouldExecute(ch & 1, (ch & 3) != 2)) {
					// Title text from the browse_pattern_select_title string.
					TitleText.show(StringResources.getString(R.string.browse_pattern_select_title, c), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
				} else {
					c.skipToGroupEnd();
				}
				return Unit.INSTANCE;
      }
			case 25:
			{
				Composer c = (Composer) composer;
				int ch = (Integer) changed;
				if (c.shouldExecute(ch & 1, (ch & 3) != 2)) {
					// The browse_pattern_hint string goes through the same TitleText call as the
					// titles.
					TitleText.show(StringResources.getString(R.string.browse_pattern_hint, c), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
				} else {
					c.skipToGroupEnd();
				}
				return Unit.INSTANCE;
      }
			case 26:
			{
				Composer c = (Composer) composer;
				int ch = (Integer) changed;
				if (c.shouldExecute(ch & 1, (ch & 3) != 2)) {
					IconAction.ActionIcon(NavIcons.back(), StringResources.getString(R.string.back, c), null, 0L, c, 0, 12);
				} else {
					c.skipToGroupEnd();
				}
				return Unit.INSTANCE;
      }
			case 27:
			{
				Composer c = (Composer) composer;
				int ch = (Integer) changed;
				if (c.shouldExecute(ch & 1, (ch & 3) != 2)) {
					// Title text from the menu_privacy string.
					TitleText.show(StringResources.getString(R.string.menu_privacy, c), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
				} else {
					c.skipToGroupEnd();
				}
				return Unit.INSTANCE;
      }
			case 28:
			{
				Composer c = (Composer) composer;
				int ch = (Integer) changed;
				if (c.shouldExecute(ch & 1, (ch & 3) != 2)) {
					IconAction.ActionIcon(NavIcons.back(), StringResources.getString(R.string.back, c), null, 0L, c, 0, 12);
				} else {
					c.skipToGroupEnd();
				}
				return Unit.INSTANCE;
      }
			// The default covers 29 and every other byte value, negative ones included, and shows
			// the menu_rate title.
			default:
			{
				Composer c = (Composer) composer;
				int ch = (Integer) changed;
				if (c.shouldExecute(ch & 1, (ch & 3) != 2)) {
					TitleText.show(StringResources.getString(R.string.menu_rate, c), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
				} else {
					c.skipToGroupEnd();
				}
				return Unit.INSTANCE;
      }
		}
  }
}
