// Stand-in for Compose's FontFamily, as an android Typeface.
package unnamed;

import android.graphics.Typeface;

public final class FontFamily {
    public final Typeface typeface;

    public FontFamily(Typeface typeface) {
        this.typeface = typeface;
    }
}
