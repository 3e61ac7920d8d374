package contracts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Starts a QR code scan through the scanner intent (action com.google.zxing.client.android.SCAN)
 * and gives back the scanned text, or null when the scan was cancelled. The kind number names the
 * screen that asked.
 */
public final class ResultContract extends ActivityResultContract<Object, String> {
    public static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";

    public final int kind;

    public ResultContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        Intent intent = new Intent(ACTION_SCAN);
        intent.putExtra("SCAN_FORMATS", "QR_CODE");
        return intent;
    }

    @Override
    public String parseResult(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return null;
        }
        return intent.getStringExtra("SCAN_RESULT");
    }
}
