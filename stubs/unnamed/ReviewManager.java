// Stand-in for Play's ReviewManager: no review service here, so the review flow never runs.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** In-app review manager; a test may subclass it to answer that the flow ran. */
public class ReviewManager {

    public static ReviewManager create(final Context context) {
        return new ReviewManager();
    }

    /** Runs the review flow and then calls done with whether it ran; here always false, on the main looper. */
    public void requestReview(final Activity activity, final Function1<Boolean, Unit> done) {
        new Handler(Looper.getMainLooper()).post(() -> done.invoke(Boolean.FALSE));
    }
}
