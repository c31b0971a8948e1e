// Stand-in for AppAuth's CustomTabManager: a latch released on connect and the connected client.
package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class BrowserConnection {

    public final Object latch = new CountDownLatch(1);

    public final Object clientRef = new AtomicReference<CustomTabsClient>();
}
