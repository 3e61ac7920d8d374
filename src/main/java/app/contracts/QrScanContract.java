package app.contracts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import scanner.ScanText;

/**
 * Opens a QR code scanner app through the common scan intent and hands back what it read as a
 * ScanText (contents null when nothing was read or the scan was cancelled). kind is the scan
 * format: 1 is QR codes.
 */
public final class QrScanContract extends ActivityResultContract<Object, Object> {
    public static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";

    public final int kind;

    public QrScanContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        Intent intent = new Intent(ACTION_SCAN);
        if (kind == 1) {
            intent.putExtra("SCAN_FORMATS", "QR_CODE");
        }
        return intent;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return new ScanText(null);
        }
        return new ScanText(intent.getStringExtra("SCAN_RESULT"));
    }
}
