/*
 * Binds a list of apps to rows that show a name, an enabled check box, two status icons and an
 * icon spinner, and routes row clicks, check changes and spinner picks to one Function4 listener.
 * The adapter keeps its own copy of the entries. It reads IconsFragment.enabledIcons in two ways:
 * to build one IconSpinnerAdapter shared by every row, and to resolve each app's icon id while
 * binding. Binding can rewrite AppInfo.mode, so the stored entries change as rows appear.
 * updateApps replaces the list in place, and g detaches a holder's listeners.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.layout.j1_2;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.IconsFragment;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function4;

import app.ui.AppClickHandler;
import app.watchface.AppInfo;
import app.watchface.WatchFaceInfo;
import kotlin.jvm.internal.Intrinsics;

public final class AppListAdapter extends c3.m0_2 {
    /**
     * Must be non-null by the time a row binds, because e checks it and throws otherwise; the
     * constructor does not check it.
     */
    public final Function4 listener;
    /**
     * Private list filled from the constructor argument and refilled by updateApps, so later adds
     * or removals on the caller's list do not reach it.
     */
    public final ArrayList apps;
    public final LayoutInflater inflater;
    /**
     * One spinner adapter over IconsFragment.enabledIcons, handed to every holder that f creates.
     */
    public final IconSpinnerAdapter iconAdapter;

    public AppListAdapter(ArrayList appsData, AppClickHandler listener, Context context) {
        Intrinsics.checkNotNullParameter(appsData, "appsData");
        this.listener = listener;

        this.apps = new ArrayList();
        this.inflater = LayoutInflater.from(context);
        this.iconAdapter = new IconSpinnerAdapter(context, IconsFragment.enabledIcons);
        apps.addAll(appsData);
    }

    @Override
    public final int a() {
        return this.apps.size();
    }

    /**
     * Fills one row from apps[position] and then installs fresh listeners. Because the values are
     * set first, setChecked and the spinner preselection never reach the listeners built in this
     * bind.
     */
    @Override
    public final void e(j1_2 holder, int position) {
        AppHolder appHolder = (AppHolder) holder;
        AppInfo appsItem = (AppInfo) this.apps.get(position);
        Function4 listener = this.listener;
        Intrinsics.checkNotNullParameter(appsItem, "apps");
        Intrinsics.checkNotNullParameter(listener, "listener");

        // updating starts as true and is passed to BluetoothEventListener together with the item
        // and the holder.
        be.l_2 updating = new be.l_2();
        updating.a = true;

        TextView appName = appHolder.appName;
        appName.setText(appsItem.name);

        boolean checked = appsItem.enabled;
        CompoundButton appChecked = appHolder.appChecked;
        appChecked.setChecked(checked);

        // The filter icon shows only when hasIcon() is true, and the unlock icon only when filters
        // contains "##"; otherwise each is GONE.
        int filterVisibility = appsItem.hasIcon() ? View.VISIBLE : View.GONE;
        ImageView appFilter = appHolder.appFilter;
        appFilter.setVisibility(filterVisibility);

        int unlockVisibility = appsItem.filters.contains("##") ? View.VISIBLE : View.GONE;
        ImageView screenUnlocked = appHolder.screenUnlocked;
        screenUnlocked.setVisibility(unlockVisibility);

        // For icon types 0 and 3, take the icon id of the entry with the app's package name
        if (appsItem.mode == 0 || appsItem.mode == 3) {
            // A match writes its id into appsItem.mode, and the change outlives this bind. For
            // example, type 0 matched by an entry with id 7 becomes 7, and later binds skip this
            // lookup unless that id is itself 0 or 3. If no package matches, iconType is left
            // unchanged.
            Iterator iterator = IconsFragment.enabledIcons.iterator();
            WatchFaceInfo watchFaceInfo;
            do {
                if (!iterator.hasNext()) {
                    watchFaceInfo = null;
                    break;
                } else {
                    watchFaceInfo = (WatchFaceInfo) iterator.next();
                }
            } while (!Intrinsics.areEqual(watchFaceInfo.packageName, appsItem.packageName));

            if (watchFaceInfo != null) {
                appsItem.mode = watchFaceInfo.id;
            }
        }


        Spinner appSpinner = appHolder.appSpinner;
        // Every bind sets the holder's own iconsAdapter again, and the spinner is shown only for
        // enabled apps, so enabled=false hides it with GONE.
        appSpinner.setAdapter(appHolder.iconsAdapter);

        int spinnerVisibility;
        if (appsItem.enabled) {
            spinnerVisibility = View.VISIBLE;
        } else {
            spinnerVisibility = View.GONE;
        }
        appSpinner.setVisibility(spinnerVisibility);

        // Built here but attached only at the end, after the preselection below.
        BluetoothEventListener spinnerListener = new BluetoothEventListener(appsItem, updating, appHolder, listener);
        // Row clicks carry the position captured in this bind along with the item.
        EditorClickListener clickListener = new EditorClickListener(listener, appsItem, position, 0);
        appHolder.a.setOnClickListener(clickListener);

        CompoundButton.OnCheckedChangeListener appCheckListener = new AppCheckListener(appsItem, appHolder, listener, position);
        appChecked.setOnCheckedChangeListener(appCheckListener);

        WatchFaceInfo watchFaceInfo1 = null;

        // Preselect the spinner entry matching the app's icon id
        Iterator iteratorValue = IconsFragment.enabledIcons.iterator();
        while (iteratorValue.hasNext()) {
            Object next = iteratorValue.next();
            if (((WatchFaceInfo) next).id == appsItem.mode) {
                watchFaceInfo1 = (WatchFaceInfo) next;
                break;
            }
        }

        // indexOf on the same list gives the index of an equal element, for example 2 if it is the
        // third entry; with no match nothing is selected here and the spinner keeps whatever
        // selection it already had.
        int selection = watchFaceInfo1 != null ? IconsFragment.enabledIcons.indexOf(watchFaceInfo1) : -1;

        if (selection != -1) {
            // With animate set to false, the spinner jumps straight to the entry.
            appSpinner.setSelection(selection, false);
        }
        appSpinner.setOnItemSelectedListener(spinnerListener);
    }

    /**
     * Inflates app_item without attaching it to the parent and gives every new holder the same
     * iconAdapter.
     */
    @Override
    public final j1_2 f(RecyclerView p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        View appItem = this.inflater.inflate(R.layout.app_item, p0, false);
        Intrinsics.checkNotNull(appItem);
        return new AppHolder(appItem, this.iconAdapter);
    }

    /**
     * Detaches the check and selection listeners from a holder, so a later setChecked or
     * setSelection on its views reaches no listener from an earlier bind until e installs new
     * ones.
     */
    @Override
    public final void g(j1_2 holder) {
        AppHolder holder2 = (AppHolder) holder;

        Intrinsics.checkNotNullParameter(holder2, "holder");
        holder2.appChecked.setOnCheckedChangeListener(null);
        holder2.appSpinner.setOnItemSelectedListener(null);
    }

    /**
     * Replaces the entries with a copy of the given list. The ListDiffCallback is built and passed
     * to df.a_2.d while this.apps still holds the old entries, and the resulting c3.l_2 is given
     * this adapter only after the list has been refilled.
     */
    public final void updateApps(ArrayList apps) {
        Intrinsics.checkNotNullParameter(apps, "apps");
        c3.l_2 diffResult = df.a_2.d(new ListDiffCallback(this.apps, apps, 0));
        this.apps.clear();
        this.apps.addAll(apps);
        diffResult.a(this);
    }
}
