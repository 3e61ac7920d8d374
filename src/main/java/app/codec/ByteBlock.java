package app.codec;

/**
 * Bytes of a symbol, in one of two uses: a block of codewords whose first dataLength() bytes are
 * data and the rest error correction (made with a data count), or a source read bit by bit
 * (made from bytes alone: readBits, available, with byteOffset and bitOffset the read position).
 */
public final class ByteBlock {
    public final byte[] bytes;
    public final int kind;
    private final int dataCount;
    public int byteOffset;
    public int bitOffset;

    public ByteBlock(int dataCount, byte[] bytes, int kind) {
        this.dataCount = dataCount;
        this.bytes = bytes;
        this.kind = kind;
    }

    public ByteBlock(byte[] bytes) {
        this(bytes.length, bytes, 0);
    }

    public int dataLength() {
        return dataCount;
    }

    /** Bits not yet read. */
    public int available() {
        return 8 * (bytes.length - byteOffset) - bitOffset;
    }

    /** Reads the next numBits bits (1 to 32), most significant first. */
    public int readBits(int numBits) {
        if (numBits < 1 || numBits > 32 || numBits > available()) {
            throw new IllegalArgumentException(String.valueOf(numBits));
        }
        int result = 0;
        while (numBits > 0) {
            int bitsLeft = 8 - bitOffset;
            int toRead = Math.min(numBits, bitsLeft);
            int shift = bitsLeft - toRead;
            int mask = (0xFF >> (8 - toRead)) << shift;
            result = (result << toRead) | ((bytes[byteOffset] & mask) >> shift);
            numBits -= toRead;
            bitOffset += toRead;
            if (bitOffset == 8) {
                bitOffset = 0;
                byteOffset++;
            }
        }
        return result;
    }
}
