package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

/** Builds a small RAR4 archive with stored entries, for the extraction tests. */
public final class Rar4Fixture {

    private static final byte[] MARKER = {0x52, 0x61, 0x72, 0x21, 0x1A, 0x07, 0x00};
    private static final int LHD_DIRECTORY = 0xE0;
    private static final int LONG_BLOCK = 0x8000;
    private static final int HOST_WIN32 = 2;
    private static final int ATTR_DIRECTORY = 0x10;
    private static final int ATTR_ARCHIVE = 0x20;
    /** 2020-01-01 12:00:00 as a DOS date/time. */
    private static final int DOS_TIME = ((2020 - 1980) << 25) | (1 << 21) | (1 << 16) | (12 << 11);

    private Rar4Fixture() {
    }

    /** Names ending in "/" become directory entries; their contents are ignored. */
    public static byte[] build(String[] names, byte[][] contents) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(MARKER, 0, MARKER.length);
        writeBlock(out, block(0x73, 0, 13)); // main archive header: 2 + 4 reserved bytes
        for (int i = 0; i < names.length; i++) {
            boolean dir = names[i].endsWith("/");
            String path = dir ? names[i].substring(0, names[i].length() - 1) : names[i];
            byte[] name = path.replace('/', '\\').getBytes(StandardCharsets.UTF_8);
            byte[] data = dir ? new byte[0] : contents[i];
            int flags = LONG_BLOCK | (dir ? LHD_DIRECTORY : 0);
            ByteBuffer h = block(0x74, flags, 32 + name.length);
            h.putInt(data.length)                         // PACK_SIZE
                    .putInt(data.length)                  // UNP_SIZE
                    .put((byte) HOST_WIN32)               // HOST_OS
                    .putInt((int) crc(data, 0, data.length)) // FILE_CRC
                    .putInt(DOS_TIME)                     // FTIME
                    .put((byte) 20)                       // UNP_VER
                    .put((byte) 0x30)                     // METHOD: stored
                    .putShort((short) name.length)        // NAME_SIZE
                    .putInt(dir ? ATTR_DIRECTORY : ATTR_ARCHIVE) // ATTR
                    .put(name);
            writeBlock(out, h);
            out.write(data, 0, data.length);
        }
        writeBlock(out, block(0x7B, 0x4000, 7)); // end of archive
        return out.toByteArray();
    }

    /** Starts a block with HEAD_CRC left as 0, HEAD_TYPE, HEAD_FLAGS and HEAD_SIZE. */
    private static ByteBuffer block(int type, int flags, int size) {
        ByteBuffer b = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        return b.putShort((short) 0).put((byte) type).putShort((short) flags).putShort((short) size);
    }

    /** Fills in HEAD_CRC (low 16 bits of CRC32 from HEAD_TYPE on) and writes the header. */
    private static void writeBlock(ByteArrayOutputStream out, ByteBuffer b) {
        byte[] bytes = b.array();
        b.putShort(0, (short) crc(bytes, 2, bytes.length - 2));
        out.write(bytes, 0, bytes.length);
    }

    private static long crc(byte[] bytes, int off, int len) {
        CRC32 crc = new CRC32();
        crc.update(bytes, off, len);
        return crc.getValue();
    }
}
