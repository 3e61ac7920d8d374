/*
 * Handles taps on dashboard cards, with the behavior picked by the integer action fixed at
 * construction. Actions 0 to 5 navigate through the fragment's NavController to the steps, sleep,
 * health or upload screens. Some of them first set static fields on HealthFragment or
 * UploadFragment, because several cases share one destination id. Action 6 marks the featured item
 * dismissed, writes it back, hides its card and logs an analytics event. Any other action logs a
 * click and opens the featured link with a VIEW intent. Every branch calls requireView or
 * requireContext, so the fragment must be attached when the tap arrives.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.binding.ChartsBinding;
import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.DashboardFragment;
import com.cyrevia.chronos.fragments.HealthFragment;
import com.cyrevia.chronos.fragments.UploadFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import nav.NavHelper;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonElement;

public final class DashboardClickListener implements View.OnClickListener {
    /**
     * Selector chosen by whoever creates the listener. Values 0 through 6 each have their own
     * case, and any other value, negative ones included, falls into the link-opening default
     * branch.
     */
    public final int action;
    public final DashboardFragment fragment;

    public DashboardClickListener(DashboardFragment dashboardFragment, int action) {
        this.action = action;
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        DashboardFragment dashboardFragment = this.fragment;
        switch (action) {
            case 0: {
                int goal = DashboardFragment.stepGoal;
                NavHelper.findNavController(dashboardFragment.requireView()).navigate(R.id.navigation_steps, null);
                return;
            }
            case 1: {
                int goal = DashboardFragment.stepGoal;
                NavHelper.findNavController(dashboardFragment.requireView()).navigate(R.id.navigation_sleep, null);
                return;
            }
            case 2: {
                int goal = DashboardFragment.stepGoal;
                // Cases 2, 3 and 4 navigate to the same health destination, so measureType (0, 1
                // or 2) is the only thing that tells them apart. It must be set before navigate is
                // called.
                HealthFragment.measureType = 0;
                NavHelper.findNavController(dashboardFragment.requireView()).navigate(R.id.navigation_health, null);
                return;
            }
            case 3: {
                int goal = DashboardFragment.stepGoal;
                HealthFragment.measureType = 1;
                NavHelper.findNavController(dashboardFragment.requireView()).navigate(R.id.navigation_health, null);
                return;
            }
            case 4: {
                int goal = DashboardFragment.stepGoal;
                HealthFragment.measureType = 2;
                NavHelper.findNavController(dashboardFragment.requireView()).navigate(R.id.navigation_health, null);
                return;
            }
            case 5: {
                int goal = DashboardFragment.stepGoal;
                // The upload screen is entered with verificationPending cleared and
                // selectedUploadType set to 2. Both are static, so they also overwrite whatever an
                // earlier visit left there.
                UploadFragment.verificationPending = false;
                UploadFragment.selectedUploadType = 2;
                NavHelper.findNavController(dashboardFragment.requireView()).navigate(R.id.navigation_upload, null);
                return;
            }
            case 6: {
                int goal = DashboardFragment.stepGoal;
                JsonObject featuredJson = dashboardFragment.featuredData;
                Boolean dismissedFlag = Boolean.TRUE;
                // dismissedFlag is Boolean.TRUE, so this always stores a JsonPrimitive.
                JsonElement dismissedValue = dismissedFlag == null ? JsonNull.INSTANCE : new JsonPrimitive(dismissedFlag);
                // JsonObject.add replaces any existing "dismissed" member, so repeated taps leave
                // a single true entry. featuredData must be non-null here, or this line throws
                // NullPointerException.
                featuredJson.add("dismissed", dismissedValue);
                // The flag is written out before the card is hidden, so it is stored even when the
                // view binding is already gone.
                DashboardFragment.writeFeatured(dashboardFragment.requireContext(), dashboardFragment.featuredData);
                ChartsBinding chartsBinding = dashboardFragment.binding;
                // binding is null once the fragment's view has been torn down. In that case the
                // card is simply not hidden and the rest of the branch still runs.
                View summaryPanel = chartsBinding != null ? chartsBinding.cardFeaturedContent : null;
                if (summaryPanel != null) {
                    summaryPanel.setVisibility(View.GONE);
                }
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(dashboardFragment.requireContext());
                Bundle bundle = new Bundle();
                // The event is logged with an empty Bundle, so it carries only its name and no
                // parameters.
                firebaseAnalytics.logEvent("featured_item_dismiss", bundle);
                return;
            }
            default: {
                int goal = DashboardFragment.stepGoal;
                String link;
                // The has check keeps get from returning null for a missing key. A link value that
                // is not a JSON primitive still makes getAsString throw.
                if (dashboardFragment.featuredData.has("link")) {
                    link = dashboardFragment.featuredData.get("link").getAsString();
                } else {
                    link = "https://social.example/watch_app";
                }
                FirebaseAnalytics firebaseAnalytics2 = FirebaseAnalytics.getInstance(dashboardFragment.requireContext());
                Bundle bundle2 = new Bundle();
                firebaseAnalytics2.logEvent("featured_item_click", bundle2);
                // If no installed app can handle the parsed URI, startActivity throws
                // ActivityNotFoundException.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(link));
                dashboardFragment.startActivity(intent);
                return;
            }
        }
    }
}
