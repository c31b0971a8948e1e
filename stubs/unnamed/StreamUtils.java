// Hands on to kotlin-stdlib's ByteStreamsKt.copyTo.
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;

public final class StreamUtils {
    public static long copy(InputStream in, OutputStream out, int bufferSize) {
        return ByteStreamsKt.copyTo(in, out, bufferSize);
    }
}
