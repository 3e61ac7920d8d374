package app.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.cyrevia.chronos.fragments.IotFragment;

import app.watchface.TouchData;

/**
 * The IoT screen's touch pad: each touch on the pad view becomes a touch on the watch screen.
 * The position is scaled from the pad's size to the watch's (touchWidth x touchHeight); the
 * finger down or moving counts as pressed, lifting or cancelling as released. The fragment sends
 * the state when it changed.
 */
public final class TouchListener implements View.OnTouchListener {
    public final IotFragment fragment;
    public final int kind;

    public TouchListener(IotFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        int x = (int) (Math.min(Math.max(event.getX(), 0f), width) * fragment.touchWidth / width);
        int y = (int) (Math.min(Math.max(event.getY(), 0f), height) * fragment.touchHeight / height);
        TouchData state = fragment.touchState;
        int action = event.getActionMasked();
        state.isDown = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE;
        state.touchX = x;
        state.touchY = y;
        fragment.sendTouchSettings();
        return true;
    }
}
