/*
 * Shows installed apps as a searchable RecyclerView and saves the chosen packages to shared
 * preferences. onCreateView inflates the layout, checks each required child view, builds the
 * binding and handles the one-time info text; onViewCreated then creates the adapter over
 * appItems, attaches the search watcher and configures the list. onResume adds the fragment to
 * AppListeners.listeners and, the first time, starts a background LoadTask while the loading
 * layout is shown; onPause removes it and may write the allowed packages back. The static
 * recyclerApps field exposes the live list, and onDestroyView clears it.
 */
package com.cyrevia.chronos.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.support.v4.media.b_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.AppListAdapter;
import pd.ArrayConvertKt;
import app.listeners.AppListener;
import events.AppListeners;
import fragment.Fragment;
import app.converters.AppHelpers;
import app.ui.AppClickHandler;
import app.ui.ClickDispatcher;
import app.ui.SearchWatcher;
import loading.LoadTask;
import logging.Logger;
import prefs.PrefsUtil;
import androidx.recyclerview.widget.RecyclerView.ItemAnimator;
import app.layout.ItemDecoration;
import app.watchface.AppEntry;
import d0.Checksum;

import com.cyrevia.chronos.R;

import java.util.ArrayList;

public final class AppsFragment extends Fragment implements AppListener {

    public b_2 binding;
    /**
     * Backing list handed to the AppListAdapter in onViewCreated.
     */
    public final ArrayList appItems = new ArrayList<>();
    /**
     * Read in onPause alongside appInfos: the position of a package string here picks the AppEntry
     * at the same position in appInfos, so appInfos must be at least as long as this list.
     */
    public final ArrayList allowedPackages = new ArrayList<>();
    public final ArrayList selectedPackages = new ArrayList<>();
    public final ArrayList appInfos = new ArrayList<>();
    /**
     * False until the first onResume starts the LoadTask; it decides whether onResume shows the
     * loading layout or the search field, and onPause saves packages only while it is false.
     */
    public boolean loadingStarted;

