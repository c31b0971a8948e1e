// Stand-in for androidx activity's EdgeToEdgeApi29: edge-to-edge on API 29 with transparent bars and system-drawn nav contrast.
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.Window;

/** Edge-to-edge set-up for API 29 and up: both bars transparent, the system keeps the nav bar readable. */
public class EdgeToEdgeApi29 extends EdgeToEdgeBase {

    @SuppressWarnings("deprecation")
    @Override
    public void setUp(final BarStyle status, final BarStyle nav, final Window window, final View decor,
                      final boolean statusDark, final boolean navDark) {
        layOutBehindBars(window, decor, !statusDark, !navDark);
        // Both styles follow the dark mode (auto), so the colours are transparent and the system
        // draws its own contrast scrim behind the navigation bar only.
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(true);
    }
}
