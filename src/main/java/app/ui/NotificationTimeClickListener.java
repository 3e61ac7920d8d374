/*
 * Opens a time picker when one of six notification time controls is tapped, pre-filled from a
 * settings list, and hands the picked time to a NotificationTimeListener. The type value fixes two
 * things: which pair of list slots seeds the dialog, and which listener type receives the result.
 * Even types 0, 2 and 4 read hour and minute from slots 1 and 2, while types 1, 3 and the default
 * read slots 3 and 4. The listener types used are 4, 0, 2, 5, 1 and 3 for types 0 to 4 and then
 * the default, so each click type leads to a different listener. The same list and DbHandler are
 * passed on to that listener.
 */
package app.ui;

import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;

import com.cyrevia.chronos.fragments.NotificationsFragment;

import app.chronos.support.DbHandler;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class NotificationTimeClickListener implements View.OnClickListener {
    public final int type;
    public final NotificationsFragment fragment;
    /**
     * Must hold at least five entries, with Number values at indices 1 to 4. A shorter list throws
     * IndexOutOfBoundsException, a null entry fails the not-null check and a non-number fails the
     * cast.
     */
    public final ArrayList current;
    public final DbHandler dbHandler;

    public NotificationTimeClickListener(int type, NotificationsFragment notificationsFragment, DbHandler dbHandler, ArrayList current) {
        this.type = type;
        this.fragment = notificationsFragment;
        this.current = current;
        this.dbHandler = dbHandler;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        DbHandler dbHandler = this.dbHandler;
        ArrayList arrayList = this.current;
        NotificationsFragment notificationsFragment = this.fragment;
        switch (type) {
            case 0:
                int noFlags1 = NotificationsFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(notificationsFragment, "this$0");
                Intrinsics.checkNotNullParameter(arrayList, "$current3");
                Intrinsics.checkNotNullParameter(dbHandler, "$dbHandler");
                Context context1 = notificationsFragment.X();
                // Type 0 seeds the dialog from slots 1 and 2 and hands the result to a listener of
                // type 4, which is created first so it can be passed to the dialog.
                NotificationTimeListener notificationTimeListener = new NotificationTimeListener(4, notificationsFragment, dbHandler, arrayList);
                Object hourValue1 = arrayList.get(1);
                Intrinsics.checkNotNullExpressionValue(hourValue1, "get(...)");
                // intValue truncates any non-integer Number, so a stored 7.9 would seed the dialog
                // with hour 7.
                int hour1 = ((Number) hourValue1).intValue();
                Object minuteValue1 = arrayList.get(2);
                Intrinsics.checkNotNullExpressionValue(minuteValue1, "get(...)");
                // is24HourFormat is passed as the dialog's last argument, which TimePickerDialog
                // treats as is24HourView.
                new TimePickerDialog(context1, notificationTimeListener, hour1, ((Number) minuteValue1).intValue(), notificationsFragment.is24HourFormat).show();
                return;
            case 1:
                int noFlags2 = NotificationsFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(notificationsFragment, "this$0");
                Intrinsics.checkNotNullParameter(arrayList, "$current3");
                Intrinsics.checkNotNullParameter(dbHandler, "$dbHandler");
                Context context2 = notificationsFragment.X();
                NotificationTimeListener notificationTimeListener2 = new NotificationTimeListener(0, notificationsFragment, dbHandler, arrayList);
                // Odd types read the second pair, slots 3 and 4, as hour and minute.
                Object hourValue2 = arrayList.get(3);
                Intrinsics.checkNotNullExpressionValue(hourValue2, "get(...)");
                int hour2 = ((Number) hourValue2).intValue();
                Object minuteValue2 = arrayList.get(4);
                Intrinsics.checkNotNullExpressionValue(minuteValue2, "get(...)");
                // show returns at once; the chosen time reaches notificationTimeListener2 only
                // when the dialog is confirmed, and cancelling calls no listener.
                new TimePickerDialog(context2, notificationTimeListener2, hour2, ((Number) minuteValue2).intValue(), notificationsFragment.is24HourFormat).show();
                return;
            case 2:
                int noFlags3 = NotificationsFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(notificationsFragment, "this$0");
                // Types 2 and 3 check the list under the label $current, types 0 and 1 under
                // $current3, and type 4 and the default under $current2; the label only affects
                // the exception message.
                Intrinsics.checkNotNullParameter(arrayList, "$current");
                Intrinsics.checkNotNullParameter(dbHandler, "$dbHandler");
                Context context3 = notificationsFragment.X();
                NotificationTimeListener notificationTimeListener3 = new NotificationTimeListener(2, notificationsFragment, dbHandler, arrayList);
                Object hourValue3 = arrayList.get(1);
                Intrinsics.checkNotNullExpressionValue(hourValue3, "get(...)");
                int hour3 = ((Number) hourValue3).intValue();
                Object minuteValue3 = arrayList.get(2);
                Intrinsics.checkNotNullExpressionValue(minuteValue3, "get(...)");
                new TimePickerDialog(context3, notificationTimeListener3, hour3, ((Number) minuteValue3).intValue(), notificationsFragment.is24HourFormat).show();
                return;
            case 3:
                int noFlags4 = NotificationsFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(notificationsFragment, "this$0");
                Intrinsics.checkNotNullParameter(arrayList, "$current");
                Intrinsics.checkNotNullParameter(dbHandler, "$dbHandler");
                Context context4 = notificationsFragment.X();
                NotificationTimeListener notificationTimeListener4 = new NotificationTimeListener(5, notificationsFragment, dbHandler, arrayList);
                Object hourValue4 = arrayList.get(3);
                Intrinsics.checkNotNullExpressionValue(hourValue4, "get(...)");
                int hour4 = ((Number) hourValue4).intValue();
                Object minuteValue4 = arrayList.get(4);
                Intrinsics.checkNotNullExpressionValue(minuteValue4, "get(...)");
                new TimePickerDialog(context4, notificationTimeListener4, hour4, ((Number) minuteValue4).intValue(), notificationsFragment.is24HourFormat).show();
                return;
            case 4:
                int noFlags5 = NotificationsFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(notificationsFragment, "this$0");
                Intrinsics.checkNotNullParameter(arrayList, "$current2");
                Intrinsics.checkNotNullParameter(dbHandler, "$dbHandler");
                Context context5 = notificationsFragment.X();
                // Type 4 reads the first pair again but routes the result to listener type 1.
                NotificationTimeListener notificationTimeListener5 = new NotificationTimeListener(1, notificationsFragment, dbHandler, arrayList);
                Object hourValue5 = arrayList.get(1);
                Intrinsics.checkNotNullExpressionValue(hourValue5, "get(...)");
                int hour5 = ((Number) hourValue5).intValue();
                Object minuteValue5 = arrayList.get(2);
                Intrinsics.checkNotNullExpressionValue(minuteValue5, "get(...)");
                new TimePickerDialog(context5, notificationTimeListener5, hour5, ((Number) minuteValue5).intValue(), notificationsFragment.is24HourFormat).show();
                return;
            // Any type other than 0 to 4 lands here, reading slots 3 and 4 and using listener type
            // 3.
            default:
                int noFlags6 = NotificationsFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(notificationsFragment, "this$0");
                Intrinsics.checkNotNullParameter(arrayList, "$current2");
                Intrinsics.checkNotNullParameter(dbHandler, "$dbHandler");
                Context context6 = notificationsFragment.X();
                NotificationTimeListener notificationTimeListener6 = new NotificationTimeListener(3, notificationsFragment, dbHandler, arrayList);
                Object hourValue6 = arrayList.get(3);
                Intrinsics.checkNotNullExpressionValue(hourValue6, "get(...)");
                int hour6 = ((Number) hourValue6).intValue();
                Object minuteValue6 = arrayList.get(4);
                Intrinsics.checkNotNullExpressionValue(minuteValue6, "get(...)");
                new TimePickerDialog(context6, notificationTimeListener6, hour6, ((Number) minuteValue6).intValue(), notificationsFragment.is24HourFormat).show();
                return;
        }
    }
}
