/*
 * Formats sizes with 1024-based units and dates with one shared pattern, both in the default
 * locale.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Sizes and dates as the user reads them.
 */
public final class FormatUtils {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    /** For example 512 B, 1.5 KB, 2.0 MB; "-" when unknown. */
    public static String formatSize(long bytes) {
        if (bytes < 0) return "-";
        if (bytes < 1024) return bytes + " B";
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes / 1024.0;
        int unit = 0;
        // Divides until the value is below 1024 or the unit is TB: 1,572,864 bytes gives 1536.0,
        // then 1.5, printed as "1.5 MB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.getDefault(), "%.1f %s", value, units[unit]);
    }

    /**
     * SimpleDateFormat is not thread-safe, so formatDate uses the shared instance under the class
     * lock.
     */
    public static synchronized String formatDate(long millis) {
        return DATE_FORMAT.format(new Date(millis));
    }
}
