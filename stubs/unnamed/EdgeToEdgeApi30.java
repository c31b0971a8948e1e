// Stand-in for androidx activity's EdgeToEdgeApi30: the API 29 set-up plus content drawn into every cutout.
package unnamed;

import android.view.Window;
import android.view.WindowManager;

/** Edge-to-edge set-up for API 30 and up. */
public class EdgeToEdgeApi30 extends EdgeToEdgeApi29 {

    @Override
    public void adjustWindow(final Window window) {
        final WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
        window.setAttributes(attributes);
    }
}
