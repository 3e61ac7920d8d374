/*
 * Shows a page of text with a progress bar. onCreateView inflates the layout, keeps its text view
 * and progress bar in a binding, and makes links in the text respond to taps. On each resume the
 * fragment logs, shows the progress bar, reads the "app_language" preference (default "en") and
 * starts a new thread that runs a task given this fragment and the language. The binding exists
 * only between view creation and view destruction, so code that reaches views through the field
 * must allow for null.
 */
package com.cyrevia.chronos.fragments;

import android.content.SharedPreferences;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyrevia.chronos.MainActivity;
import com.cyrevia.chronos.R;

import refs.DialogRef;

import d0.Checksum;

import prefs.PrefsUtil;

import logging.LoggerHolder;

import binding.FragmentTextBinding;

import fragment.Fragment;

import app.logging.Logger2;

import tasks.ReminderTask;

import kotlin.jvm.internal.Intrinsics;

public final class TextFragment extends Fragment {
    public FragmentTextBinding binding;

    public static String pendingText = "";

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_text, container, false);
        int id = R.id.aboutText;
        // Each required view is looked up in turn. id is reassigned before every lookup, so if one
        // is absent the exception at the end names that view's resource.
        TextView textView = (TextView) Checksum.findViewById(inflate, id);
        if (textView != null) {
            id = R.id.loader;
            ProgressBar progressBar = (ProgressBar) Checksum.findViewById(inflate, id);
            if (progressBar != null) {
                FrameLayout frameLayout = (FrameLayout) inflate;
                this.binding = new FragmentTextBinding(frameLayout, textView, progressBar, 22, 0);
                Intrinsics.checkNotNullExpressionValue(frameLayout, "getRoot(...)");
                FragmentTextBinding fragmentTextBinding = this.binding;
                TextView aboutText = fragmentTextBinding != null ? fragmentTextBinding.aboutText : null;
                if (aboutText != null) {
                    // Without a link movement method, links in the text would render but would not
                    // react to taps.
                    aboutText.setMovementMethod(LinkMovementMethod.getInstance());
                }
                return frameLayout;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the null checks, such as those in onResume, skip views that no
        // longer exist.
        this.binding = null;
    }


    @Override
    public final void onResume() {
        super.onResume();

        Logger2 logger = LoggerHolder.logger;
        // the page name is computed but not passed on to the logger
        MainActivity.pageType.name();
        Object[] args = new Object[0];
        // null check on the logger instance
        logger.getClass();
        Logger2.log(args);

        FragmentTextBinding binding = this.binding;
        ProgressBar loader = binding != null ? binding.loader : null;
        if (loader != null) {
            loader.setVisibility(View.VISIBLE);
        }
        SharedPreferences preferences = PrefsUtil.getPreferences(requireContext());
        DialogRef language = new DialogRef();
        // The language is put in a holder object and handed, with this fragment, to a task on a
        // new thread, so the task runs off the main thread after the loader is visible.
        language.value = String.valueOf(preferences.getString("app_language", "en"));
        Thread thread = new Thread(new ReminderTask(17, this, language));
        thread.start();
    }

}
