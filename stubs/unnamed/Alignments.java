// Stand-in for Compose's alignments, as android Gravity values.
package unnamed;

import android.view.Gravity;

public final class Alignments {
    public static final int BOX_DEFAULT = Gravity.TOP | Gravity.START;
    public static final int BOX_LOADING = Gravity.CENTER;
    public static final int COLUMN_DEFAULT = Gravity.START;
    public static final VerticalAlignment ROW_DEFAULT = new VerticalAlignment(Gravity.TOP);
    public static final VerticalAlignment ROW_HEADER = new VerticalAlignment(Gravity.CENTER_VERTICAL);
}
