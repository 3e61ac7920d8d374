/*
 * Handles clicks for a WeatherFragment's weather settings, with the branch chosen by the action
 * number. Action 0 builds the settings dialog from R.layout.weather_dialog, fills it from the
 * default preferences and wires its buttons: action 1 on the service icon, the default branch on
 * the GPS button, and other listeners for check, save, cancel and dismiss. While building the
 * dialog it stores gpsStatusView, fusedLocationClient and locationCallback on the fragment, and
 * the GPS branch needs gpsStatusView later. Action 1 opens the weather service's website, and the
 * default branch either starts a location request or sends the user to turn GPS on.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.adapters.IconSpinnerAdapter;
import app.chronos.callbacks.ActionClickListener;
import app.chronos.callbacks.DialogCancelListener;
import app.chronos.callbacks.DismissListener;
import app.chronos.callbacks.WeatherLocationCallback;
import app.tasks.ActionHandler;
import app.watchface.WatchFaceInfo;
import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.IconsFragment;
import com.cyrevia.chronos.fragments.WeatherFragment;
import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.gms.location.LocationServices;
import config.ConstantsHolder;
import refs.DialogRef;
import kotlin.jvm.internal.Intrinsics;
import prefs.PrefsUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

public final class WeatherClickListener implements View.OnClickListener {
    /**
     * 0 opens the settings dialog, 1 opens the website, and any other value handles the GPS
     * button.
     */
    public final int action;
    public final WeatherFragment fragment;

    public WeatherClickListener(WeatherFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                WeatherFragment weatherFragment = this.fragment;
                int i = WeatherFragment.defaultFlags;
                Intrinsics.checkNotNullParameter(weatherFragment, "this$0");
                AlertDialog.Builder builder = new AlertDialog.Builder(weatherFragment.requireContext());
                // Holds the dialog once it exists; the save and cancel listeners receive this
                // holder before builder.create() runs and read the dialog through it when clicked.
                final DialogRef dialogRef = new DialogRef();
                builder.setTitle(weatherFragment.getString(R.string.weather_settings));
                View inflate = weatherFragment.getLayoutInflater().inflate(R.layout.weather_dialog, null);
                LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.saveButton);
                LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.cancelButton);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.weatherApiIcon);
                LinearLayout linearLayout3 = (LinearLayout) inflate.findViewById(R.id.checkButton);
                EditText editText = (EditText) inflate.findViewById(R.id.queryText);
                EditText editText2 = (EditText) inflate.findViewById(R.id.apiText);
                LabeledSwitch labeledSwitch = (LabeledSwitch) inflate.findViewById(R.id.weatherEnable);
                LinearLayout linearLayout4 = (LinearLayout) inflate.findViewById(R.id.gpsButton);
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.weatherNotifyLayout);
                Spinner spinner = (Spinner) inflate.findViewById(R.id.weatherIcon);
                LabeledSwitch labeledSwitch2 = (LabeledSwitch) inflate.findViewById(R.id.weatherNotify);
                // Kept on the fragment rather than in a local because the GPS branch writes to it
                // later.
                weatherFragment.gpsStatusView = (TextView) inflate.findViewById(R.id.resultText);
                SharedPreferences defaultPrefs = PrefsUtil.getDefaultPrefs(weatherFragment.requireContext());
                // The query box shows the stored weather_query, or London when none is stored.
                editText.setText(defaultPrefs.getString("weather_query", "London"));
                String str = weatherFragment.defaultApiKey;
                // A null from preferences falls back to defaultApiKey; checkNotNull then throws
                // only if that is null too.
                String string = defaultPrefs.getString("weather_api_key", str);
                if (string == null) {
                    string = str;
                }
                Intrinsics.checkNotNull(string);
                // Only a key the user entered is shown, not the built-in default
                if (string.length() > 0 && !Intrinsics.areEqual(string, str)) {
                    editText2.setText(string);
                }
                TextView textView = weatherFragment.gpsStatusView;
                if (textView != null) {
                    textView.setText("Country: " + defaultPrefs.getString("weather_country", "") + "\nCity: " + defaultPrefs.getString("weather_city", ""));
                }
                // The spinner lists IconsFragment.enabledIcons, a static list taken as it is when
                // the dialog opens.
                final ArrayList arrayList = IconsFragment.enabledIcons;
                spinner.setAdapter(new IconSpinnerAdapter(weatherFragment.requireContext(), arrayList));
                // The stored icon id (3 when unset) is matched against each WatchFaceInfo id: with
                // enabled ids 1, 3 and 5 and a stored 5, position 2 is selected; with no match the
                // spinner keeps its default selection.
                int i2 = defaultPrefs.getInt("weather_icon", 3);
                Iterator it = arrayList.iterator();
                Object obj;
                do {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                } while (((WatchFaceInfo) obj).id != i2);
                WatchFaceInfo watchFaceInfo = (WatchFaceInfo) obj;
                int indexOf = watchFaceInfo != null ? arrayList.indexOf(watchFaceInfo) : -1;
                if (indexOf != -1) {
                    spinner.setSelection(indexOf);
                }
                // The notification row is visible only while weather is enabled, and the enable
                // switch's toggle listener is given that row.
                labeledSwitch.setOn(defaultPrefs.getBoolean("weather_enable", false));
                labeledSwitch2.setOn(defaultPrefs.getBoolean("weather_notification", false));
                if (labeledSwitch.isOn()) {
                    constraintLayout.setVisibility(View.VISIBLE);
                } else {
                    constraintLayout.setVisibility(View.GONE);
                }
                imageView.setOnClickListener(new WeatherClickListener(weatherFragment, 1));
                FragmentActivity requireActivity = weatherFragment.requireActivity();
                int i3 = ConstantsHolder.value;
                // A new fused location client and WeatherLocationCallback are made each time the
                // dialog opens; the callback gets the query field.
                weatherFragment.fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity);
                weatherFragment.locationCallback = new WeatherLocationCallback(1, weatherFragment, editText);
                labeledSwitch.setOnToggledListener(new ActionHandler(constraintLayout, 21));
                linearLayout4.setOnClickListener(new WeatherClickListener(weatherFragment, 2));
                // try-with-resources closes the asset stream; an IOException leaves the icon
                // without its image, and the dialog still opens.
                try (InputStream open = weatherFragment.requireContext().getAssets().open("weatherapi.png")) {
                    Intrinsics.checkNotNullExpressionValue(open, "open(...)");
                    imageView.setImageDrawable(Drawable.createFromStream(open, (String) null));
                } catch (IOException e) {
                }
                // The check button gets the key and query fields; the save button below also gets
                // both switches, the spinner and dialogRef.
                linearLayout3.setOnClickListener(new ActionClickListener(weatherFragment, editText2, editText, 15));
                builder.setView(inflate);
                final WeatherFragment weatherFragment2 = this.fragment;
                linearLayout.setOnClickListener(new DndSwitchClickListener(weatherFragment2, editText2, editText, labeledSwitch, spinner, labeledSwitch2, dialogRef, 6));
                linearLayout2.setOnClickListener(new DialogCancelListener(weatherFragment2, dialogRef));
                dialogRef.value = builder.create();
                // getWindow may return null, so the popup_dialog background is set only when a
                // window exists.
                Window window = ((AlertDialog) dialogRef.value).getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(R.drawable.popup_dialog);
                }
                ((AlertDialog) dialogRef.value).setOnDismissListener(new DismissListener(weatherFragment2, 6));
                ((AlertDialog) dialogRef.value).show();
                return;
            case 1:
                WeatherFragment weatherFragment3 = this.fragment;
                int i4 = WeatherFragment.defaultFlags;
                Intrinsics.checkNotNullParameter(weatherFragment3, "this$0");
                // ACTION_VIEW with a web URI lets the system choose an app to show the service's
                // page.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://www.weatherapi.com/"));
                weatherFragment3.startActivity(intent);
                return;
            default:
                WeatherFragment weatherFragment4 = this.fragment;
                int i5 = WeatherFragment.defaultFlags;
                Intrinsics.checkNotNullParameter(weatherFragment4, "this$0");
                // GPS off: opens the location source settings with gpsSettingsRequestCode, so the
                // result comes back under that code, and no location request starts now.
                if (!((LocationManager) weatherFragment4.locationManager.getValue()).isProviderEnabled("gps")) {
                    weatherFragment4.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), weatherFragment4.gpsSettingsRequestCode);
                    return;
                }
                // GPS on: action 0 sets gpsStatusView when it builds the dialog holding the GPS
                // button; checkNotNull throws if it is still null.
                TextView textView2 = weatherFragment4.gpsStatusView;
                Intrinsics.checkNotNull(textView2);
                textView2.setText(weatherFragment4.getString(R.string.get_gps));
                weatherFragment4.requestLocation();
                return;
        }
    }
}
