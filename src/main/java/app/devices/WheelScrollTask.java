/*
 * Runs as a Runnable that settles a WheelView on an item after scrolling. It smoothly scrolls to a
 * target position and sets selectedIndex. Mode 0 moves one item further and selects the next
 * index; any other mode returns to the current item. For example, with initialY 500, scrollOffset
 * 20, itemHeight 60, offset 2 and position 3, mode 0 scrolls to 540 and selects 6, while other
 * modes scroll to 480 and select 5.
 */
package app.devices;

import com.cyrevia.chronos.utils.WheelView;

import kotlin.jvm.internal.Intrinsics;

public final class WheelScrollTask implements Runnable {
    public final int mode;
    public final WheelView wheel;
    public final int scrollOffset;
    public final int position;

    public WheelScrollTask(WheelView wheelView, int scrollOffset, int position, int mode) {
        this.mode = mode;
        this.wheel = wheelView;
        this.scrollOffset = scrollOffset;
        this.position = position;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        int position = this.position;
        int scrollOffset = this.scrollOffset;
        WheelView wheelView = this.wheel;
        switch (mode) {
            case 0: {
                // snap forward to the next item
                int scrollState = WheelView.SCROLL_STATE;
                Intrinsics.checkNotNullParameter(wheelView, "this$0");
                // Target y is initialY minus the offset already scrolled, plus one item height to
                // reach the next item.
                wheelView.smoothScrollTo(0, (wheelView.initialY - scrollOffset) + wheelView.itemHeight);
                wheelView.selectedIndex = wheelView.offset + 1 + position;
                break;
            }
            default: {
                // snap back to the current item
                int scrollState = WheelView.SCROLL_STATE;
                Intrinsics.checkNotNullParameter(wheelView, "this$0");
                // Without the added item height, this returns the wheel to the item currently
                // partly shown.
                wheelView.smoothScrollTo(0, wheelView.initialY - scrollOffset);
                wheelView.selectedIndex = wheelView.offset + position;
                break;
            }
        }
    }
}
