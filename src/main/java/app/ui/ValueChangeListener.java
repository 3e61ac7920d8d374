/*
 * Reacts to an integer from the kd.g_2 callback in three modes chosen at construction. Modes 0 and
 * 1 store a unit preference, update the matching static on ForegroundService and send both units
 * with the user profile from DbHandler, so each send carries the new value plus the other unit as
 * last stored in its static. Every other mode switches the HealthFragment to a measurement type:
 * it stops a running measurement, resets the labels and replaces the fragment's list with the
 * records DbHandler returns for that type before refreshing the adapter.
 */
package app.ui;

import android.content.SharedPreferences;
import android.widget.TextView;

import app.chronos.support.DbHandler;
import databinding.HealthBinding;
import app.model.UserProfile;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.HealthFragment;
import com.cyrevia.chronos.services.ForegroundService;

import java.util.ArrayList;

/** Listens for toggle value changes. */
public final class ValueChangeListener implements kd.g_2 {

    public final int mode;
    public final Object target;
    /**
     * Used in every mode: for the user profile in modes 0 and 1, and as the source of health
     * records otherwise.
     */
    public final DbHandler source;

    public ValueChangeListener(Object target, DbHandler source, int requestCode) {
        this.mode = requestCode;
        this.target = target;
        this.source = source;
    }

    @Override
    public void a(int value) {
        switch (mode) {
            case 0 -> {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) target;
                // Stored as a boolean: only value 1 gives true, so 0, 2 or negatives all store
                // false, while the units static keeps the exact integer.
                editor.putBoolean("units", value == 1);
                UserProfile profile = source.getUserProfile();
                // The static is set before sendUnits, so a later temperature change in mode 1
                // sends this value along with it.
                ForegroundService.units = value;
                new ForegroundService().sendUnits(profile, value, ForegroundService.temperatureUnit);
                // The preference edit is applied only after the units are sent; apply() writes in
                // the background.
                editor.apply();
            }
            case 1 -> {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) target;
                editor.putInt("temperature", value);
                UserProfile profile = source.getUserProfile();
                ForegroundService.temperatureUnit = value;
                // Sends the stored ForegroundService.units together with the new temperature
                // value, mirroring mode 0.
                new ForegroundService().sendUnits(profile, ForegroundService.units, value);
                editor.apply();
            }
            default -> {
                // The static type is set first, for every value, including ones that fall to the
                // fallback branch below.
                HealthFragment.measureType = value;
                HealthFragment healthFragment = (HealthFragment) target;
                // A running measurement is stopped and its flag cleared before the data shown is
                // switched.
                if (healthFragment.measuring) {
                    healthFragment.stopMeasurement();
                    healthFragment.measuring = false;
                }
                TextView titleView = null;
                HealthBinding binding = healthFragment.binding;
                TextView measureView;
                if (binding != null) {
                    measureView = (TextView) binding.clientProvider;
                } else {
                    measureView = null;
                }
                if (measureView != null) {
                    measureView.setText(healthFragment.w(R.string.measure));
                }

                // Clears the current list object in place before the field is pointed at the new
                // records below.
                healthFragment.items.clear();
                ArrayList records;
                // Values map to records as 0 heart rates, 1 blood pressures, 2 SpO2, 3
                // temperatures, 4 immunity; the all button is shown for 0 to 2 and hidden for
                // every other value.
                if (value != 0) {
                    if (value != 1) {
                        if (value != 2) {
                            if (value != 3) {
                                if (value != 4) {
                                    // Any value outside 0 to 4, e.g. 7 or -1, blanks the title,
                                    // hides the all button and still loads heart rates, unlike
                                    // value 0, which shows the hrm title and the button.
                                    HealthBinding currentBinding = healthFragment.binding;
                                    if (currentBinding != null) {
                                        titleView = (TextView) currentBinding.jsonProvider;
                                    }

                                    if (titleView != null) {
                                        titleView.setText("");
                                    }

                                    healthFragment.updateAllButtonVisibility(false);
                                    records = source.getHeartRates();
                                } else {
                                    HealthBinding currentBinding = healthFragment.binding;
                                    if (currentBinding != null) {
                                        titleView = (TextView) currentBinding.jsonProvider;
                                    }

                                    if (titleView != null) {
                                        titleView.setText(healthFragment.w(R.string.immunity));
                                    }

                                    healthFragment.updateAllButtonVisibility(false);
                                    records = source.getImmunity();
                                }
                            } else {
                                HealthBinding currentBinding = healthFragment.binding;
                                if (currentBinding != null) {
                                    titleView = (TextView) currentBinding.jsonProvider;
                                }

                                if (titleView != null) {
                                    titleView.setText(healthFragment.w(R.string.temperature));
                                }

                                healthFragment.updateAllButtonVisibility(false);
                                // Temperatures are fetched with the fragment's current celsius
                                // flag, so the list follows that setting.
                                records = source.getTemperatures(healthFragment.celsius);
                            }
                        } else {
                            HealthBinding currentBinding = healthFragment.binding;
                            if (currentBinding != null) {
                                titleView = (TextView) currentBinding.jsonProvider;
                            }

                            if (titleView != null) {
                                titleView.setText(healthFragment.w(R.string.sp02));
                            }

                            healthFragment.updateAllButtonVisibility(true);
                            records = source.getSpo2();
                        }
                    } else {
                        HealthBinding currentBinding = healthFragment.binding;
                        if (currentBinding != null) {
                            titleView = (TextView) currentBinding.jsonProvider;
                        }

                        if (titleView != null) {
                            titleView.setText(healthFragment.w(R.string.bph));
                        }

                        healthFragment.updateAllButtonVisibility(true);
                        records = source.getBloodPressures();
                    }
                } else {
                    HealthBinding currentBinding = healthFragment.binding;
                    if (currentBinding != null) {
                        titleView = (TextView) currentBinding.jsonProvider;
                    }

                    if (titleView != null) {
                        titleView.setText(healthFragment.w(R.string.hrm));
                    }

                    healthFragment.updateAllButtonVisibility(true);
                    records = source.getHeartRates();
                }

                // The field now refers to the list DbHandler returned, and that same list is
                // handed to the adapter.
                healthFragment.items = records;
                healthFragment.adapter.updateData(healthFragment.items);
            }
        }

    }
}
