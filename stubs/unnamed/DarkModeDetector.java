// Stand-in for androidx activity's default dark-mode test: whether the resources are in night mode.
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

/** Tells whether the resources' configuration is in night mode. */
public final class DarkModeDetector {

    public static final DarkModeDetector DEFAULT = new DarkModeDetector();

    private DarkModeDetector() {
    }

    public Object isDark(final Resources resources) {
        return (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
