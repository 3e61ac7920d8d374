/*
 * Shows stored heart-rate, blood-pressure, SpO2, temperature and immunity records from DbHandler
 * in a list, and lets the user start and stop measurements on a connected watch. The static
 * measureType decides two things: which list is loaded, and which start or stop command
 * toggleMeasurement and stopMeasurement send through ForegroundService. N loads the list and
 * registers the fragment with AppHelpers.addListener; L removes it again and stops any running
 * measurement. onWatchEvent reads incoming packets, shows readings through UI-thread tasks, stores
 * the nonzero values with the current time and reloads the list. The binding becomes null after H,
 * so view accesses check it first.
 */
package com.cyrevia.chronos.fragments;

import app.chronos.support.DbHandler;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.devices.WatchUtilsKt;

import c0.q_2;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.services.ForegroundService;
import com.google.android.gms.internal.firebase_auth_api.a_2;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

import prefs.PrefsUtil;

import i2.z_2;

import kotlin.text.Regex;
import tasks.BloodPressureUpdateTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import app.logging.Logger2;

import app.adapters.MultiDataAdapter;

import databinding.HealthBinding;

import app.ui.HealthTextUpdater;
import app.ui.HealthToggleClickListener;
import app.ui.HealthViewUpdater;
import app.ui.HeartRateUpdateTask;
import app.ui.ProgressAnimation;
import app.ui.ValueChangeListener;

import events.BluetoothEventListener;

import models.BloodPressureRecord;
import app.watchface.EventType;
import models.HeartRateRecord;
import models.Spo2Record;
import app.watchface.WatchConfig;
import app.watchface.WatchEvent;

import packets.EventData;

import events.EventBus;

import app.converters.AppHelpers;

import logging.LoggerHolder;

/**
 * Implements BluetoothEventListener, so onWatchEvent receives packets while the fragment is
 * registered, between N and L.
 */
public final class HealthFragment extends z_2 implements BluetoothEventListener {
    /**
     * Holds the views built in F. H sets it to null, and later code checks it because posted tasks
     * and watch events may still arrive after that.
     */
    public HealthBinding binding;
    /**
     * Static, so the chosen kind outlives any single fragment instance. In N's switch, 0 to 4
     * select the heart rate, blood pressure, SpO2, temperature and immunity lists; -1 falls to the
     * default there.
     */
    public static int measureType;
    /**
     * True when the stored temperature preference is 0 or missing; passed on to db.getTemperatures
     * whenever the temperature list is loaded.
     */
    public boolean celsius;
    /**
     * Becomes true only after a start command was sent successfully. stopMeasurement sends nothing
     * while it is false and never clears it itself, so callers reset it after calling
     * stopMeasurement.
     */
    public boolean measuring;

    /**
     * Created once in the constructor around items; N hands it each newly loaded list through
     * updateData instead of replacing it.
     */
    public final MultiDataAdapter adapter;
    /**
     * Rows for the selected kind; replaced by N and again by onWatchEvent after every data packet.
     */
    public ArrayList items;

    /**
     * Derived from the stored identifier string in F; updateAllButtonVisibility checks it to
     * decide whether the measure-all controls may appear.
     */
    public int deviceType;

