package com.cyrevia.chronos.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.CardListAdapter;
import app.binding.HomeBinding;
import app.ui.AboutLinkListener;
import app.ui.FragmentCallbackAdapter;
import app.watchface.Supporter;

import c0.q_2;

import app.layout.ItemDecoration;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.widgets.ClockView;

import d0.f_2;

import e7.a_2;

import i2.z_2;

import java.util.ArrayList;
import java.util.Calendar;
import kotlin.jvm.internal.Intrinsics;


public final class AboutFragment extends z_2 {
    public static final int initialValue = 0;
    /**
     * Holds every view found in F. It is null before F assigns it and after H clears it, which is
     * why each later read in F checks it for null.
     */
    public HomeBinding binding;


    /**
     * Sets w0 and drops the binding, so the fragment keeps no reference to the inflated views
     * after this call.
     */
    @Override
    public final void H() {
        this.w0 = true;
        this.binding = null;
    }

    /**
     * Only sets w0; unlike H it leaves binding in place.
     */
    @Override
    public final void N() {
        this.w0 = true;
    }


    /**
     * Inflates the layout, checks for each required child and builds the binding, then attaches
     * text, listeners and the list. It returns the inflated root, or throws NullPointerException
     * as soon as an id is missing.
     */
    @Override
    public final View F(final LayoutInflater inflater, final ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passing false for attachToRoot means the inflated tree is not added to viewGroup here.
        // The caller attaches the returned root.
        final View inflate = inflater.inflate(R.layout.fragment_about, viewGroup, false);
        // Each id is resolved through f_2.C on the inflated tree, and a null result throws with
        // the resource name of that id. A layout that lacks any of these ids therefore fails here,
        // not on a later click. The local variable names often differ from the ids they hold
        // (binaryView holds R.id.authorInfo), so the R.id constant on the right is what is looked
        // up.
        final int id_about = R.id.appIcon;

        final ImageView appIcon = (ImageView) f_2.C(inflate, id_about);
        if (appIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id_about)));
        }
        final int layout = R.id.appInfo;

        final LinearLayout appInfo = (LinearLayout) f_2.C(inflate, layout);
        if (appInfo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(layout)));
        }
        final int binaryView = R.id.authorInfo;

        final TextView authorInfo = (TextView) f_2.C(inflate, binaryView);
        if (authorInfo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(binaryView)));
        }
        final int card = R.id.binaryView;

        final LinearLayout binaryView2 = (LinearLayout) f_2.C(inflate, card);
        if (binaryView2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(card)));
        }
        final int btn = R.id.cardAbout;

        final LinearLayout cardAbout = (LinearLayout) f_2.C(inflate, btn);
        if (cardAbout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(btn)));
        }
        final int card2 = R.id.cardAppSettings;

        final LinearLayout cardAppSettings = (LinearLayout) f_2.C(inflate, card2);
        if (cardAppSettings == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(card2)));
        }
        final int appIconView = R.id.cardSupporters;

        final ConstraintLayout cardSupporters = (ConstraintLayout) f_2.C(inflate, appIconView);
        if (cardSupporters == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(appIconView)));
        }
        final int appInfoView = R.id.clockView;

        final ClockView clockView = (ClockView) f_2.C(inflate, appInfoView);
        if (clockView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(appInfoView)));
        }
        final int authorInfoView = R.id.forumView;

        final LinearLayout forumView = (LinearLayout) f_2.C(inflate, authorInfoView);
        if (forumView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(authorInfoView)));
        }
        final int binaryViewView = R.id.kofiView;

        final LinearLayout kofiView = (LinearLayout) f_2.C(inflate, binaryViewView);
        if (kofiView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(binaryViewView)));
        }
        final int cardView = R.id.layout;

        final LinearLayout loadingBar = (LinearLayout) f_2.C(inflate, cardView);
        if (loadingBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(cardView)));
        }
        final int cardAboutView = R.id.paypalView;

        final LinearLayout paypalView = (LinearLayout) f_2.C(inflate, cardAboutView);
        if (paypalView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(cardAboutView)));
        }
        final int cardAppSettingsView = R.id.setupView;

        final LinearLayout setupView = (LinearLayout) f_2.C(inflate, cardAppSettingsView);
        if (setupView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(cardAppSettingsView)));
        }
        final int cardSupportersView = R.id.supporterRecycler;

        final RecyclerView supporterRecycler = (RecyclerView) f_2.C(inflate, cardSupportersView);
        if (supporterRecycler == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(cardSupportersView)));
        }
        final int chartLine = R.id.telegramView;

        final LinearLayout telegramView = (LinearLayout) f_2.C(inflate, chartLine);
        if (telegramView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(chartLine)));
        }
        final int chartView = R.id.translationView;

        final LinearLayout translationView = (LinearLayout) f_2.C(inflate, chartView);
        if (translationView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(chartView)));
        }
        final int chartYaxis = R.id.twitterView;

        final LinearLayout twitterView = (LinearLayout) f_2.C(inflate, chartYaxis);
        if (twitterView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(chartYaxis)));
        }
        final int compassOverlay = R.id.versionInfo;

        final TextView versionInfo = (TextView) f_2.C(inflate, compassOverlay);
        if (versionInfo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(compassOverlay)));
        }
        final int compassSettings = R.id.websiteView;

        final LinearLayout websiteView = (LinearLayout) f_2.C(inflate, compassSettings);
        // The last lookup inverts the pattern. The whole setup runs inside the non-null branch,
        // and a missing website view falls through to the throw at the end of the method.
        if (websiteView != null) {
            // The layout's root element must be a FrameLayout, or this cast throws
            // ClassCastException.
            FrameLayout root = (FrameLayout) inflate;
            // The argument order must match HomeBinding's constructor. The fields read below carry
            // the binding's own names (loadingBar, emptyView, leftPanel and so on), not the view
            // ids, so which view each field holds follows that constructor.
            this.binding = new HomeBinding(root, appIcon, appInfo, authorInfo, binaryView2, cardAbout, cardAppSettings, cardSupporters, clockView, forumView, kofiView, loadingBar, paypalView, setupView, supporterRecycler, telegramView, translationView, twitterView, versionInfo, websiteView);
            // picks the binding's root view; only the first case is ever taken
            switch (1) {
                case 1:
                    break;
                default:
                    root = (FrameLayout) (Object) loadingBar;
                    break;
            }
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            // The Kotlin intrinsic throws if the preferences object is null. Its value is not
            // kept.
            Intrinsics.checkNotNullExpressionValue(a_2.J(this.X()), "getDefaultSharedPreferences(...)");
            final Calendar instance = Calendar.getInstance();
            // Field 1 is Calendar.YEAR, so value is the current four-digit year in the default
            // time zone.
            final int value = instance.get(1);
            final HomeBinding homeScreen = this.binding;
            // Each read goes through the binding field again and is null-checked, so a null
            // binding skips that step instead of throwing.
            final TextView navigationBar = (homeScreen != null) ? ((TextView) homeScreen.navigationBar) : null;
            if (navigationBar != null) {
                navigationBar.setText("v3.7.6 (51)");
            }
            final HomeBinding homeScreen2 = this.binding;
            final TextView titleText = (homeScreen2 != null) ? homeScreen2.titleText : null;
            if (titleText != null) {
                titleText.setText("\u00a9" + value + " sampledev");
            }
            View link;
            final HomeBinding homeScreen3 = this.binding;
            if (homeScreen3 != null && (link = ((LinearLayout) homeScreen3.loadingBar)) != null) {
                // Each listener gets this fragment and its own index, eight link views here taking
                // 0 through 7. The action for each index is decided inside AboutLinkListener.
                link.setOnClickListener(new AboutLinkListener(this, 0));
            }
            final HomeBinding homeScreen4 = this.binding;
            if (homeScreen4 != null && (link = ((LinearLayout) homeScreen4.emptyView)) != null) {
                link.setOnClickListener(new AboutLinkListener(this, 1));
            }
            final HomeBinding homeScreen5 = this.binding;
            if (homeScreen5 != null && (link = homeScreen5.leftPanel) != null) {
                link.setOnClickListener(new AboutLinkListener(this, 2));
            }
            final HomeBinding homeScreen6 = this.binding;
            if (homeScreen6 != null && (link = ((LinearLayout) homeScreen6.chartView)) != null) {
                link.setOnClickListener(new AboutLinkListener(this, 3));
            }
            final HomeBinding homeScreen7 = this.binding;
            if (homeScreen7 != null && (link = homeScreen7.detailsPanel) != null) {
                link.setOnClickListener(new AboutLinkListener(this, 4));
            }
            final HomeBinding homeScreen8 = this.binding;
            if (homeScreen8 != null && (link = ((LinearLayout) homeScreen8.scrollContainer)) != null) {
                link.setOnClickListener(new AboutLinkListener(this, 5));
            }
            final HomeBinding homeScreen9 = this.binding;
            if (homeScreen9 != null && (link = homeScreen9.rightPanel) != null) {
                link.setOnClickListener(new AboutLinkListener(this, 6));
            }
            final HomeBinding homeScreen10 = this.binding;
            if (homeScreen10 != null && (link = ((LinearLayout) homeScreen10.donutView)) != null) {
                link.setOnClickListener(new AboutLinkListener(this, 7));
            }
            // Three Supporter entries, each given a name and two link strings. Either link may be
            // null, as in the first two entries, so code reading them must handle null. q_2.d
            // turns the array into the ArrayList the adapter takes.
            final ArrayList supporters = q_2.d(new Supporter[] { new Supporter("sampledev", "https://tips.example/sampledev", null), new Supporter("alex river", null, "https://tips.example/sampledev"), new Supporter("sam lake", "https://tips.example/sampledev", "https://tips.example/sampledev") });
            // The adapter shows the list and is given a FragmentCallbackAdapter built from this
            // fragment with index 0.
            final CardListAdapter cardListAdapter = new CardListAdapter(supporters, new FragmentCallbackAdapter(this, 0));
            final HomeBinding homeScreen11 = this.binding;
            RecyclerView recycler;
            Context context;
            // The context comes from the RecyclerView itself, so the theme that is checked is the
            // one in effect for that view.
            if (homeScreen11 != null && (recycler = (RecyclerView) homeScreen11.listView) != null) {
                context = recycler.getContext();
            }
            else {
                context = null;
            }
            // checks that the theme defines a list divider
            new Rect();
            // Reads the styled attributes listed in ItemDecoration.attributes from the theme.
            // getDrawable(0) inspects the first of them, and it returns null when the theme leaves
            // it unset.
            final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(ItemDecoration.attributes);
            if (obtainStyledAttributes.getDrawable(0) == null) {
                Log.w("DividerItem", "@android:attr/listDivider was not set in the theme used for this DividerItemDecoration. Please set that attribute all call setDrawable()");
            }
            // A TypedArray must be recycled once read, so that the framework can reuse it.
            obtainStyledAttributes.recycle();
            final HomeBinding homeScreen12 = this.binding;
            if (homeScreen12 != null) {
                recycler = (RecyclerView) homeScreen12.listView;
            }
            else {
                recycler = null;
            }
            if (recycler != null) {
                // Turning nested scrolling off stops the list from dispatching nested scroll
                // events to a scrolling parent, so the parent scrolls the page as a whole.
                recycler.setNestedScrollingEnabled(false);
            }
            this.X();
            // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps items in forward
            // order, first at the top.
            final LinearLayoutManager layoutManager = new LinearLayoutManager(this.X(), 1, false);
            final HomeBinding homeScreen13 = this.binding;
            if (homeScreen13 != null) {
                recycler = (RecyclerView) homeScreen13.listView;
            }
            else {
                recycler = null;
            }
            if (recycler != null) {
                // A RecyclerView lays out no items without a layout manager, so this call and the
                // adapter call below are both needed for the supporters to appear.
                recycler.setLayoutManager(layoutManager);
            }
            final HomeBinding homeScreen14 = this.binding;
            if (homeScreen14 != null) {
                recycler = (RecyclerView) homeScreen14.listView;
            }
            else {
                recycler = null;
            }
            if (recycler != null) {
                recycler.setAdapter(cardListAdapter);
            }
            final HomeBinding homeScreen15 = this.binding;
            if (homeScreen15 != null && (link = ((ClockView) homeScreen15.overlayView)) != null) {
                // The clock view and then the app icon get the last two indices, 8 and 9, which
                // continue the link numbering above.
                link.setOnClickListener(new AboutLinkListener(this, 8));
            }
            final HomeBinding homeScreen16 = this.binding;
            if (homeScreen16 != null && (link = ((ImageView) homeScreen16.headerView)) != null) {
                link.setOnClickListener(new AboutLinkListener(this, 9));
            }
            // Because the switch always takes its first case, this is the inflated FrameLayout and
            // not one of its children.
            return root;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(compassSettings)));
    }

    /**
     * Wraps s in an ACTION_VIEW intent whose data is the parsed URI. Uri.parse does not check the
     * string, so a malformed value only shows up when the intent is resolved.
     */
    public final void openUrl(final String s) {
        final Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(s));
        this.b0(intent);
    }
}
