// Stand-in for androidx activity's EdgeToEdgeBase: the window set-up used below API 28, which does nothing.
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

/** Edge-to-edge window set-up; this base version leaves the window as it is. */
public class EdgeToEdgeBase {

    public EdgeToEdgeBase() {
    }

    public void setUp(final BarStyle status, final BarStyle nav, final Window window, final View decor,
                      final boolean statusDark, final boolean navDark) {
    }

    public void adjustWindow(final Window window) {
    }

    /** Lays the content out behind both bars and picks light or dark bar icons. */
    @SuppressWarnings("deprecation")
    protected static void layOutBehindBars(final Window window, final View decor, final boolean lightStatus, final boolean lightNav) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false);
            final WindowInsetsController controller = window.getInsetsController();
            if (controller != null) {
                final int status = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
                final int navBars = WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
                controller.setSystemBarsAppearance((lightStatus ? status : 0) | (lightNav ? navBars : 0), status | navBars);
            }
            return;
        }
        int flags = decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        flags = lightStatus ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        flags = lightNav ? flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
