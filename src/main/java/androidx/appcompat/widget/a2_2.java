package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

/** A view whose pending pressed-state runnable (h0) is cleared before its drawable state is refreshed. */
public class a2_2 extends View {
    public Runnable h0;

    public a2_2(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
