package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import biz.priradex.android.filemanager.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** On each resume, asks for an in-app review when the app is old enough and the last ask long enough ago. */
public final class ResumeTask extends SuspendLambda implements Function2<Object, Object, Object> {

    private static final long DAY_MS = 86_400_000L;

    // At most 3 attempts, so one more ask is left after the attempt migrated from the old flag.
    // The 60-day gap is longer than the 45 days MainActivity back-dates that migrated attempt, so
    // it is not due at once but about 15 days later.
    public static final int MAX_ATTEMPTS = 3;

    public static final long MIN_AGE_MS = 7 * DAY_MS;

    public static final long MIN_GAP_MS = 60 * DAY_MS;

    public static final String KEY_FIRST_LAUNCH = "reviewtime2";

    public static final String KEY_ATTEMPTS = "review_attempt_count";

    public static final String KEY_LAST_REQUEST = "review_last_request_at";

    public final MainActivity activity;

    public final byte selector;

    public ResumeTask(final MainActivity activity, final Continuation continuation, final byte selector) {
        super(2, continuation);
        this.activity = activity;
        this.selector = selector;
    }

    @Override
    public final Continuation create(final Object receiver, final Continuation continuation) {
        return new ResumeTask(activity, continuation, selector);
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        return ((ResumeTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        ResultKt.throwOnFailure(result);
        final SharedPreferences prefs = activity.getSharedPreferences("app", Context.MODE_PRIVATE);
        final long now = System.currentTimeMillis();
        final int attempts = prefs.getInt(KEY_ATTEMPTS, 0);
        final long firstLaunch = prefs.getLong(KEY_FIRST_LAUNCH, now);
        final long lastRequest = prefs.getLong(KEY_LAST_REQUEST, 0L);
        final InAppUpdateReview review = activity.inAppUpdateReview;
        if (review == null || attempts >= MAX_ATTEMPTS || now - firstLaunch < MIN_AGE_MS || now - lastRequest < MIN_GAP_MS) {
            return Unit.INSTANCE;
        }
        review.requestReview(ran -> {
            // Only a flow that really ran uses up an attempt.
            if (Boolean.TRUE.equals(ran)) {
                prefs.edit()
                        .putInt(KEY_ATTEMPTS, prefs.getInt(KEY_ATTEMPTS, 0) + 1)
                        .putLong(KEY_LAST_REQUEST, System.currentTimeMillis())
                        .apply();
            }
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
