package fc;

import com.google.zxing.BarcodeFormat;

/** A barcode format (zxing's BarcodeFormat under its short name); only QR codes are made. */
public enum a_2 {
    QR_CODE(BarcodeFormat.QR_CODE);

    public final BarcodeFormat format;

    a_2(BarcodeFormat format) {
        this.format = format;
    }
}
