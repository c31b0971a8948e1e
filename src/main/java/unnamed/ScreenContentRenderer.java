/*
 * Draws one of five Compose UI blocks: a search result area, a text viewer or editor, a set of
 * action buttons, a file details panel, or a tools row. The variant byte picks the block. Any
 * value other than 0 to 3, including 4, goes to the tools row. Five untyped slots carry the
 * captured state holders and callbacks, and each branch of invoke casts them back to the types it
 * expects. invoke gets a layout scope, a Composer and a changed-flags int. Every branch first asks
 * shouldExecute whether it may skip, then emits layout nodes and remembered callbacks. Alternative
 * contents are wrapped in replace groups with distinct keys.
 */
package unnamed;

import android.content.Context;

import biz.priradex.android.filemanager.R;

import java.io.File;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Implements Function3 so one instance can be passed as a content lambda taking a scope, a
 * Composer and an int of flags. The rendering logic lives in invoke, and the constructor arguments
 * only feed the five slots.
 */
public final class ScreenContentRenderer implements Function3 {
    // Selects which of the content blocks below this instance renders.
    public final byte variant;
    /**
     * The meaning of first through fifth depends on variant. Because invoke casts each slot, an
     * object of the wrong type in a slot fails with ClassCastException during composition, not at
     * construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * General constructor for every variant. The caller must fill the slots in the order invoke
     * reads them. Variant 1 expects five MutableStateValue objects. Variant 2 expects four
     * Function0 values, the fourth of which may be null, then a MutableStateValue. Variant 3
     * expects a FileEntry, a ClipboardHelper, a Context and two Function0 values, either of which
     * may be null.
     */
    public ScreenContentRenderer(Object first, Object second, Object third, Object fourth, Object fifth, byte variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Builds variant 0. The argument order differs from the slot order: onOpen goes to fourth,
     * onSelect to fifth, query to second and searching to third. This matches the reads in case 0
     * of invoke.
     */
    public ScreenContentRenderer(MutableStateValue results, Function1 onOpen, Function1 onSelect, MutableStateValue query, MutableStateValue searching) {
        this.variant = (byte) 0;
        this.first = results;
        this.fourth = onOpen;
        this.fifth = onSelect;
        this.second = query;
        this.third = searching;
    }

    /**
     * Builds variant 4, which has no case of its own and is handled by the default branch of
     * invoke. onAnalyzer is stored in fourth and onCleaner in fifth, which matches the casts made
     * there.
     */
    public ScreenContentRenderer(StateValue analyzerState, Function1 onAnalyzer, Function0 onDuplicates, Function0 onEmptyFolders, Function0 onCleaner) {
        this.variant = (byte) 4;
        this.first = analyzerState;
        this.fourth = onAnalyzer;
        this.second = onDuplicates;
        this.third = onEmptyFolders;
        this.fifth = onCleaner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // These three values are shared by several branches. TOP arranges columns in variant 3 and
        // the default branch. empty is the marker that rememberedValue returns for a slot that has
        // not stored anything yet.
        VerticalArrangement topArrangement = Arrangements.TOP;
        Unit unit = Unit.INSTANCE;
        EmptyMarker empty = Markers.EMPTY;
        switch (this.variant) {
            case 0: {
                int i;
                // Search branch: results holds the list, query the text typed so far, and
                // searching whether a search is still running. The two callbacks are forwarded to
                // each result item.
                StateValue results = (StateValue) this.first;
                Function1 onOpen = (Function1) this.fourth;
                Function1 onSelect = (Function1) this.fifth;
                StateValue query = (StateValue) this.second;
                StateValue searching = (StateValue) this.third;
                BoxScope ScreenContent = (BoxScope) obj;
                Composer Content = (Composer) obj2;
                int intValue = (Integer) obj3;
                // Calling getClass on the scope throws NullPointerException if the scope is null,
                // so a missing scope fails here before any node is emitted.
                ScreenContent.getClass();
                // When both bits under mask 6 are clear, they are filled in from Content.changed.
                // The code stores 4 if the scope changed and 2 if it did not. For example, flags 0
                // with an unchanged scope become 2, and the check on the next line then uses that
                // value.
                if ((intValue & 6) == 0) {
                    if (Content.changed(ScreenContent)) {
                        i = 4;
                    } else {
                        i = 2;
                    }
                    intValue |= i;
                }
                // The second argument is true unless the bits under mask 19 equal exactly 18. For
                // example, flags 18 give false and allow a skip, while flags 20 give 16 and force
                // execution. Skipping calls skipToGroupEnd, so the slots written last time are
                // kept as they are.
                if (!Content.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    Content.skipToGroupEnd();
                    break;
                } else {
                    // The padding values come from the BoxScope passed in and are applied to a
                    // blank modifier. The box therefore fills only what its content needs, unlike
                    // variant 1, which starts from a fill-max-size modifier.
                    Modifier contentModifier = Paddings.padding(EmptyModifier.INSTANCE, ScreenContent);
                    BoxMeasurePolicy boxPolicy = BoxLayouts.measurePolicy(Alignments.BOX_DEFAULT, false);
                    // Long.hashCode folds the 64-bit compound key into an int by XOR-ing its two
                    // halves. The result is stored on the node through the key-hash setter below.
                    int keyHash = Long.hashCode(Content.compoundKeyHash);
                    CompositionLocalMap localMap = Content.currentCompositionLocalMap();
                    Modifier materialized = ComposedModifier.materialize(Content, contentModifier);
                    UiNodes.COMPANION.getClass();
                    NodeFactory factory = UiNodeSetters.CONSTRUCTOR;
                    // Opens a reusable node. A fresh node is created only while the composer is
                    // inserting, and otherwise the existing node is reused. This node must be
                    // closed by the endGroup(true) at the end of this branch, or the slot table is
                    // left unbalanced.
                    Content.startReusableNode();
                    if (Content.inserting) {
                        Content.createNode(factory);
                    } else {
                        Content.useNode();
                    }
                    // Sets the node's measure policy, composition locals, key hash and modifier,
                    // with an update callback run between the key hash and the modifier. The same
                    // sequence is repeated for every node opened in this method.
                    Updater.set(UiNodeSetters.SET_MEASURE_POLICY, Content, boxPolicy);
                    Updater.set(UiNodeSetters.SET_LOCALS, Content, localMap);
                    Integer keyHashValue = keyHash;
                    Updater.set(UiNodeSetters.SET_KEY_HASH, Content, keyHashValue);
                    Updater.update(UiNodeSetters.UPDATE_NODE, Content);
                    Updater.set(UiNodeSetters.SET_MODIFIER, Content, materialized);
                    // The empty-result message appears only when all three conditions hold. For
                    // example, query "ab" with an empty list and searching false shows the
                    // message. The same query with searching true, or an empty query, falls
                    // through to the list, which may then render nothing.
                    if (((String) query.getValue()).length() >= 1 && ((List) results.getValue()).isEmpty()
                            && !(Boolean) searching.getValue()) {
                        // The two replace groups use different keys. Switching between the message
                        // and the list therefore replaces the slot content rather than trying to
                        // reuse one branch's slots for the other.
                        Content.startReplaceGroup(-1388096857);
                        MessagePanel.show(SearchEmptyIcon.get(), StringResources.get(R.string.search_empty_title, Content),
                                StringResources.get(R.string.search_empty_body, Content), null, null, null, Content, 0, 56);
                        Content.endGroup(false);
                    } else {
                        Content.startReplaceGroup(-1387730592);
                        PaddingSet listPadding = Paddings.values(0.0F, 4.0F, 1);
                        FillModifier fill = Sizes.FILL_MAX_SIZE;
                        // The bitwise OR makes all three changed calls run, so the composer
                        // compares and records every input. A short-circuit OR could skip a
                        // comparison and leave a stale stored value.
                        boolean changed = Content.changed(results) | Content.changed(onOpen) | Content.changed(onSelect);
                        Object rememberedValue = Content.rememberedValue();
                        // The item-content lambda is rebuilt when the results holder or either
                        // callback changes, or on first composition. Otherwise the stored instance
                        // is reused, so the lazy column receives the same function object.
                        if (changed || rememberedValue == empty) {
                            rememberedValue = new ResultListContent(results, onOpen, onSelect, (byte) 21);
                            Content.updateRememberedValue(rememberedValue);
                        }
                        LazyColumns.show(fill, null, listPadding, null, null, null, false, null, (Function1) rememberedValue, Content, 390, 506);
                        Content.endGroup(false);
                    }
                    // Closes the box node opened before the if, after whichever inner replace
                    // group was emitted.
                    Content.endGroup(true);
                    break;
                }
            }
            case 1: {
                // Viewer branch. error, tooLarge and editing are read as booleans. textContent
                // holds the loaded text, which is null while loading. edited is passed only to the
                // change handler.
                StateValue error = (MutableStateValue) this.first;
                StateValue tooLarge = (MutableStateValue) this.second;
                MutableStateValue textContent = (MutableStateValue) this.third;
                StateValue editing = (MutableStateValue) this.fourth;
                MutableStateValue edited = (MutableStateValue) this.fifth;
                BoxScope ScreenContent2 = (BoxScope) obj;
                Composer Content2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                ScreenContent2.getClass();
                if ((intValue2 & 6) == 0) {
                    // Same mask-6 fill-in as the search branch: 4 when the scope changed, 2
                    // otherwise.
                    intValue2 |= Content2.changed(ScreenContent2) ? 4 : 2;
                }
                if (!Content2.shouldExecute(intValue2 & 1, (intValue2 & 19) != 18)) {
                    Content2.skipToGroupEnd();
                    break;
                } else {
                    FillModifier fill = Sizes.FILL_MAX_SIZE;
                    // Unlike variant 0, the scope padding is layered on a fill-max-size modifier,
                    // so this box takes all the space it is offered.
                    Modifier contentModifier = Paddings.padding(fill, ScreenContent2);
                    BoxMeasurePolicy boxPolicy = BoxLayouts.measurePolicy(Alignments.BOX_DEFAULT, false);
                    int keyHash = Long.hashCode(Content2.compoundKeyHash);
                    CompositionLocalMap localMap = Content2.currentCompositionLocalMap();
                    Modifier materialized = ComposedModifier.materialize(Content2, contentModifier);
                    UiNodes.COMPANION.getClass();
                    NodeFactory factory = UiNodeSetters.CONSTRUCTOR;
                    Content2.startReusableNode();
                    if (Content2.inserting) {
                        Content2.createNode(factory);
                    } else {
                        Content2.useNode();
                    }
                    NodeProperty setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY;
                    Updater.set(setMeasurePolicy, Content2, boxPolicy);
                    NodeProperty setLocals = UiNodeSetters.SET_LOCALS;
                    Updater.set(setLocals, Content2, localMap);
                    Integer keyHashValue = keyHash;
                    NodeProperty setKeyHash = UiNodeSetters.SET_KEY_HASH;
                    Updater.set(setKeyHash, Content2, keyHashValue);
                    NodeCallback updateNode = UiNodeSetters.UPDATE_NODE;
                    Updater.update(updateNode, Content2);
                    NodeProperty setModifier = UiNodeSetters.SET_MODIFIER;
                    Updater.set(setModifier, Content2, materialized);
                    // The checks run in a fixed order: error, then too large, then not yet loaded,
                    // then editing, and finally read-only viewing. For example, an error with text
                    // already loaded still shows only the error panel, because the first matching
                    // condition wins.
                    if ((Boolean) error.getValue()) {
                        Content2.startReplaceGroup(-375251252);
                        MessagePanel.show(ErrorIcon.get(), StringResources.get(R.string.error_load_title, Content2), null, null, null, null, Content2, 0, 60);
                        Content2.endGroup(false);
                    } else if ((Boolean) tooLarge.getValue()) {
                        Content2.startReplaceGroup(-375245300);
                        MessagePanel.show(ErrorIcon.get(), StringResources.get(R.string.viewer_too_large, Content2), null, null, null, null, Content2, 0, 60);
                        Content2.endGroup(false);
                    } else if ((String) textContent.getValue() == null) {
                        Content2.startReplaceGroup(-375239149);
                        BoxMeasurePolicy loaderPolicy = BoxLayouts.measurePolicy(Alignments.BOX_LOADING, false);
                        int loaderKeyHash = Long.hashCode(Content2.compoundKeyHash);
                        CompositionLocalMap loaderLocalMap = Content2.currentCompositionLocalMap();
                        Modifier loaderModifier = ComposedModifier.materialize(Content2, fill);
                        Content2.startReusableNode();
                        if (Content2.inserting) {
                            Content2.createNode(factory);
                        } else {
                            Content2.useNode();
                        }
                        Updater.set(setMeasurePolicy, Content2, loaderPolicy);
                        Updater.set(setLocals, Content2, loaderLocalMap);
                        NodeHelpers.setKeyHash(loaderKeyHash, Content2, setKeyHash, Content2, updateNode);
                        Updater.set(setModifier, Content2, loaderModifier);
                        ProgressIndicators.show(null, 0L, 0.0F, 0L, 0, 0.0F, Content2, 0, 63);
                        // The first endGroup(true) closes the nested loading box node, and the
                        // endGroup(false) after it closes the replace group. Reversing the two
                        // calls would unbalance the groups.
                        Content2.endGroup(true);
                        Content2.endGroup(false);
                    } else if ((Boolean) editing.getValue()) {
                        Content2.startReplaceGroup(1252657779);
                        String value = (String) textContent.getValue();
                        String text = value == null ? "" : value;
                        // The editor style copies the theme body style and swaps in the EDITOR
                        // font family. The other arguments keep the original values, as selected
                        // by the final mask argument.
                        TextStyle editorStyle = TextStyle.copy(((ThemeColors) Content2.consume(LocalColors.KEY)).bodyStyle, 0L, 0L, null,
                                FontFamilies.EDITOR, 0L, 0L, null, 16777183);
                        Modifier fieldModifier = RoundedModifiers.rounded(Paddings.all(fill, 8.0F));
                        // This remember has no changed check. The handler is built once per slot
                        // and keeps the textContent and edited holders it first received. It is
                        // rebuilt only if this group leaves and re-enters composition.
                        Object rememberedValue = Content2.rememberedValue();
                        if (rememberedValue == empty) {
                            rememberedValue = new TextChangeHandler(textContent, edited, (byte) 2);
                            Content2.updateRememberedValue(rememberedValue);
                        }
                        // The field shows the current text and forwards each edit to the
                        // remembered handler. It uses fill padding of 8 and rounded clipping from
                        // fieldModifier.
                        TextFields.show(text, (Function1) rememberedValue, fieldModifier, false, editorStyle, null, null, null, null, false, null,
                                null, null, false, 0, 0, null, null, Content2, 48, 0, 8388568);
                        Content2.endGroup(false);
                    } else {
                        Content2.startReplaceGroup(-375217561);
                        // Read-only view: the text is handed to ScaffoldHost through a remembered
                        // composable lambda built around ContentLambda. The lambda is keyed by the
                        // given integer, so the same instance is reused across recompositions.
                        ScaffoldHost.show(null, ComposableLambdas.rememberLambda(1515011091, new ContentLambda(textContent, (byte) 0), Content2), Content2, 48);
                        Content2.endGroup(false);
                    }
                    Content2.endGroup(true);
                    break;
                }
            }
            case 2: {
                // Action buttons branch. The first four slots are callbacks. isMarked is shared by
                // every button's handler, and onLeft may be null.
                Function0 onCopy = (Function0) this.first;
                Function0 onShare = (Function0) this.second;
                Function0 onInfo = (Function0) this.third;
                Function0 onLeft = (Function0) this.fourth;
                MutableStateValue isMarked = (MutableStateValue) this.fifth;
                ColumnScope DetailActions = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue3 = (Integer) obj3;
                DetailActions.getClass();
                // This branch has no mask-6 fill-in. It skips when the bits under mask 17 equal
                // exactly 16. For example, flags 16 allow a skip, while 17 or 0 force execution.
                if (!composer.shouldExecute(intValue3 & 1, (intValue3 & 17) != 16)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // Each button gets an ActionHandler that pairs its callback with isMarked,
                    // tagged 0 to 3 by position. The handler is rebuilt only when that button's
                    // own callback changes. isMarked is not part of the check, so the handler
                    // keeps the holder it was first built with.
                    boolean changed = composer.changed(onCopy);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new ActionHandler(onCopy, isMarked, (byte) 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 loadingCallback = (Function0) rememberedValue;
                    Buttons.show(ButtonIcons.first, loadingCallback, null, false, null, null, composer, 6);
                    boolean changed2 = composer.changed(onShare);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == empty) {
                        rememberedValue2 = new ActionHandler(onShare, isMarked, (byte) 1);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Function0 loadingCallback2 = (Function0) rememberedValue2;
                    Buttons.show(ButtonIcons.second, loadingCallback2, null, false, null, null, composer, 6);
                    boolean changed3 = composer.changed(onInfo);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changed3 || rememberedValue3 == empty) {
                        rememberedValue3 = new ActionHandler(onInfo, isMarked, (byte) 2);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    Function0 loadingCallback3 = (Function0) rememberedValue3;
                    Buttons.show(ButtonIcons.third, loadingCallback3, null, false, null, null, composer, 6);
                    // The fourth button appears only when onLeft is non-null. Both outcomes open a
                    // replace group with their own key, so the composer can tell the two shapes
                    // apart when onLeft switches between null and non-null.
                    if (onLeft != null) {
                        composer.startReplaceGroup(-534183024);
                        boolean changed4 = composer.changed(onLeft);
                        Object rememberedValue4 = composer.rememberedValue();
                        if (changed4 || rememberedValue4 == empty) {
                            rememberedValue4 = new ActionHandler(onLeft, isMarked, (byte) 3);
                            composer.updateRememberedValue(rememberedValue4);
                        }
                        Function0 loadingCallback4 = (Function0) rememberedValue4;
                        Buttons.show(ButtonIcons.fourth, loadingCallback4, null, false, null, null, composer, 6);
                        composer.endGroup(false);
                        break;
                    } else {
                        composer.startReplaceGroup(-533853401);
                        composer.endGroup(false);
                        break;
                    }
                }
            }
            case 3: {
                // Details branch. The entry supplies every displayed value. clipboard, context and
                // the path-copied text feed the copy action, and either button callback may be
                // null.
                FileEntry entry = (FileEntry) this.first;
                ClipboardHelper clipboard = (ClipboardHelper) this.second;
                Context context = (Context) this.third;
                Function0 onShowInFolder = (Function0) this.fourth;
                Function0 onOpen = (Function0) this.fifth;
                ColumnScope infoScope = (ColumnScope) obj;
                Composer Content3 = (Composer) obj2;
                int intValue4 = (Integer) obj3;
                infoScope.getClass();
                if (!Content3.shouldExecute(intValue4 & 1, (intValue4 & 17) != 16)) {
                    Content3.skipToGroupEnd();
                    break;
                } else {
                    EmptyModifier modifier = EmptyModifier.INSTANCE;
                    // The outer column uses symmetric padding of 24 and 8 around a blank modifier.
                    // This column node stays open until the final endGroup(true) of the branch.
                    Modifier paddedModifier = Paddings.symmetric(modifier, 24.0F, 8.0F);
                    ColumnMeasurePolicy columnPolicy = ColumnLayouts.measurePolicy(topArrangement, Alignments.COLUMN_DEFAULT, Content3, 0);
                    int keyHash = Long.hashCode(Content3.compoundKeyHash);
                    CompositionLocalMap localMap = Content3.currentCompositionLocalMap();
                    Modifier materialized = ComposedModifier.materialize(Content3, paddedModifier);
                    UiNodes.COMPANION.getClass();
                    NodeFactory factory = UiNodeSetters.CONSTRUCTOR;
                    Content3.startReusableNode();
                    if (Content3.inserting) {
                        Content3.createNode(factory);
                    } else {
                        Content3.useNode();
                    }
                    NodeProperty setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY;
                    Updater.set(setMeasurePolicy, Content3, columnPolicy);
                    NodeProperty setLocals = UiNodeSetters.SET_LOCALS;
                    Updater.set(setLocals, Content3, localMap);
                    Integer keyHashValue = keyHash;
                    NodeProperty setKeyHash = UiNodeSetters.SET_KEY_HASH;
                    Updater.set(setKeyHash, Content3, keyHashValue);
                    NodeCallback updateNode = UiNodeSetters.UPDATE_NODE;
                    Updater.update(updateNode, Content3);
                    NodeProperty setModifier = UiNodeSetters.SET_MODIFIER;
                    Updater.set(setModifier, Content3, materialized);
                    VerticalAlignment headerAlignment = Alignments.ROW_HEADER;
                    HorizontalArrangement startArrangement = Arrangements.START;
                    // Header row: a 48-unit thumbnail, a 16-unit spacer and the entry name in the
                    // theme title style. The row is closed right after the name text, before the
                    // details start.
                    RowMeasurePolicy headerPolicy = RowLayouts.measurePolicy(startArrangement, headerAlignment, Content3, 48);
                    int headerKeyHash = Long.hashCode(Content3.compoundKeyHash);
                    CompositionLocalMap headerLocalMap = Content3.currentCompositionLocalMap();
                    Modifier headerModifier = ComposedModifier.materialize(Content3, modifier);
                    Content3.startReusableNode();
                    if (Content3.inserting) {
                        Content3.createNode(factory);
                    } else {
                        Content3.useNode();
                    }
                    Updater.set(setMeasurePolicy, Content3, headerPolicy);
                    Updater.set(setLocals, Content3, headerLocalMap);
                    NodeHelpers.setKeyHash(headerKeyHash, Content3, setKeyHash, Content3, updateNode);
                    Updater.set(setModifier, Content3, headerModifier);
                    Thumbnails.show(entry, 48.0F, Content3, 48, 0);
                    Spacers.show(Content3, Sizes.width(modifier, 16.0F));
                    String name = entry.getName();
                    CompositionLocalKey colorsKey = LocalColors.KEY;
                    Texts.show(name, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 2, 0,
                            ((ThemeColors) Content3.consume(colorsKey)).titleStyle, Content3, 0, 24960, 110590);
                    Content3.endGroup(true);
                    Spacers.show(Content3, Sizes.height(modifier, 16.0F));
                    String str = StringResources.get(R.string.detail_type, Content3);
                    String kindLabel;
                    // The kind label comes from the ordinal of entry.getKind(). Most cases go
                    // through GroupedStrings with a group key and a string resource. Cases 5 and 7
                    // use literal text but still open and close an empty replace group, so every
                    // case emits a group.
                    switch (entry.getKind().ordinal()) {
                        case 0:
                            kindLabel = GroupedStrings.get(Content3, 1772403449, R.string.folder, Content3, false);
                            break;
                        case 1:
                            kindLabel = GroupedStrings.get(Content3, 1772405186, R.string.category_images, Content3, false);
                            break;
                        case 2:
                            kindLabel = GroupedStrings.get(Content3, 1772407202, R.string.category_videos, Content3, false);
                            break;
                        case 3:
                            kindLabel = GroupedStrings.get(Content3, 1772409217, R.string.category_audio, Content3, false);
                            break;
                        case 4:
                            kindLabel = GroupedStrings.get(Content3, 1772411301, R.string.category_documents, Content3, false);
                            break;
                        case 5:
                            Content3.startReplaceGroup(-889620653);
                            Content3.endGroup(false);
                            kindLabel = "PDF";
                            break;
                        case 6:
                            kindLabel = GroupedStrings.get(Content3, 1772416324, R.string.category_archives, Content3, false);
                            break;
                        case 7:
                            Content3.startReplaceGroup(-889542435);
                            Content3.endGroup(false);
                            kindLabel = "APK";
                            break;
                        case 8:
                            kindLabel = GroupedStrings.get(Content3, 1772413379, R.string.browse_kind_text, Content3, false);
                            break;
                        case 9: {
                            Content3.startReplaceGroup(-889551405);
                            // For other kinds, the label is the extension in upper case.
                            // Locale.ROOT avoids locale-specific case rules such as the Turkish
                            // dotted i. For example, "xyz" becomes "XYZ", and an empty extension
                            // falls back to the generic file string.
                            kindLabel = entry.getExtension().toUpperCase(Locale.ROOT);
                            kindLabel.getClass();
                            if (kindLabel.length() == 0) {
                                kindLabel = StringResources.get(R.string.browse_kind_file, Content3);
                            }
                            Content3.endGroup(false);
                            break;
                        }
                        // Any ordinal above 9 throws NoWhenBranchMatchedException.
                        default:
                            Content3.startReplaceGroup(1772402691);
                            Content3.endGroup(false);
                            throw new NoWhenBranchMatchedException();
                    }
                    DetailRow.show(str, kindLabel, Content3, 0);
                    // Files show their formatted size. Directories show an item count from
                    // CalculatingLoader instead: the calculating string is the value shown before
                    // a result arrives, and the count comes from the remembered FolderItemsLoader.
                    if (!entry.isDirectory()) {
                        Content3.startReplaceGroup(1954379869);
                        String sizeLabel = StringResources.get(R.string.detail_size, Content3);
                        DetailRow.show(sizeLabel, FormatUtils.formatSize(entry.getSize()), Content3, 0);
                        Content3.endGroup(false);
                    } else {
                        Content3.startReplaceGroup(1954512022);
                        String str4 = StringResources.get(R.string.calculating, Content3);
                        String fmPath = entry.getFmPath();
                        // The loader is rebuilt when the entry instance changes or on first
                        // composition. A new entry therefore starts a fresh count instead of
                        // reusing the previous folder's loader.
                        boolean changedInstance = Content3.changedInstance(entry);
                        Object rememberedValue5 = Content3.rememberedValue();
                        if (changedInstance || rememberedValue5 == empty) {
                            rememberedValue5 = new FolderItemsLoader(entry, null, (byte) 13);
                            Content3.updateRememberedValue(rememberedValue5);
                        }
                        StateValue itemCount = CalculatingLoader.load(str4, fmPath, (Function2) rememberedValue5, Content3, 0);
                        DetailRow.show(StringResources.get(R.string.detail_items, Content3), (String) itemCount.getValue(), Content3, 0);
                        Content3.endGroup(false);
                    }
                    String modifiedLabel = StringResources.get(R.string.detail_modified, Content3);
                    DetailRow.show(modifiedLabel, FormatUtils.formatDate(entry.getLastModified()), Content3, 0);
                    // The shown path is the absolute path of the entry's File when one exists.
                    // Otherwise it is the entry's fmPath. The same string is displayed and copied.
                    File javaFile = entry.getJavaFile();
                    String absolutePath = javaFile == null ? null : javaFile.getAbsolutePath();
                    if (absolutePath == null) {
                        absolutePath = entry.getFmPath();
                    }
                    String str5 = absolutePath;
                    String str6 = StringResources.get(R.string.path_copied, Content3);
                    Modifier fullWidth = Sizes.fillMaxWidth(modifier, 1.0F);
                    // The copy action is rebuilt when the clipboard, the path, the context or the
                    // copied-message text changes. Each of these is captured in CopyPathAction, so
                    // a stale capture would copy an old path or use an old context.
                    boolean changedInstance2 = Content3.changedInstance(clipboard) | Content3.changed(str5) | Content3.changedInstance(context) | Content3.changed(str6);
                    Object rememberedValue6 = Content3.rememberedValue();
                    if (changedInstance2 || rememberedValue6 == empty) {
                        rememberedValue6 = new CopyPathAction(clipboard, str5, context, str6, (byte) 2);
                        Content3.updateRememberedValue(rememberedValue6);
                    }
                    // The long-click handler is a NoOp remembered once with no inputs, so the same
                    // instance is passed to clickable on every recomposition.
                    Object longClickValue = Content3.rememberedValue();
                    if (longClickValue == empty) {
                        longClickValue = new NoOp((byte) 16);
                        Content3.updateRememberedValue(longClickValue);
                    }
                    // The path row is made clickable over the full width and then padded by 6 on
                    // the vertical axis. Tapping anywhere in the row runs the copy action.
                    Modifier pathRowModifier = Paddings.symmetricDefaults(Clickables.clickable(fullWidth, (Function0) rememberedValue6, (Function0) longClickValue, 239), 0.0F, 6.0F, 1);
                    VerticalAlignment rowAlignment = Alignments.ROW_DEFAULT;
                    RowMeasurePolicy pathRowPolicy = RowLayouts.measurePolicy(startArrangement, rowAlignment, Content3, 0);
                    int pathKeyHash = Long.hashCode(Content3.compoundKeyHash);
                    CompositionLocalMap pathLocalMap = Content3.currentCompositionLocalMap();
                    Modifier pathModifier = ComposedModifier.materialize(Content3, pathRowModifier);
                    Content3.startReusableNode();
                    if (Content3.inserting) {
                        Content3.createNode(factory);
                    } else {
                        Content3.useNode();
                    }
                    Updater.set(setMeasurePolicy, Content3, pathRowPolicy);
                    Updater.set(setLocals, Content3, pathLocalMap);
                    NodeHelpers.setKeyHash(pathKeyHash, Content3, setKeyHash, Content3, updateNode);
                    Updater.set(setModifier, Content3, pathModifier);
                    String pathLabel = StringResources.get(R.string.detail_path, Content3);
                    TextStyle bodyStyle = ((ThemeColors) Content3.consume(colorsKey)).bodyStyle;
                    long labelColor = ((Palette) Content3.consume(LocalPalette.KEY)).secondaryText;
                    // The path label has a fixed width of 96 and uses the palette's secondary text
                    // color. The path value that follows uses the plain body style.
                    Texts.show(pathLabel, Sizes.width(modifier, 96.0F), labelColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, Content3, 48, 0,
                            131064);
                    Texts.show(str5, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeColors) Content3.consume(colorsKey)).bodyStyle,
                            Content3, 0, 0, 131070);
                    Content3.endGroup(true);
                    // Hash rows appear only for local, non-directory entries whose size is from 1
                    // to 536870912 bytes inclusive, which is 512 × 1024 × 1024. For example, an
                    // empty file of size 0 or a file of 600,000,000 bytes shows no MD5 or SHA-256
                    // rows.
                    if (!entry.isDirectory() && entry.isLocal()) {
                        long size = entry.getSize();
                        if (1L <= size && size < 536870913L) {
                            Content3.startReplaceGroup(1956316284);
                            // The algorithm names "MD5" and "SHA-256" are the standard names
                            // accepted by Java's MessageDigest. Each row takes the entry and its
                            // label, so each hash is computed through DetailRow.
                            DetailRow.hashRow(StringResources.get(R.string.detail_md5, Content3), entry, "MD5", Content3, 384);
                            DetailRow.hashRow(StringResources.get(R.string.detail_sha256, Content3), entry, "SHA-256", Content3, 384);
                            Content3.endGroup(false);
                        } else {
                            Content3.startReplaceGroup(1956487342);
                            Content3.endGroup(false);
                        }
                    } else {
                        // Both outcomes without hash rows use the same group key. The composer
                        // treats "too large or empty" and "directory or not local" as one shape
                        // and switches only between that shape and the hash rows.
                        Content3.startReplaceGroup(1956487342);
                        Content3.endGroup(false);
                    }
                    Spacers.show(Content3, Sizes.height(modifier, 16.0F));
                    // Buttons are spaced 12 units apart. Each button appears only when its
                    // callback is non-null.
                    RowMeasurePolicy buttonsPolicy = RowLayouts.measurePolicy(new SpacedArrangement(12.0F, true, new AlignmentLambda((byte) 12)), rowAlignment, Content3, 6);
                    int buttonsKeyHash = Long.hashCode(Content3.compoundKeyHash);
                    CompositionLocalMap buttonsLocalMap = Content3.currentCompositionLocalMap();
                    Modifier buttonsModifier = ComposedModifier.materialize(Content3, modifier);
                    Content3.startReusableNode();
                    if (Content3.inserting) {
                        Content3.createNode(factory);
                    } else {
                        Content3.useNode();
                    }
                    Updater.set(setMeasurePolicy, Content3, buttonsPolicy);
                    Updater.set(setLocals, Content3, buttonsLocalMap);
                    NodeHelpers.setKeyHash(buttonsKeyHash, Content3, setKeyHash, Content3, updateNode);
                    Updater.set(setModifier, Content3, buttonsModifier);
                    // As with the hash rows, a null callback still emits an empty replace group
                    // with its own key. Toggling a button on or off replaces content rather than
                    // shifting the slots of the other button.
                    if (onShowInFolder != null) {
                        Content3.startReplaceGroup(-860464393);
                        PhotoThumbs.show(onShowInFolder, null, false, null, null, null, null, ThumbIcons.folder, Content3, 805306368);
                        Content3.endGroup(false);
                    } else {
                        Content3.startReplaceGroup(-860353878);
                        Content3.endGroup(false);
                    }
                    if (onOpen != null) {
                        Content3.startReplaceGroup(-860312555);
                        PhotoThumbs.show(onOpen, null, false, null, null, null, null, ThumbIcons.file, Content3, 805306368);
                        Content3.endGroup(false);
                    } else {
                        Content3.startReplaceGroup(-860200118);
                        Content3.endGroup(false);
                    }
                    // Closes the buttons row. The spacer of 32 that follows sits inside the
                    // column, and the last endGroup(true) closes the column opened at the start of
                    // this branch.
                    Content3.endGroup(true);
                    Spacers.show(Content3, Sizes.height(modifier, 32.0F));
                    Content3.endGroup(true);
                    break;
                }
            }
            default: {
                // Tools branch, also used for variant 4. analyzerState and onAnalyzer drive the
                // first tile. The three Function0 callbacks are passed unchanged to the other
                // tiles.
                StateValue analyzerState = (StateValue) this.first;
                Function1 onAnalyzer = (Function1) this.fourth;
                Function0 onDuplicates = (Function0) this.second;
                Function0 onEmptyFolders = (Function0) this.third;
                Function0 onCleaner = (Function0) this.fifth;
                RowScope ToolItems = (RowScope) obj;
                Composer Column = (Composer) obj2;
                int intValue5 = (Integer) obj3;
                ToolItems.getClass();
                if (!Column.shouldExecute(intValue5 & 1, (intValue5 & 17) != 16)) {
                    Column.skipToGroupEnd();
                    break;
                } else {
                    // A top-arranged column with a blank modifier holds a 12-unit spacer, the
                    // section title and then the tile row.
                    ColumnMeasurePolicy columnPolicy = ColumnLayouts.measurePolicy(topArrangement, Alignments.COLUMN_DEFAULT, Column, 0);
                    int keyHash = Long.hashCode(Column.compoundKeyHash);
                    CompositionLocalMap localMap = Column.currentCompositionLocalMap();
                    EmptyModifier modifier = EmptyModifier.INSTANCE;
                    Modifier materialized = ComposedModifier.materialize(Column, modifier);
                    UiNodes.COMPANION.getClass();
                    NodeFactory factory = UiNodeSetters.CONSTRUCTOR;
                    Column.startReusableNode();
                    if (Column.inserting) {
                        Column.createNode(factory);
                    } else {
                        Column.useNode();
                    }
                    NodeProperty setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY;
                    Updater.set(setMeasurePolicy, Column, columnPolicy);
                    NodeProperty setLocals = UiNodeSetters.SET_LOCALS;
                    Updater.set(setLocals, Column, localMap);
                    Integer keyHashValue = keyHash;
                    NodeProperty setKeyHash = UiNodeSetters.SET_KEY_HASH;
                    Updater.set(setKeyHash, Column, keyHashValue);
                    NodeCallback updateNode = UiNodeSetters.UPDATE_NODE;
                    Updater.update(updateNode, Column);
                    NodeProperty setModifier = UiNodeSetters.SET_MODIFIER;
                    Updater.set(setModifier, Column, materialized);
                    Spacers.show(Column, Sizes.height(modifier, 12.0F));
                    String sectionTitle = StringResources.get(R.string.home_tools_section, Column);
                    TextStyle titleStyle = ((ThemeColors) Column.consume(LocalColors.KEY)).titleStyle;
                    Texts.show(sectionTitle, Paddings.onlyDefaults(modifier, 0.0F, 0.0F, 0.0F, 12.0F, 7), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            titleStyle, Column, 48, 0, 131068);
                    // The tile row spaces its children 8 units apart. Each tile gets a new
                    // ItemStyle(1.0F, true), so all four tiles share the same settings.
                    RowMeasurePolicy rowPolicy = RowLayouts.measurePolicy(new SpacedArrangement(8.0F, true, new AlignmentLambda((byte) 12)), Alignments.ROW_DEFAULT, Column, 6);
                    int rowKeyHash = Long.hashCode(Column.compoundKeyHash);
                    CompositionLocalMap rowLocalMap = Column.currentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifier.materialize(Column, modifier);
                    Column.startReusableNode();
                    if (Column.inserting) {
                        Column.createNode(factory);
                    } else {
                        Column.useNode();
                    }
                    Updater.set(setMeasurePolicy, Column, rowPolicy);
                    Updater.set(setLocals, Column, rowLocalMap);
                    NodeHelpers.setKeyHash(rowKeyHash, Column, setKeyHash, Column, updateNode);
                    Updater.set(setModifier, Column, rowModifier);
                    // The vector icons are built once and cached.
                    ImageVector imageVector = PieChartCache.icon;
                    if (imageVector == null) {
                        // The pie-chart vector is 24 by 24 and is drawn as three closed subpaths
                        // with a single solid fill. It is stored in the static cache field, so
                        // later compositions skip this builder entirely.
                        VectorBuilder builder = new VectorBuilder("Rounded.PieChart", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        SolidFill fill = new SolidFill(Colors.DEFAULT_FILL);
                        PathBuilder path = new PathBuilder((byte) 0);
                        path.moveTo(11.0F, 3.18F);
                        path.verticalLineToRelative(17.64F);
                        path.curveToRelative(0.0F, 0.64F, -0.59F, 1.12F, -1.21F, 0.98F);
                        path.curveTo(5.32F, 20.8F, 2.0F, 16.79F, 2.0F, 12.0F);
                        path.reflectiveCurveToRelative(3.32F, -8.8F, 7.79F, -9.8F);
                        path.curveToRelative(0.62F, -0.14F, 1.21F, 0.34F, 1.21F, 0.98F);
                        path.close();
                        path.moveTo(13.03F, 3.18F);
                        path.verticalLineToRelative(6.81F);
                        path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                        path.horizontalLineToRelative(6.79F);
                        path.curveToRelative(0.64F, 0.0F, 1.12F, -0.59F, 0.98F, -1.22F);
                        path.curveToRelative(-0.85F, -3.76F, -3.8F, -6.72F, -7.55F, -7.57F);
                        path.curveToRelative(-0.63F, -0.14F, -1.22F, 0.34F, -1.22F, 0.98F);
                        path.close();
                        path.moveTo(13.03F, 14.01F);
                        path.verticalLineToRelative(6.81F);
                        path.curveToRelative(0.0F, 0.64F, 0.59F, 1.12F, 1.22F, 0.98F);
                        path.curveToRelative(3.76F, -0.85F, 6.71F, -3.82F, 7.56F, -7.58F);
                        path.curveToRelative(0.14F, -0.62F, -0.35F, -1.22F, -0.98F, -1.22F);
                        path.horizontalLineToRelative(-6.79F);
                        path.curveToRelative(-0.56F, 0.01F, -1.01F, 0.46F, -1.01F, 1.01F);
                        path.close();
                        VectorBuilder.addPath(builder, path.nodes, fill);
                        imageVector = builder.build();
                        PieChartCache.icon = imageVector;
                    }
                    String analyzerLabel = StringResources.get(R.string.tool_analyzer, Column);
                    ItemStyle analyzerStyle = new ItemStyle(1.0F, true);
                    // The analyzer tile needs a Function0, but onAnalyzer is a Function1.
                    // AnalyzerClickAction bridges the two and captures analyzerState. It is
                    // rebuilt when either input changes, using a bitwise OR so both comparisons
                    // always run.
                    boolean changed = Column.changed(analyzerState) | Column.changed(onAnalyzer);
                    Object rememberedValue = Column.rememberedValue();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new AnalyzerClickAction(analyzerState, onAnalyzer, (byte) 23);
                        Column.updateRememberedValue(rememberedValue);
                    }
                    ToolTiles.show(imageVector, analyzerLabel, analyzerStyle, (Function0) rememberedValue, Column, 0);
                    ToolTiles.show(DuplicatesIcons.get(), StringResources.get(R.string.tool_duplicates, Column), new ItemStyle(1.0F, true), onDuplicates, Column, 0);
                    ImageVector imageVector2 = FolderSpecialCache.icon;
                    if (imageVector2 == null) {
                        // The folder-special vector is built the same way: 24 by 24, with two
                        // closed subpaths and a solid fill. It is cached in its own static field
                        // once built.
                        VectorBuilder builder3 = new VectorBuilder("Rounded.FolderSpecial", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        SolidFill fill = new SolidFill(Colors.DEFAULT_FILL);
                        PathBuilder m = new PathBuilder((byte) 0);
                        m.moveTo(20.0F, 6.0F);
                        m.horizontalLineToRelative(-8.0F);
                        m.lineToRelative(-1.41F, -1.41F);
                        m.curveTo(10.21F, 4.21F, 9.7F, 4.0F, 9.17F, 4.0F);
                        m.lineTo(4.0F, 4.0F);
                        m.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        m.verticalLineToRelative(12.0F);
                        m.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        m.horizontalLineToRelative(16.0F);
                        m.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        m.lineTo(22.0F, 8.0F);
                        m.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                        m.close();
                        m.moveTo(16.94F, 16.41F);
                        m.lineTo(15.0F, 15.28F);
                        m.lineToRelative(-1.94F, 1.13F);
                        m.curveToRelative(-0.38F, 0.22F, -0.84F, -0.12F, -0.74F, -0.55F);
                        m.lineToRelative(0.51F, -2.2F);
                        m.lineToRelative(-1.69F, -1.46F);
                        m.curveToRelative(-0.33F, -0.29F, -0.16F, -0.84F, 0.28F, -0.88F);
                        m.lineToRelative(2.23F, -0.19F);
                        m.lineToRelative(0.88F, -2.06F);
                        m.curveToRelative(0.17F, -0.4F, 0.75F, -0.4F, 0.92F, 0.0F);
                        m.lineToRelative(0.88F, 2.06F);
                        m.lineToRelative(2.23F, 0.19F);
                        m.curveToRelative(0.44F, 0.04F, 0.62F, 0.59F, 0.28F, 0.88F);
                        m.lineToRelative(-1.69F, 1.46F);
                        m.lineToRelative(0.51F, 2.2F);
                        m.curveToRelative(0.11F, 0.43F, -0.35F, 0.77F, -0.72F, 0.55F);
                        m.close();
                        VectorBuilder.addPath(builder3, m.nodes, fill);
                        imageVector2 = builder3.build();
                        FolderSpecialCache.icon = imageVector2;
                    }
                    ToolTiles.show(imageVector2, StringResources.get(R.string.tool_empty_folders, Column), new ItemStyle(1.0F, true), onEmptyFolders, Column, 0);
                    ToolTiles.show(CleanerIcons.get(), StringResources.get(R.string.tool_cleaner, Column), new ItemStyle(1.0F, true), onCleaner, Column, 0);
                    // The first endGroup(true) closes the tile row and the second closes the outer
                    // column. Both nodes were opened in this branch.
                    Column.endGroup(true);
                    Column.endGroup(true);
                    break;
                }
            }
        }
        // Every branch that does not throw ends here and returns Unit.INSTANCE, as the Function3
        // contract requires a result object.
        return unit;
    }
}
