// Stand-in for the editor's font family: monospace.
package unnamed;

import android.graphics.Typeface;

public final class FontFamilies {
    public static final FontFamily EDITOR = new FontFamily(Typeface.MONOSPACE);
}
