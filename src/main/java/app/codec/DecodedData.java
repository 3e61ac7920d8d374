package app.codec;

import java.util.List;

/** What a decoded symbol holds: its corrected data bytes, the text, the byte segments and the error correction level. */
public final class DecodedData {
    public final byte[] rawBytes;
    public final String text;
    public final List byteSegments;
    public final String ecLevel;

    public DecodedData(byte[] rawBytes, String text, List byteSegments, String ecLevel) {
        this.rawBytes = rawBytes;
        this.text = text;
        this.byteSegments = byteSegments;
        this.ecLevel = ecLevel;
    }
}
