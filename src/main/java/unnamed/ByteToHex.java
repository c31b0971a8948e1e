package unnamed;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * Formats one byte as two lower-case hex digits.
 */
public final class ByteToHex implements Function1<Byte, CharSequence> {
    public final byte selector;

    public ByteToHex(byte selector) {
        this.selector = selector;
    }

    @Override
    public CharSequence invoke(Byte b) {
        return String.format(Locale.ROOT, "%02x", b);
    }
}
