/*
 * A Runnable that performs one of several UI updates, chosen by type, from six fields typed Object
 * so one class can carry different sets of views. Types 0 to 3 finish an upload display: they
 * reset a progress bar to zero, show a failed message (types 0, 2 and 3) or a success message
 * (type 1), set a shared BooleanHolder to true and restore a button background. Any other type
 * rebuilds an AppsFragment's app lists from parallel inputs, sorts them, hands them to the adapter
 * and swaps the loading view for the search field. UploadProgressCallback posts types 0 and 1 with
 * runOnUiThread.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.provider.Telephony;
import android.support.v4.media.b_2;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.AppListAdapter;
import arrays.ArrayUtils;
import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.AppsFragment;
import comparison.ComparisonUtil;
import logging.Logger;
import app.watchface.AppInfo;
import app.watchface.AppEntry;
import prefs.SortPrefs;
import refs.BooleanHolder;
import pd.ListSorter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class UiUpdateTask implements Runnable {

    public final int type;

    public final Object label;

    public final Object source;

    public final Object target;

    public final Serializable state;

    public final Object output;

    /**
     * The arguments do not map to fields by name: sizeText goes to label, context to source,
     * progressBar to target, the holder to state and the layout to output. This order matches the
     * casts in cases 0 to 3.
     */
    public UiUpdateTask(TextView sizeText, Context context, ProgressBar progressBar, BooleanHolder clickable, LinearLayout download, int type) {
        this.type = type;
        this.label = sizeText;
        this.source = context;
        this.target = progressBar;
        this.state = clickable;
        this.output = download;
    }

    /**
     * The caller must pass objects whose runtime types match the casts of the chosen type,
     * otherwise run fails with a ClassCastException.
     */
    public UiUpdateTask(Object target, Object label, Object source, Serializable state, Object output, int type) {
        this.type = type;
        this.target = target;
        this.label = label;
        this.source = source;
        this.state = state;
        this.output = output;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object output = this.output;
        Serializable state = this.state;
        Object source = this.source;
        Object label = this.label;
        Object target = this.target;
        switch (type) {
            case 0: {
                ProgressBar progressBar = (ProgressBar) target;
                TextView textView = (TextView) label;
                Context context = (Context) source;
                // The holder object is shared with whoever built this task, so the true written
                // below is visible through their reference too.
                BooleanHolder booleanHolder = (BooleanHolder) state;
                LinearLayout download = (LinearLayout) output;
                progressBar.setProgress(0);
                textView.setText(context.getString(R.string.failed));
                booleanHolder.value = true;
                download.setBackgroundResource(R.drawable.buttons);
                return;
            }
            case 1: {
                ProgressBar progressBar = (ProgressBar) target;
                TextView textView = (TextView) label;
                Context context = (Context) source;
                BooleanHolder booleanHolder = (BooleanHolder) state;
                LinearLayout download = (LinearLayout) output;
                progressBar.setProgress(0);
                textView.setText(context.getString(R.string.success));
                booleanHolder.value = true;
                download.setBackgroundResource(R.drawable.buttons);
                return;
            }
            // Cases 2 and 3 reach the same end state as case 0; only the order of the text and
            // progress updates differs.
            case 2: {
                TextView textView = (TextView) label;
                Context context = (Context) source;
                ProgressBar progressBar = (ProgressBar) target;
                BooleanHolder booleanHolder = (BooleanHolder) state;
                LinearLayout download = (LinearLayout) output;
                textView.setText(context.getString(R.string.failed));
                progressBar.setProgress(0);
                booleanHolder.value = true;
                download.setBackgroundResource(R.drawable.buttons);
                return;
            }
            case 3: {
                TextView textView = (TextView) label;
                Context context = (Context) source;
                ProgressBar progressBar = (ProgressBar) target;
                BooleanHolder booleanHolder = (BooleanHolder) state;
                LinearLayout download = (LinearLayout) output;
                textView.setText(context.getString(R.string.failed));
                progressBar.setProgress(0);
                booleanHolder.value = true;
                download.setBackgroundResource(R.drawable.buttons);
                return;
            }
            // The default branch expects the fragment in target, a String array of names in label,
            // a list of ApplicationInfo in source, a list of AppEntry in state and a boolean array
            // in output. All of these are read at the same index, so every one needs at least
            // names.length entries.
            default: {
                AppsFragment appsFragment = (AppsFragment) target;
                String[] names = (String[]) label;
                List installedApps = (List) source;
                ArrayList filter = (ArrayList) state;
                boolean[] checkedItems = (boolean[]) output;
                RecyclerView recyclerView = AppsFragment.recyclerApps;
                // The default SMS package can be null; Objects.equals below then matches only a
                // null packageName.
                String defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(appsFragment.requireContext());
                ArrayList appItems = appsFragment.appItems;
                // All four lists are cleared first, so each run replaces the previous contents
                // instead of adding to them.
                appItems.clear();
                ArrayList appInfos = appsFragment.appInfos;
                appInfos.clear();
                ArrayList allowedPackages = appsFragment.allowedPackages;
                allowedPackages.clear();
                ArrayList selectedPackages = appsFragment.selectedPackages;
                selectedPackages.clear();
                for (int index = 0; index < names.length; index++) {
                    // The position is taken from the loop, so a repeated name keeps its own
                    // package, filter entry and checked state.
                    String name = names[index];
                    // If the entry at index 3 is the default SMS app and also this app's own
                    // package, index 3 is skipped in all four lists. When the fragment has no
                    // activity, ownPackage is null and the SMS app is kept.
                    if (Objects.equals(((ApplicationInfo) installedApps.get(index)).packageName, defaultSmsPackage)) {
                        String smsPackage = ((ApplicationInfo) installedApps.get(index)).packageName;
                        Activity activity = appsFragment.getActivity();
                        Context application;
                        String ownPackage;
                        if (activity != null && (application = activity.getApplication()) != null) {
                            ownPackage = application.getPackageName();
                        } else {
                            ownPackage = null;
                        }
                        // The default SMS app is left out when it is this app itself
                        if (Objects.equals(smsPackage, ownPackage)) {
                            continue;
                        }
                    }
                    String packageName = ((ApplicationInfo) installedApps.get(index)).packageName;
                    int level = ((AppEntry) filter.get(index)).icon;
                    boolean checked = checkedItems[index];
                    ArrayList details = ((AppEntry) filter.get(index)).values;
                    appItems.add(new AppInfo(name, packageName, level, checked, details));
                    // selectedPackages receives every kept package, checked or not. appInfos and
                    // allowedPackages receive only checked entries, and allowedPackages takes the
                    // package name from the filter entry rather than from ApplicationInfo.
                    selectedPackages.add(((ApplicationInfo) installedApps.get(index)).packageName);
                    if (checkedItems[index]) {
                        appInfos.add(filter.get(index));
                        allowedPackages.add(((AppEntry) filter.get(index)).packageName);
                    }
                }
                // Only appItems is sorted, so after this call its positions no longer need to line
                // up with selectedPackages, appInfos or allowedPackages.
                ListSorter.sort(appItems, ComparisonUtil.comparatorOf(SortPrefs.sortField, SortPrefs.sortOrder));
                AppListAdapter appListAdapter = appsFragment.appsAdapter;
                appListAdapter.updateApps(appItems);
                Logger.log(new Object[0]);
                appsFragment.loadingStarted = false;
                b_2 binding = appsFragment.binding;
                // A null binding skips the view changes; the lists and adapter have already been
                // updated by then.
                View loadingLayout = binding != null ? (LinearLayout) binding.e : null;
                if (loadingLayout != null) {
                    loadingLayout.setVisibility(View.GONE);
                }
                b_2 binding2 = appsFragment.binding;
                View searchText = binding2 != null ? (EditText) binding2.b : null;
                if (searchText != null) {
                    searchText.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
    }
}
