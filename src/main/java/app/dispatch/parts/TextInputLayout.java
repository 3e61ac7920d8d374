package app.dispatch.parts;

import android.view.View;

/** A text field layout: c is its end icon part, whose view (i) is clicked from a posted task. */
public class TextInputLayout {
    /** The end icon part of a text field layout. */
    public static class EndIcon {
        public View i;
    }

    public final EndIcon c = new EndIcon();
}
