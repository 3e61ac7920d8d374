/*
 * Reacts to watch events that report a scanned QR code with value 1. It copies the scanned text
 * into the input field and sets the label to one of two messages based on the text's length.
 */
package app.ui;

import android.widget.EditText;
import android.widget.TextView;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.CardsFragment;

import app.watchface.EventType;
import app.watchface.WatchEvent;

import interfaces.WatchEventListener;

public final class QrScanListener implements WatchEventListener {
    public final EditText input;
    public final TextView label;
    public final CardsFragment fragment;

    public QrScanListener(EditText editText, TextView textView, CardsFragment cardsFragment) {
        this.input = editText;
        this.label = textView;
        this.fragment = cardsFragment;
    }

    @Override
    public final void onEvent(WatchEvent watchEvent) {
        // Any other event type, or a QR event whose value is not 1, is ignored and nothing
        // changes.
        if (watchEvent.type == EventType.EVENT_QR_SCANNED && watchEvent.value == 1) {
            this.input.setText(watchEvent.text);
            // -1 is the color int for opaque white, used for the normal prompt. Text of exactly
            // 100 characters still counts as normal, because only lengths above 100 turn the label
            // red.
            int color = -1;
            if (watchEvent.text.length() > 100) {
                this.label.setText(this.fragment.w(R.string.qr_data_long));
                // red
                color = -65536;
            } else {
                TextView textView = this.label;
                CardsFragment cardsFragment = this.fragment;
                textView.setText(cardsFragment.w(R.string.qr_save_data));
            }
            this.label.setTextColor(color);
        }
    }
}
