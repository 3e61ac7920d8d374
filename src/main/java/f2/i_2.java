package f2;

import android.widget.TextView;

/** Emoji support for a text view: keeps the view it works on. */
public final class i_2 {
    public final TextView a;

    public i_2(TextView textView) {
        this.a = textView;
    }
}
