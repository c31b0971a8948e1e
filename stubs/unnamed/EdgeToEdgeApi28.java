// Stand-in for androidx activity's EdgeToEdgeApi28: edge-to-edge on API 28 with scrim colours and the short-edge cutout mode.
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Edge-to-edge set-up for API 28: bar colours come from the styles' scrims. */
public class EdgeToEdgeApi28 extends EdgeToEdgeBase {

    @SuppressWarnings("deprecation")
    @Override
    public void setUp(final BarStyle status, final BarStyle nav, final Window window, final View decor,
                      final boolean statusDark, final boolean navDark) {
        layOutBehindBars(window, decor, !statusDark, !navDark);
        window.setStatusBarColor(status.getScrim(statusDark));
        window.setNavigationBarColor(nav.getScrim(navDark));
    }

    @Override
    public void adjustWindow(final Window window) {
        final WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        window.setAttributes(attributes);
    }
}
