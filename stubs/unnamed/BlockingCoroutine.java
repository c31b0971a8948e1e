// Stand-in for kotlinx's internal ThreadState of runInterruptible: interrupts its thread on cancellation.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

public final class BlockingCoroutine implements Function1<Throwable, Unit> {

    public static final long STATE_OFFSET = offset();

    public volatile int state;

    public DisposableHandle handle;

    private final Thread targetThread = Thread.currentThread();

    private static long offset() {
        try {
            return UnsafeHolder.UNSAFE.objectFieldOffset(BlockingCoroutine.class.getDeclaredField("state"));
        } catch (NoSuchFieldException ex) {
            throw new ExceptionInInitializerError(ex);
        }
    }

    public static void invalidState(final int state) {
        throw new IllegalStateException("Illegal state " + state);
    }

    public void clearInterrupt() {
        while (true) {
            final int current = state;
            if (current == 0) {
                if (UnsafeHolder.UNSAFE.compareAndSwapInt(this, STATE_OFFSET, 0, 1)) {
                    if (handle != null) {
                        handle.dispose();
                    }
                    return;
                }
            } else if (current == 3) {
                Thread.interrupted();
                return;
            } else if (current != 2) {
                invalidState(current);
            }
        }
    }

    @Override
    public Unit invoke(final Throwable cause) {
        // Any state other than 0 returns at once in this stub, including values outside 0 to 3,
        // which kotlinx's ThreadState rejects with invalidState.
        while (state == 0) {
            if (UnsafeHolder.UNSAFE.compareAndSwapInt(this, STATE_OFFSET, 0, 2)) {
                targetThread.interrupt();
                state = 3;
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
