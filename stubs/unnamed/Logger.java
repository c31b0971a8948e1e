// Stand-in for AppAuth's internal Logger: formats a message and writes it to android.util.Log.
package unnamed;

import android.util.Log;

/**
 * Logs every level; AppAuth's Logger drops those below its set level.
 */
public final class Logger {

    private static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void log(final int level, final Throwable tr, final String format, final Object... args) {
        String message = (args == null || args.length == 0) ? format : String.format(format, args);
        if (tr != null) {
            message = message + "\n" + Log.getStackTraceString(tr);
        }
        Log.println(level, "AppAuth", message);
    }

    public static void debug(final String format, final Object... args) {
        getInstance().log(Log.DEBUG, null, format, args);
    }
}