    @Override
    public final View F(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_health, container, false);
        // id always holds the identifier of the view looked up last, so when a lookup returns null
        // the exception at the end names exactly that first missing view.
        int id = R.id.buttonAllText;
        TextView buttonAllText = (TextView) d0.f_2.C(view, id);
        if (buttonAllText != null) {
            id = R.id.buttonText;
            TextView buttonText = (TextView) d0.f_2.C(view, id);
            if (buttonText != null) {
                id = R.id.controlLayout;
                ConstraintLayout controlLayout = (ConstraintLayout) d0.f_2.C(view, id);
                if (controlLayout != null) {
                    id = R.id.measureAllButton;
                    LinearLayout measureAllButton = (LinearLayout) d0.f_2.C(view, id);
                    if (measureAllButton != null) {
                        id = R.id.measureButton;
                        LinearLayout measureButton = (LinearLayout) d0.f_2.C(view, id);
                        if (measureButton != null) {
                            id = R.id.measureCard;
                            LinearLayout measureCard = (LinearLayout) d0.f_2.C(view, id);
                            if (measureCard != null) {
                                id = R.id.progressBar;
                                ProgressBar progressBar = (ProgressBar) d0.f_2.C(view, id);
                                if (progressBar != null) {
                                    id = R.id.progressBarLoad;
                                    ProgressBar progressBarLoad = (ProgressBar) d0.f_2.C(view, id);
                                    if (progressBarLoad != null) {
                                        id = R.id.progressSteps;
                                        LinearLayout progressSteps = (LinearLayout) d0.f_2.C(view, id);
                                        if (progressSteps != null) {
                                            id = R.id.recyclerHealthList;
                                            RecyclerView recyclerHealthList = (RecyclerView) d0.f_2.C(view, id);
                                            if (recyclerHealthList != null) {
                                                id = R.id.valueHealth;
                                                TextView valueHealth = (TextView) d0.f_2.C(view, id);
                                                if (valueHealth != null) {
                                                    id = R.id.viewSelect;
                                                    ToggleSwitch viewSelect = (ToggleSwitch) d0.f_2.C(view, id);
                                                    if (viewSelect != null) {
                                                        // The inflated view itself is the root FrameLayout;
                                                        // it is passed into the binding and returned.
                                                        FrameLayout rootLayout = (FrameLayout) view;
                                                        this.binding = new HealthBinding(rootLayout, buttonAllText, buttonText, controlLayout, measureAllButton, measureButton, measureCard, progressBar, progressBarLoad, progressSteps, recyclerHealthList, valueHealth, viewSelect);
                                                        FrameLayout root = this.binding.getView();
                                                        // Preferences are read only here, so celsius and
                                                        // deviceType stay as they are until the view is
                                                        // built again.
                                                        SharedPreferences pref = PrefsUtil.getPrefs(X());
                                                        Context context = X();
                                                        DbHandler db = new DbHandler(context);
                                                        HealthBinding screen = this.binding;
                                                        RecyclerView recycler = screen != null ? screen.repositoryProvider : null;
                                                        if (recycler != null) {
                                                            recycler.setLayoutManager(new LinearLayoutManager(X()));
                                                        }

                                                        screen = this.binding;
                                                        recycler = screen != null ? screen.repositoryProvider : null;
                                                        if (recycler != null) {
                                                            recycler.setNestedScrollingEnabled(false);
                                                        }

                                                        screen = this.binding;
                                                        if (screen != null) {
                                                            recycler = screen.repositoryProvider;
                                                            if (recycler != null) {
                                                                recycler.setLayoutManager(new LinearLayoutManager(X()));
                                                                // The adapter built in the constructor is attached
                                                                // here, so later updateData calls from N show up in
                                                                // this list.
                                                                recycler.setAdapter(this.adapter);
                                                            }
                                                        }

                                                        // getInt falls back to 0, so a missing preference
                                                        // gives celsius = true.
                                                        this.celsius = pref.getInt("temperature", 0) == 0;
                                                        // The first three toggle entries are always present.
                                                        // Temp and Immune are appended only when the
                                                        // database already holds such records, so the switch
                                                        // shows three to five entries.
                                                        ArrayList data = q_2.d(new String[]{"HR", "BP", "SpO2"});
                                                        if (!db.getTemperatures(true).isEmpty()) {
                                                            data.add("Temp");
                                                        }

                                                        if (!db.getImmunity().isEmpty()) {
                                                            data.add("Immune");
                                                        }

                                                        screen = this.binding;
                                                        if (screen != null) {
                                                            ToggleSwitch toggle = screen.lazyJsonProvider;
                                                            if (toggle != null) {
                                                                toggle.setEntries(data);
                                                            }
                                                        }

                                                        // A missing identifier falls back to the literal
                                                        // default text; requireNonNull stops here if the
                                                        // stored value is null, before it is parsed.
                                                        String profile = pref.getString("identifier", "Not detected");
                                                        Objects.requireNonNull(profile);
                                                        ((WatchConfig) ForegroundService.watchState.value).getClass();
                                                        deviceType = WatchConfig.parseLastByte(profile);
                                                        Logger2 logger = LoggerHolder.logger;
                                                        Object[] args = new Object[0];
                                                        logger.getClass();
                                                        Logger2.logInfo(args);
                                                        screen = this.binding;
                                                        ToggleSwitch selector = screen != null ? screen.lazyJsonProvider : null;
                                                        if (selector != null) {
                                                            selector.setOnChangeListener(new ValueChangeListener(this, db, 2));
                                                        }

                                                        screen = this.binding;
                                                        LinearLayout button = screen != null ? screen.settingsProvider : null;
                                                        if (button != null) {
                                                            // The second argument, 0 or 1, selects which action
                                                            // each HealthToggleClickListener runs. These are the
                                                            // same two buttons whose visibility
                                                            // toggleMeasurement and stopMeasurement swap.
                                                            button.setOnClickListener(new HealthToggleClickListener(this, 0));
                                                        }

                                                        screen = this.binding;
                                                        button = screen != null ? screen.contextProvider : null;
                                                        if (button != null) {
                                                            button.setOnClickListener(new HealthToggleClickListener(this, 1));
                                                        }

                                                        return root;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup above returned null; getResourceName turns the numeric id
        // into a readable resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void H() {
        w0 = true;
        this.binding = null;
    }

    @Override
    public final void L() {
        w0 = true;
        ArrayList listeners = EventBus.listeners;
        AppHelpers.removeListener(this);
        if (this.measuring) {
            // stopMeasurement sends its stop command only while measuring is still true, so the
            // flag is cleared after the call, not before.
            this.stopMeasurement();
            this.measuring = false;
        }

        ForegroundService.isActive = false;
    }

    @Override
    public final void N() {
        w0 = true;
        int position = measureType;
        // Only positions 0 to 2 are restored. Any other value, including -1 and 3 or 4, checks
        // position 0.
        if (0 <= position && position < 3) {
            HealthBinding screen = this.binding;
            if (screen != null) {
                ToggleSwitch toggle = screen.lazyJsonProvider;
                if (toggle != null) {
                    toggle.setCheckedPosition(position);
                }
            }
        } else {
            HealthBinding screen = this.binding;
            if (screen != null) {
                ToggleSwitch toggle = screen.lazyJsonProvider;
                if (toggle != null) {
                    toggle.setCheckedPosition(0);
                }
            }
        }

        // The old list is emptied first; a fresh DbHandler query then replaces it.
        this.items.clear();
        DbHandler db = new DbHandler(X());
        TextView title = null;
        HealthBinding screen;
        ArrayList list;
        // Each case sets the card title, loads that kind's records and asks for the measure-all
        // controls only for heart rate, blood pressure and SpO2. Any other value, such as -1,
        // clears the title and loads heart rates.
        switch (measureType) {
            case 0:
                screen = this.binding;
                if (screen != null) {
                    title = screen.jsonProvider;
                }

                if (title != null) {
                    title.setText(w(R.string.hrm));
                }

                this.updateAllButtonVisibility(true);
                list = db.getHeartRates();
                break;
            case 1:
                screen = this.binding;
                if (screen != null) {
                    title = screen.jsonProvider;
                }

                if (title != null) {
                    title.setText(w(R.string.bph));
                }

                this.updateAllButtonVisibility(true);
                list = db.getBloodPressures();
                break;
            case 2:
                screen = this.binding;
                if (screen != null) {
                    title = screen.jsonProvider;
                }

                if (title != null) {
                    title.setText(w(R.string.sp02));
                }

                this.updateAllButtonVisibility(true);
                list = db.getSpo2();
                break;
            case 3:
                screen = this.binding;
                if (screen != null) {
                    title = screen.jsonProvider;
                }

                if (title != null) {
                    title.setText(w(R.string.temperature));
                }

                this.updateAllButtonVisibility(false);
                list = db.getTemperatures(this.celsius);
                break;
            case 4:
                screen = this.binding;
                if (screen != null) {
                    title = screen.jsonProvider;
                }

                if (title != null) {
                    title.setText(w(R.string.immunity));
                }

                this.updateAllButtonVisibility(false);
                list = db.getImmunity();
                break;
            default:
                screen = this.binding;
                if (screen != null) {
                    title = screen.jsonProvider;
                }

                if (title != null) {
                    title.setText("");
                }

                this.updateAllButtonVisibility(false);
                list = db.getHeartRates();
        }

        // items is replaced rather than refilled, and the adapter receives the same new list
        // through updateData.
        this.items = list;
        this.adapter.updateData(list);
        // Registration comes last, so events are delivered only after the list has been loaded.
        ForegroundService.isActive = true;
        ArrayList listeners = EventBus.listeners;
        AppHelpers.addListener(this);
    }

    /**
     * Switches between running and idle. When measuring, it stops and resets the progress views
     * and label. Otherwise it sends the start command for measureType and, if the command went
     * out, puts the buttons into stop mode.
     */
    public final void toggleMeasurement() {
        if (this.measuring) {
            // measuring is still true at this point, so stopMeasurement really sends its stop
            // command; the flag is cleared only after the views are reset.
            this.stopMeasurement();
            HealthBinding screen = this.binding;
            ProgressBar bar = screen != null ? screen.schedulerProvider : null;
            if (bar != null) {
                bar.setVisibility(View.INVISIBLE);
            }

            screen = this.binding;
            bar = screen != null ? screen.executorProvider : null;
            if (bar != null) {
                bar.setProgress(0);
            }

            screen = this.binding;
            TextView label = screen != null ? screen.clientProvider : null;
            if (label != null) {
                label.setText(w(R.string.measure));
            }

            this.measuring = false;
        } else {
            // Stays false for measureType 3, 4 or any value without a case, so those end in the
            // not-connected toast below.
            boolean sent = false;
            // -1 starts all measurements at once, 0..2 a single one
            switch (measureType) {
                case -1:
                    new ForegroundService();
                    // The last byte is 1 here and 0 in the matching stop command in
                    // stopMeasurement. sendData returns false when the command could not be
                    // sent; the measuring state then stays unchanged and a toast is shown instead.
                    sent = ForegroundService.sendData(WatchUtilsKt.toByteArray(171, 0, 4, 255, 50, 128, 1), false);
                    break;
                case 0:
                    new ForegroundService();
                    // The second-to-last value of each single command matches the kind that
                    // onWatchEvent handles in its 49 branch: 10 for heart rate here, 34 for blood
                    // pressure and 18 for SpO2 below.
                    sent = ForegroundService.sendData(WatchUtilsKt.toByteArray(171, 0, 4, 255, 49, 10, 1), false);
                    break;
                case 1:
                    new ForegroundService();
                    sent = ForegroundService.sendData(WatchUtilsKt.toByteArray(171, 0, 4, 255, 49, 34, 1), false);
                    break;
                case 2:
                    new ForegroundService();
                    sent = ForegroundService.sendData(WatchUtilsKt.toByteArray(171, 0, 4, 255, 49, 18, 1), false);
            }

            if (sent) {
                HealthBinding screen = this.binding;
                TextView label = screen != null ? screen.clientProvider : null;
                if (label != null) {
                    label.setText(w(R.string.stop_txt));
                }

                screen = this.binding;
                label = screen != null ? screen.wrappedProvider : null;
                if (label != null) {
                    label.setText(w(R.string.stop_txt));
                }

                // Set only after a successful send, so a failed start leaves the fragment idle.
                this.measuring = true;
                screen = this.binding;
                ProgressBar bar = screen != null ? screen.schedulerProvider : null;
                if (bar != null) {
                    // While a single measurement runs, only settingsProvider stays visible and
                    // contextProvider is hidden; measuring all (-1) shows only contextProvider.
                    bar.setVisibility(View.VISIBLE);
                }

                LinearLayout button;
                // The combined measurement gets a full progress bar animated over 60000 ms, plus a
                // HealthViewUpdater delayed by the same 60000 ms, so both finish at the same time.
                if (measureType == -1) {
                    screen = this.binding;
                    bar = screen != null ? screen.executorProvider : null;
                    if (bar != null) {
                        bar.setMax(100);
                    }

                    screen = this.binding;
                    bar = screen != null ? screen.executorProvider : null;
                    if (bar != null) {
                        bar.setProgress(100);
                    }

                    screen = this.binding;
                    label = screen != null ? screen.jsonProvider : null;
                    if (label != null) {
                        label.setText("--");
                    }

                    screen = this.binding;
                    button = screen != null ? screen.settingsProvider : null;
                    if (button != null) {
                        button.setVisibility(View.GONE);
                    }

                    screen = this.binding;
                    button = screen != null ? screen.contextProvider : null;
                    if (button != null) {
                        button.setVisibility(View.VISIBLE);
                    }

                    screen = this.binding;
                    Objects.requireNonNull(screen);
                    ProgressBar pbar = screen.executorProvider;
                    Animation anim = new ProgressAnimation(pbar);
                    anim.setDuration(60000L);
                    screen = this.binding;
                    if (screen != null) {
                        bar = screen.executorProvider;
                        if (bar != null) {
                            bar.startAnimation(anim);
                        }
                    }

                    // Posting through the main looper runs the task on the UI thread a minute
                    // after the start; the binding may be null by then.
                    Looper mainLooper = Looper.getMainLooper();
                    (new Handler(mainLooper)).postDelayed(new HealthViewUpdater(this, 1), 60000L);
                } else {
                    // A single measurement only blanks the value and swaps which button is
                    // visible; its result arrives later through onWatchEvent.
                    screen = this.binding;
                    label = screen != null ? screen.jsonProvider : null;
                    if (label != null) {
                        label.setText("--");
                    }

                    screen = this.binding;
                    button = screen != null ? screen.settingsProvider : null;
                    if (button != null) {
                        button.setVisibility(View.VISIBLE);
                    }

                    screen = this.binding;
                    button = screen != null ? screen.contextProvider : null;
                    if (button != null) {
                        button.setVisibility(View.GONE);
                    }
                }
            } else {
                // When the send fails, neither measuring nor any view changes; only the toast
                // appears.
                Toast.makeText(X(), R.string.not_connect, Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * The controls are shown only when show is true and the check on deviceType passes; any other
     * combination hides them with GONE. A null binding or missing view leaves them untouched.
     */
    public final void updateAllButtonVisibility(boolean show) {
        HealthBinding screen;
        if ((new fe.f_2(1, 6)).b(this.deviceType) && show) {
            screen = this.binding;
            ConstraintLayout controls = screen != null ? screen.secondaryClientProvider : null;
            if (controls == null) {
                return;
            }

            controls.setVisibility(View.VISIBLE);
        } else {
            screen = this.binding;
            ConstraintLayout controls = screen != null ? screen.secondaryClientProvider : null;
            if (controls == null) {
                return;
            }

            controls.setVisibility(View.GONE);
        }

    }

    /**
     * Sends the stop command that matches measureType, then restores both buttons, their labels
     * and the progress views. The command is chosen from measureType at stop time, so it must
     * still hold the value used at the start.
     */
    public final void stopMeasurement() {
        if (this.measuring) {
            // measureType values without a case send nothing, but they still get the view reset
            // below.
            switch (measureType) {
                case -1:
                    new ForegroundService();
                    ForegroundService.sendData(WatchUtilsKt.toByteArray(171, 0, 4, 255, 50, 128, 0), false);
                    break;
                case 0:
                    new ForegroundService();
                    ForegroundService.sendData(WatchUtilsKt.toByteArray(171, 0, 4, 255, 49, 10, 0), false);
                    break;
                case 1:
                    new ForegroundService();
                    ForegroundService.sendData(WatchUtilsKt.toByteArray(171, 0, 4, 255, 49, 34, 0), false);
                    break;
                case 2:
                    new ForegroundService();
                    ForegroundService.sendData(WatchUtilsKt.toByteArray(171, 0, 4, 255, 49, 18, 0), false);
            }

            HealthBinding screen = this.binding;
            ProgressBar bar = screen != null ? screen.schedulerProvider : null;
            if (bar != null) {
                bar.setVisibility(View.INVISIBLE);
            }

            screen = this.binding;
            bar = screen != null ? screen.executorProvider : null;
            if (bar != null) {
                bar.setProgress(0);
            }

            screen = this.binding;
            TextView label = screen != null ? screen.clientProvider : null;
            if (label != null) {
                label.setText(w(R.string.measure));
            }

            screen = this.binding;
            label = screen != null ? screen.wrappedProvider : null;
            if (label != null) {
                label.setText(w(R.string.measure_all));
            }

            screen = this.binding;
            LinearLayout button = screen != null ? screen.settingsProvider : null;
            if (button != null) {
                button.setVisibility(View.VISIBLE);
            }

            screen = this.binding;
            button = screen != null ? screen.contextProvider : null;
            if (button != null) {
                // Unlike the start path, which hides one of them, both buttons end up visible.
                button.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public final void onWatchEvent(WatchEvent event) {
        switch (event.type) {
            case DATA_RECEIVED: {
                EventData data = event.data;
                if (data != null) {
                    DbHandler db = new DbHandler(X());
                    // Taken once per packet, so every record stored from that packet has the same
                    // timestamp.
                    Calendar cal = Calendar.getInstance(Locale.getDefault());
                    // 49: result of a single measurement, kind in byte 5
                    Byte command = data.getByte(4);
                    if (command != null && command == 49) {
                        Logger2 logger = LoggerHolder.logger;
                        // requireNonNull throws if byte 5 or byte 6 is absent, which stops
                        // processing before anything is stored.
                        Objects.requireNonNull(data.getByte(5));
                        Regex endianness = WatchUtilsKt.macPattern;
                        Objects.requireNonNull(data.getByte(6));
                        Object[] args = new Object[0];
                        logger.getClass();
                        Logger2.logDebug(args);
                        Byte kind = data.getByte(5);
                        Objects.requireNonNull(kind);
                        // Masking with 0xff reads the byte as unsigned, so a kind held as a
                        // negative byte still compares within 0 to 255.
                        int type = kind & 0xff;
                        switch (type) {
                            case 10: {
                                // A zero value counts as no reading and is neither shown nor
                                // stored. The mask turns a signed byte such as -56 into 200.
                                int heartRate = a_2.e(data, 6) & 0xff;
                                if (heartRate != 0) {
                                    if (this.binding != null) {
                                        // The views are updated only on the UI thread and only
                                        // while the binding exists; the record is stored either
                                        // way.
                                        W().runOnUiThread(new HeartRateUpdateTask(this, heartRate, 0));
                                    }

                                    // The record fields come from Calendar: the year minus 2000,
                                    // the zero-based month plus 1 (so index 0 becomes 1), the day
                                    // of month, the hour of day and the minute. They are followed
                                    // by the value, the constant 2 and the watch state's text.
                                    db.insertHeartRate(new HeartRateRecord(cal.get(1) - 2000, cal.get(2) + 1, cal.get(5), cal.get(11), cal.get(12), heartRate, 2, ((WatchConfig) ForegroundService.watchState.value).text));
                                }
                                break;
                            }
                            case 18: {
                                int spo2 = a_2.e(data, 6) & 0xff;
                                if (spo2 != 0) {
                                    if (this.binding != null) {
                                        W().runOnUiThread(new HeartRateUpdateTask(this, spo2, 1));
                                    }

                                    db.insertSpo2(new Spo2Record(cal.get(1) - 2000, cal.get(2) + 1, cal.get(5), cal.get(11), cal.get(12), spo2, 2, ((WatchConfig) ForegroundService.watchState.value).text));
                                }
                                break;
                            }
                            case 34: {
                                int sys = a_2.e(data, 6) & 0xff;
                                // Offset 6 feeds sys and offset 7 feeds dia. Only sys decides
                                // whether the pair counts as a reading, so a zero dia is still
                                // stored along with it.
                                int dia = a_2.e(data, 7) & 0xff;
                                if (sys != 0) {
                                    if (this.binding != null) {
                                        // BloodPressureUpdateTask takes dia before sys, the
                                        // reverse of the record constructor below.
                                        W().runOnUiThread(new BloodPressureUpdateTask(this, dia, sys, 4));
                                    }

                                    db.insertBloodPressure(new BloodPressureRecord(cal.get(1) - 2000, cal.get(2) + 1, cal.get(5), cal.get(11), cal.get(12), sys, dia, 2, ((WatchConfig) ForegroundService.watchState.value).text));
                                }
                                break;
                            }
                            default:
                                break;
                        }
                    }

                    // 50: combined result of all measurements
                    Byte mode = data.getByte(4);
                    if (mode != null && mode == 50) {
                        // The combined packet yields four values at offsets 6 to 9, read in order
                        // as heart rate, SpO2, sys and dia.
                        byte rawHeartRate = a_2.e(data, 6);
                        Regex endianness = WatchUtilsKt.macPattern;
                        int heartRate = rawHeartRate & 0xff;
                        int spo2 = a_2.e(data, 7) & 0xff;
                        int sys = a_2.e(data, 8) & 0xff;
                        int dia = a_2.e(data, 9) & 0xff;
                        if (this.binding != null) {
                            // All four values are handed to the UI even when some are zero. The
                            // inserts below skip each zero value separately, and blood pressure
                            // depends on sys alone.
                            W().runOnUiThread(new HealthTextUpdater(this, heartRate, dia, sys, spo2));
                        }

                        if (heartRate != 0) {
                            db.insertHeartRate(new HeartRateRecord(cal.get(1) - 2000, cal.get(2) + 1, cal.get(5), cal.get(11), cal.get(12), heartRate, 2, ((WatchConfig) ForegroundService.watchState.value).text));
                        }

                        if (sys != 0) {
                            db.insertBloodPressure(new BloodPressureRecord(cal.get(1) - 2000, cal.get(2) + 1, cal.get(5), cal.get(11), cal.get(12), sys, dia, 2, ((WatchConfig) ForegroundService.watchState.value).text));
                        }

                        if (spo2 != 0) {
                            db.insertSpo2(new Spo2Record(cal.get(1) - 2000, cal.get(2) + 1, cal.get(5), cal.get(11), cal.get(12), spo2, 2, ((WatchConfig) ForegroundService.watchState.value).text));
                        }
                    }

                    ArrayList list;
                    // The same selection as in N. The reload runs for every data packet, including
                    // packets whose command is neither 49 nor 50.
                    switch (measureType) {
                        case 0:
                            list = db.getHeartRates();
                            break;
                        case 1:
                            list = db.getBloodPressures();
                            break;
                        case 2:
                            list = db.getSpo2();
                            break;
                        case 3:
                            list = db.getTemperatures(this.celsius);
                            break;
                        case 4:
                            list = db.getImmunity();
                            break;
                        default:
                            list = db.getHeartRates();
                    }

                    this.items = list;
                    W().runOnUiThread(new HealthViewUpdater(this, 0));
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * items must exist before the adapter is built, because the adapter is created around it.
     */
    public HealthFragment() {
        this.items = new ArrayList<>();
        this.adapter = new MultiDataAdapter(this.items, 1);
    }
}
