package app.sheets;

import com.google.android.material.sidesheet.SideSheetBehavior;

import app.tasks.FlexibleHolder;

/**
 * Posted by a side sheet's settle tracker: lets the sheet settle into the state recorded in the
 * tracker (arg5) and clears the tracker's posted flag (arg4).
 */
public final class SheetSettleTask implements Runnable {
    public final FlexibleHolder tracker;
    public final int kind;

    public SheetSettleTask(FlexibleHolder tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public void run() {
        tracker.arg4 = false;
        ((SideSheetBehavior) tracker.arg3).setState(tracker.arg5);
    }
}