    public AppListAdapter appsAdapter;
    /**
     * Static, so it outlives the fragment; set in onViewCreated and cleared in onDestroyView only
     * when it still refers to this fragment's list.
     */
    public static RecyclerView recyclerApps;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Each lookup below first stores its ID in id, so when a view is missing the exception at
        // the end names the first one not found; a layout without recyclerAppsList passes the
        // first five checks and fails with that view's resource name.
        View view = inflater.inflate(R.layout.fragment_apps, container, false);
        int id = R.id.appSearch;
        EditText editText = (EditText) Checksum.findChildViewById(view, R.id.appSearch);
        if (editText != null) {
            id = R.id.clearSearch;
            LinearLayout clearSearch = (LinearLayout) Checksum.findChildViewById(view, R.id.clearSearch);
            if (clearSearch != null) {
                id = R.id.infoApps;
                TextView textView = (TextView) Checksum.findChildViewById(view, R.id.infoApps);
                if (textView != null) {
                    id = R.id.loadingLayout;
                    LinearLayout loadingLayout = (LinearLayout) Checksum.findChildViewById(view, R.id.loadingLayout);
                    if (loadingLayout != null) {
                        id = R.id.progressLoading;
                        ProgressBar progressBar = (ProgressBar) Checksum.findChildViewById(view, R.id.progressLoading);
                        if (progressBar != null) {
                            id = R.id.recyclerAppsList;
                            RecyclerView recyclerView = (RecyclerView) Checksum.findChildViewById(view, R.id.recyclerAppsList);
                            if (recyclerView != null) {
                                id = R.id.textLoading;
                                TextView textView2 = (TextView) Checksum.findChildViewById(view, R.id.textLoading);
                                if (textView2 != null) {
                                    FrameLayout root = (FrameLayout) (binding = new b_2((FrameLayout) view, editText,
                                            clearSearch, textView, loadingLayout, progressBar, recyclerView, textView2)).a;
                                    SharedPreferences sharedPreferences = PrefsUtil.getPreferences(requireContext());
                                    // The info text is shown only the first time
                                    if (!sharedPreferences.getBoolean("hide_app_info", false)) {
                                        sharedPreferences.edit().putBoolean("hide_app_info", true).apply();
                                    } else {
                                        b_2 currentBinding = binding;
                                        View infoApps;
                                        if (currentBinding != null) {
                                            infoApps = (TextView) currentBinding.d;
                                        } else {
                                            infoApps = null;
                                        }
                                        if (infoApps != null) {
                                            infoApps.setVisibility(View.GONE);
                                        }
                                    }
                                    b_2 currentBinding = binding;
                                    if (currentBinding != null) {
                                        View clearButton = (LinearLayout) currentBinding.c;
                                        if (clearButton != null) {
                                            clearButton.setOnClickListener(new ClickDispatcher(this, 0));
                                        }
                                    }
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; getResourceName turns the saved ID into
        // its full resource name for the message.
        String resPattern = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resPattern));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Only the list from this fragment's own binding is cleared, so if a newer instance has
        // already stored its list in the static field, that reference is kept.
        if (binding != null && recyclerApps == binding.g) {
            recyclerApps = null;
        }
        binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Paired with the add in onResume, so the fragment is registered only between a resume and
        // the next pause.
        AppListeners.listeners.remove(this);
        ArrayList listApps = new ArrayList<>();
        ArrayList allowed = allowedPackages;
        if (!allowed.isEmpty()) {
            for (String element : (ArrayList<String>) allowed) {
                // indexOf returns the first match, so for a duplicate package string the entry at
                // the first position is read again and its package name is added twice.
                int idx = allowed.indexOf(element);
                ArrayList infos = appInfos;
                listApps.add(((AppEntry) infos.get(idx)).getPackageName());
                ((AppEntry) infos.get(idx)).getPackageName();
                Logger.debug(new Object[0]);
            }
        }

        // The set is written only while loadingStarted is false; after onResume has set it and
        // started the LoadTask, this write is skipped. An empty allowedPackages writes an empty
        // set under the key.
        if (!loadingStarted) {
            AppHelpers.getSharedPreferences().edit()
                    .putStringSet("PREFS_KEY_ALLOWED_PACKAGES", ArrayConvertKt.toLinkedSet(listApps)).apply();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppListeners.listeners.add(this);
        View editText = null;
        // First pass: show the loading layout, hide the search field, set the flag so a later
        // resume takes the else branch, and run LoadTask on AsyncTask's shared thread pool rather
        // than the main thread.
        if (!loadingStarted) {
            b_2 currentBinding = binding;
            View linearLayout;
            if (currentBinding != null) {
                linearLayout = (LinearLayout) currentBinding.e;
            } else {
                linearLayout = null;
            }
            if (linearLayout != null) {
                linearLayout.setVisibility(View.VISIBLE);
            }
            b_2 searchBinding = binding;
            if (searchBinding != null) {
                editText = (EditText) searchBinding.b;
            }
            if (editText != null) {
                editText.setVisibility(View.GONE);
            }
            loadingStarted = true;
            AsyncTask.THREAD_POOL_EXECUTOR.execute(new LoadTask(requireContext()));
        } else {
            b_2 currentBinding = binding;
            View linearLayout;
            if (currentBinding != null) {
                linearLayout = (LinearLayout) currentBinding.e;
            } else {
                linearLayout = null;
            }
            if (linearLayout != null) {
                linearLayout.setVisibility(View.GONE);
            }
            b_2 searchBinding = binding;
            if (searchBinding != null) {
                editText = (EditText) searchBinding.b;
            }
            if (editText != null) {
                editText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onViewCreated() {
        super.onViewCreated();
        ArrayList items = appItems;
        AppClickHandler clickHandler = new AppClickHandler(this);
        Context context = requireContext();
        // The adapter gets appItems, an AppClickHandler for row taps and the context; it is built
        // here, after onCreateView, so binding is already set.
        appsAdapter = new AppListAdapter(items, clickHandler, context);
        b_2 searchBinding = binding;
        if (searchBinding != null) {
            TextView editText = (EditText) searchBinding.b;
            if (editText != null) {
                editText.addTextChangedListener(new SearchWatcher(0, this));
            }
        }

        b_2 currentBinding = binding;
        // Not null-checked: this step relies on onCreateView having just set binding.
        RecyclerView recyclerView = (RecyclerView) currentBinding.g;
        // The static field outlives this fragment instance and holds the most recently created
        // list until that list's view is destroyed.
        recyclerApps = recyclerView;

        RecyclerView appsRecycler = AppHelpers.getAppsRecycler();
        requireContext();
        // 1 is RecyclerView.VERTICAL, so the list scrolls top to bottom without reversing.
        appsRecycler.setLayoutManager(new LinearLayoutManager(appsRecycler.getContext(), 1, false));
        ItemDecoration itemDecoration = new ItemDecoration(AppHelpers.getAppsRecycler().getContext());
        AppHelpers.getAppsRecycler().addItemDecoration(itemDecoration);
        AppHelpers.getAppsRecycler().setNestedScrollingEnabled(false);
        RecyclerView list = AppHelpers.getAppsRecycler();
        list.getContext();
        list.setLayoutManager(new LinearLayoutManager(list.getContext(), 1, false));
        // Attaching appsAdapter shows appItems in the recycler returned by
        // AppHelpers.getAppsRecycler().
        list.setAdapter(appsAdapter);
        ItemAnimator itemAnimator = AppHelpers.getAppsRecycler().getItemAnimator();
        if (itemAnimator != null) {
            // A zero change duration makes updated rows redraw at once instead of running the item
            // animator's change animation.
            itemAnimator.setChangeDuration(0L);
        }
    }

}
