package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Holds the current job, so a newer one can replace it. */
public final class BrowserSessionHolder {

    public final AtomicReference jobRef = new AtomicReference();
}
