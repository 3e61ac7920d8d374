package tb;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.QRCodeWriter;

import fc.a_2;
import fc.q_2;
import mc.b_2;

import java.util.EnumMap;
import java.util.Map;

/**
 * A QR code writer over zxing's QRCodeWriter. The number given is the quiet zone around the code,
 * in modules; c gives one pixel per module, so the matrix is the code's size plus twice that zone.
 */
public final class n_2 {
    public final int margin;

    public n_2(int margin) {
        this.margin = margin;
    }

    public b_2 c(String contents, a_2 format) throws q_2 {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.MARGIN, this.margin);
        try {
            return new b_2(new QRCodeWriter().encode(contents, format.format, 0, 0, hints));
        } catch (WriterException e) {
            throw new q_2(e);
        }
    }
}
