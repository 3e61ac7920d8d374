package app.dashboard;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import app.binding.HomeBinding;
import app.converters.HttpResult;
import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.DeveloperFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The answer of the dials server to a developer-name check (kind 5), called with the HTTP result
 * or null when the call failed. A status 200 answer with "success": true accepts the name: it is
 * kept with the watch address (dev_username, dev_mac) and the verification code row is shown.
 * Any other answer shows that the name is not available and brings the check button back. The
 * views are changed on the UI thread.
 */
public final class ResultCallback implements Function1<HttpResult, Unit> {
    public final SharedPreferences preferences;
    public final String username;
    public final DeveloperFragment fragment;
    public final int kind;

    public ResultCallback(SharedPreferences preferences, String username, DeveloperFragment fragment, int kind) {
        this.preferences = preferences;
        this.username = username;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(HttpResult result) {
        boolean accepted = false;
        if (result != null && result.a.d == 200 && result.b != null) {
            try {
                JsonElement success = JsonParser.parseString(result.b.string()).getAsJsonObject().get("success");
                accepted = success != null && success.getAsBoolean();
            } catch (Exception ignored) {
                accepted = false;
            }
        }
        if (accepted) {
            preferences.edit().putString("dev_username", username).putString("dev_mac", fragment.watchAddress).apply();
        }
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return Unit.INSTANCE;
        }
        final boolean nameAccepted = accepted;
        activity.runOnUiThread(() -> {
            HomeBinding binding = fragment.binding;
            if (binding == null) {
                return;
            }
            ((TextView) binding.emptyView).setText(fragment.getString(nameAccepted ? R.string.username_ok : R.string.username_taken));
            if (nameAccepted) {
                binding.leftPanel.setVisibility(View.VISIBLE);
                binding.navigationBar.setVisibility(View.VISIBLE);
            } else {
                binding.rightPanel.setVisibility(View.VISIBLE);
            }
        });
        return Unit.INSTANCE;
    }
}
