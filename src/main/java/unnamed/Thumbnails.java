/*
 * Draws an entry's thumbnail through Images.show, caching the entry's path and its decoded bitmap
 * in the composer. A bitmap is decoded again only when the path differs from the cached one. Only
 * local images are decoded; other entries pass a null bitmap with their kind's colour.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * A square thumbnail of an entry: a small picture of a local image, else a plain shape in its kind's colour.
 */
public final class Thumbnails {
    private static final long[] KIND_COLORS = {
        0xFFF9A825L, 0xFF43A047L, 0xFFE53935L, 0xFF8E24AAL, 0xFF1E88E5L, 0xFFC62828L, 0xFF6D4C41L, 0xFF00897BL, 0xFF757575L, 0xFF546E7AL,
    };

    public static void show(FileEntry entry, float size, Composer composer, int changed, int mask) {
        FileKind kind = entry.getKind();
        Object remembered = composer.rememberedValue();
        if (remembered == Markers.EMPTY || !((Object[]) remembered)[0].equals(entry.getFmPath())) {
            Bitmap bitmap = kind == FileKind.IMAGES && entry.isLocal() ? decode(entry.getJavaFile(), size, composer) : null;
            remembered = new Object[] {entry.getFmPath(), bitmap};
            composer.updateRememberedValue(remembered);
        }
        // The colour table is indexed by kind ordinal and shifted into the upper 32 bits of the
        // long passed on.
        Images.show((Bitmap) ((Object[]) remembered)[1], KIND_COLORS[kind.ordinal()] << 32, size, kind.name(), composer);
    }

    private static Bitmap decode(File file, float size, Composer composer) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int target = Math.max(1, Math.round(size * composer.context.getResources().getDisplayMetrics().density));
        // Example: a 4000×3000 photo at size 48 and density 2.5 gives target 120 and sample size
        // 25, which the decoder rounds down to a power of two, 16.
        options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / target);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }
}
