/*
 * Holds the views of the fragment_watch layout in one object so screen code reaches them through
 * fields instead of repeated id lookups. inflate creates the layout without attaching it, attaches
 * it to parent through addView only when attachToParent is set, and hands the root to bind. bind
 * looks up each of the twenty-three children by id, casts it to the field's type and passes it to
 * the constructor, which stores every view as given. The root must be a FrameLayout, the switches
 * come from two toggle libraries, and a missing id leaves its field null.
 */
package com.cyrevia.chronos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevia.chronos.R;
import com.github.angads25.toggle.widget.LabeledSwitch;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

/**
 * View binding for fragment_watch: the paired watch, pairing and scan views, the watch settings
 * and the rows that open the other watch screens.
 */
public final class FragmentWatchBinding {

    /**
     * The layout's root as cast in bind; getRoot returns it.
     */
    public final FrameLayout rootView;

    public final LinearLayout watchInfo;

    public final TextView watchName;

    public final TextView watchVersion;

    public final LinearLayout findWatch;

    public final LinearLayout pairDevice;

    public final LinearLayout searchLayout;

    public final TextView scanText;

    public final ProgressBar scanProgress;

    public final RecyclerView devicesList;

    /**
     * rtwState and mtuState below are LabeledSwitch widgets from the angads25 toggle library, cast
     * in bind from the views under their ids.
     */
    public final LabeledSwitch rtwState;

    public final LinearLayout rtwSettings;

    public final LinearLayout watchLanguage;

    public final TextView watchLanguageText;

    /**
     * unitsType, tempType and clockType are ToggleSwitch widgets from the llollox library; bind
     * casts them the same way.
     */
    public final ToggleSwitch unitsType;

    public final ToggleSwitch tempType;

    public final ToggleSwitch clockType;

    public final LabeledSwitch mtuState;

    public final LinearLayout measureView;

    public final TextView measureText;

    public final LinearLayout contactsView;

    public final TextView contactsText;

    public final LinearLayout iotLayout;

    public final LinearLayout resetWatch;

    /**
     * Stores each view exactly as passed, with no null checks; bind is the usual way to build one.
     */
    public FragmentWatchBinding(
        FrameLayout rootView,
        LinearLayout watchInfo,
        TextView watchName,
        TextView watchVersion,
        LinearLayout findWatch,
        LinearLayout pairDevice,
        LinearLayout searchLayout,
        TextView scanText,
        ProgressBar scanProgress,
        RecyclerView devicesList,
        LabeledSwitch rtwState,
        LinearLayout rtwSettings,
        LinearLayout watchLanguage,
        TextView watchLanguageText,
        ToggleSwitch unitsType,
        ToggleSwitch tempType,
        ToggleSwitch clockType,
        LabeledSwitch mtuState,
        LinearLayout measureView,
        TextView measureText,
        LinearLayout contactsView,
        TextView contactsText,
        LinearLayout iotLayout,
        LinearLayout resetWatch
    ) {
        this.rootView = rootView;
        this.watchInfo = watchInfo;
        this.watchName = watchName;
        this.watchVersion = watchVersion;
        this.findWatch = findWatch;
        this.pairDevice = pairDevice;
        this.searchLayout = searchLayout;
        this.scanText = scanText;
        this.scanProgress = scanProgress;
        this.devicesList = devicesList;
        this.rtwState = rtwState;
        this.rtwSettings = rtwSettings;
        this.watchLanguage = watchLanguage;
        this.watchLanguageText = watchLanguageText;
        this.unitsType = unitsType;
        this.tempType = tempType;
        this.clockType = clockType;
        this.mtuState = mtuState;
        this.measureView = measureView;
        this.measureText = measureText;
        this.contactsView = contactsView;
        this.contactsText = contactsText;
        this.iotLayout = iotLayout;
        this.resetWatch = resetWatch;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Builds the binding from a fresh inflation of fragment_watch.
     */
    public static FragmentWatchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachment off so bind always receives the layout's own root rather than
        // the parent.
        View root = inflater.inflate(R.layout.fragment_watch, parent, false);
        if (attachToParent) {
            // Attaching needs a non-null parent; with attachToParent false the caller adds the
            // root itself.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Arguments are passed by position, so their order must match the constructor's parameters;
     * many share a type, such as the LinearLayout and TextView rows, so swapping two of them still
     * compiles but binds the wrong view.
     */
    public static FragmentWatchBinding bind(View root) {
        return new FragmentWatchBinding(
            (FrameLayout) root,
            (LinearLayout) root.findViewById(R.id.watchInfo),
            (TextView) root.findViewById(R.id.watchName),
            (TextView) root.findViewById(R.id.watchVersion),
            (LinearLayout) root.findViewById(R.id.findWatch),
            (LinearLayout) root.findViewById(R.id.pairDevice),
            (LinearLayout) root.findViewById(R.id.searchLayout),
            (TextView) root.findViewById(R.id.scanText),
            (ProgressBar) root.findViewById(R.id.scanProgress),
            (RecyclerView) root.findViewById(R.id.devicesList),
            (LabeledSwitch) root.findViewById(R.id.rtwState),
            (LinearLayout) root.findViewById(R.id.rtwSettings),
            (LinearLayout) root.findViewById(R.id.watchLanguage),
            (TextView) root.findViewById(R.id.watchLanguageText),
            (ToggleSwitch) root.findViewById(R.id.unitsType),
            (ToggleSwitch) root.findViewById(R.id.tempType),
            (ToggleSwitch) root.findViewById(R.id.clockType),
            (LabeledSwitch) root.findViewById(R.id.mtuState),
            (LinearLayout) root.findViewById(R.id.measureView),
            (TextView) root.findViewById(R.id.measureText),
            (LinearLayout) root.findViewById(R.id.contactsView),
            (TextView) root.findViewById(R.id.contactsText),
            (LinearLayout) root.findViewById(R.id.iotLayout),
            (LinearLayout) root.findViewById(R.id.resetWatch)
        );
    }
}
