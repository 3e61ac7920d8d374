/*
 * One adapter class serves three list kinds chosen by the type field: type 0 shows id/text pairs
 * as cards with an icon, type 1 shows reminders with time, icon and on/off switch, and any other
 * type shows supporters with optional link views. onCreateViewHolder and onBindViewHolder switch
 * on the same type, so the holder class built for a type is the one the bind branch casts to. The
 * listener is stored untyped and cast per branch to a one- or two-argument callback, which the
 * row's click listeners call.
 */
package app.adapters;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.chronos.callbacks.ActionClickListener;
import app.chronos.callbacks.FragmentCallback;
import app.chronos.callbacks.ItemClickListener;
import app.devices.WatchUtilsKt;
import kotlin.text.Regex;
import app.functions.LambdaBase;
import app.layout.BaseRecyclerAdapter;
import app.layout.DndSwitchClickListener;
import app.ui.FragmentCallbackAdapter;
import app.ui.IdTextPair;
import app.watchface.ReminderData;
import app.watchface.Supporter;
import app.watchface.WatchFaceInfo;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.IconsFragment;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CardListAdapter extends BaseRecyclerAdapter {
    /**
     * Cast in onBindViewHolder to Function1 for types 0 and 1 and to Function2 for the default
     * branch, so the constructor used must supply a callback of the matching arity.
     */
    public final LambdaBase listener;
    /**
     * Holds IdTextPair, ReminderData or Supporter objects depending on type.
     */
    public final ArrayList items;
    public final int type;

    public CardListAdapter(ArrayList arrayList, FragmentCallback fragmentCallback, int i) {
        this.type = i;
        // Only type 1 copies the given list; other types keep the caller's list itself, so a later
        // setItems clears and refills that same list.
        if (i != 1) {
            this.items = arrayList;
            this.listener = fragmentCallback;
            return;
        }
        this.listener = fragmentCallback;
        ArrayList arrayList2 = new ArrayList();
        this.items = arrayList2;
        arrayList2.addAll(arrayList);
    }

    @Override
    public final int getItemCount() {
        // Every type counts the same list, so the three branches give the same result.
        switch (this.type) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(DndSwitchClickListener dndSwitchClickListener, int i) {
        // Stays 0 unless the type 0 branch sets it; the supporter branch uses this 0 as the index
        // for the twitter link listener.
        int i2 = 0;
        int i3 = this.type;
        LambdaBase lambdaBase = this.listener;
        ArrayList arrayList = this.items;
        switch (i3) {
            case 0:
                CardViewHolder cardViewHolder = (CardViewHolder) dndSwitchClickListener;
                Object obj = arrayList.get(i);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                IdTextPair idTextPair = (IdTextPair) obj;
                Function1 function1 = (Function1) lambdaBase;
                Intrinsics.checkNotNullParameter(function1, "listener");
                cardViewHolder.linkText.setText(idTextPair.text);
                Regex endianness = WatchUtilsKt.macPattern;
                int i4 = idTextPair.id;
                // Ids 1 to 8 each select their own raw icon; any other id, such as 0 or 9, falls
                // to the sms icon.
                switch (i4) {
                    case 1:
                        i2 = R.raw.wechat;
                        break;
                    case 2:
                        i2 = R.raw.facebook;
                        break;
                    case 3:
                        i2 = R.raw.penguin;
                        break;
                    case 4:
                        i2 = R.raw.twitter;
                        break;
                    case 5:
                        i2 = R.raw.whatsapp;
                        break;
                    case 6:
                        i2 = R.raw.wechat_pay;
                        break;
                    case 7:
                        i2 = R.raw.alipay;
                        break;
                    case 8:
                        i2 = R.raw.paypal;
                        break;
                    default:
                        i2 = R.raw.sms;
                        break;
                }
                cardViewHolder.icon.setImageResource(i2);
                // The label comes from WatchUtilsKt.getSocialAppName with the same id, so icon and
                // label always follow one id.
                cardViewHolder.typeText.setText(WatchUtilsKt.getSocialAppName(i4));
                cardViewHolder.itemView.setOnClickListener(new ItemClickListener(6, function1, idTextPair));
                return;
            case 1:
                ReminderViewHolder reminderViewHolder = (ReminderViewHolder) dndSwitchClickListener;
                ReminderData reminderData = (ReminderData) arrayList.get(i);
                Function1 function12 = (Function1) lambdaBase;
                Intrinsics.checkNotNullParameter(reminderData, "reminder");
                Intrinsics.checkNotNullParameter(function12, "listener");
                reminderViewHolder.reminderText.setText(reminderData.text);
                // The hour and minute are passed in that order with the "%02d:%02d" pattern, and
                // the result is shown as the reminder time.
                String format = com.google.android.gms.internal.firebase_auth_api.a_2.l(new Object[]{reminderData.hour, reminderData.minute}, 2, "%02d:%02d", "format(...)");
                reminderViewHolder.reminderTime.setText(format);
                // first icon whose id matches the reminder's icon, or null
                Iterator it = IconsFragment.enabledIcons.iterator();
                Object found;
                do {
                    if (!it.hasNext()) {
                        found = null;
                        break;
                    }
                    found = it.next();
                } while (((WatchFaceInfo) found).id != reminderData.icon);
                WatchFaceInfo watchFaceInfo = (WatchFaceInfo) found;
                // With no matching icon, or a match without a bitmap, the icon view is reset to the
                // default watch icon of a new row.
                if (watchFaceInfo != null && watchFaceInfo.iconBitmap != null) {
                    reminderViewHolder.reminderIcon.setImageBitmap(watchFaceInfo.iconBitmap);
                } else {
                    reminderViewHolder.reminderIcon.setImageResource(R.drawable.watch_ic);
                }
                // Each bind sets the switch state, hides the progress bar and shows the switch, so
                // a reused holder does not keep what was set for an earlier reminder.
                reminderViewHolder.reminderSwitch.setOn(reminderData.enabled);
                reminderViewHolder.loadingBar.setVisibility(View.GONE);
                reminderViewHolder.reminderSwitch.setVisibility(View.VISIBLE);
                // The row click handler receives this holder along with the reminder and the
                // listener.
                reminderViewHolder.itemView.setOnClickListener(new ActionClickListener(reminderViewHolder, function12, reminderData, 3));
                return;
            default:
                UserLinkViewHolder userLinkViewHolder = (UserLinkViewHolder) dndSwitchClickListener;
                Object obj2 = arrayList.get(i);
                Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                Supporter supporter = (Supporter) obj2;
                Function2 function2 = (Function2) lambdaBase;
                Intrinsics.checkNotNullParameter(function2, "listener");
                userLinkViewHolder.userName.setText(supporter.name);
                String str = supporter.twitter;
                View view = userLinkViewHolder.twitterView;
                // Each link view is shown only when its field is non-null, but both get click
                // listeners below regardless of visibility.
                if (str != null) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
                String str2 = supporter.url;
                View view2 = userLinkViewHolder.urlView;
                if (str2 != null) {
                    view2.setVisibility(View.VISIBLE);
                } else {
                    view2.setVisibility(View.GONE);
                }
                // The twitter view passes i2, which is 0 in this branch, and the url view passes
                // 1, so the two links reach the listener with different indexes.
                view.setOnClickListener(new SupporterClickListener(function2, supporter, i2));
                view2.setOnClickListener(new SupporterClickListener(function2, supporter, 1));
                return;
        }
    }

    @Override // app.layout.BaseRecyclerAdapter
    public final DndSwitchClickListener onCreateViewHolder(RecyclerView recyclerView) {
        int i = this.type;
        // Must create the holder class that onBindViewHolder casts to for the same type; a
        // mismatch would throw ClassCastException at bind.
        switch (i) {
            case 0:
                View inflate = com.google.android.gms.internal.firebase_auth_api.a_2.f(recyclerView, "p0", R.layout.card_item, recyclerView, false);
                Intrinsics.checkNotNull(inflate);
                return new CardViewHolder(inflate);
            case 1:
                View inflate2 = com.google.android.gms.internal.firebase_auth_api.a_2.f(recyclerView, "p0", R.layout.reminder_item, recyclerView, false);
                Intrinsics.checkNotNull(inflate2);
                Context context = recyclerView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                return new ReminderViewHolder(context, inflate2);
            default:
                View inflate3 = com.google.android.gms.internal.firebase_auth_api.a_2.f(recyclerView, "parent", R.layout.supporter_item, recyclerView, false);
                Intrinsics.checkNotNull(inflate3);
                Context context2 = recyclerView.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                return new UserLinkViewHolder(context2, inflate3);
        }
    }

    /**
     * Replaces the contents of items in place and redraws every row; the new list must be
     * non-null, as checked.
     */
    public final void setItems(ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "reminders");
        this.items.clear();
        this.items.addAll(arrayList);
        notifyDataSetChanged();
    }

    /**
     * Builds the supporter list (type 2, handled by the default branches) with a two-argument
     * callback, keeping the caller's list without copying it.
     */
    public CardListAdapter(ArrayList arrayList, FragmentCallbackAdapter fragmentCallbackAdapter) {
        this.type = 2;
        this.items = arrayList;
        this.listener = fragmentCallbackAdapter;
    }
}
