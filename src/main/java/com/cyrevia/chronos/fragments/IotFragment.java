/*
 * Builds a screen that shows an image sized and shaped like the connected watch's screen as a
 * touch area, device info text, and two switches, one for a key and one for remote touch. F
 * inflates the layout, settles the touch area's size and shape (defaults, then a device profile,
 * then stored preferences), draws the frost image at that size and attaches listeners. N reloads
 * key options and switch states from preferences and registers with the event bus; L removes that
 * registration. onEvent hands ESP info events to the UI thread only while the binding exists, and
 * H clears the binding. sendTouchSettings encodes touchState into a packet and sends it through
 * ForegroundService only when it differs from lastTouchState.
 */
package com.cyrevia.chronos.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.Fragment;
import i2.z_2;
import androidx.viewbinding.ViewBindings;

import events.EventBus;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.services.ForegroundService;
import com.github.angads25.toggle.widget.LabeledSwitch;

import app.binding.CrashSessionBuilder;

import events.BluetoothEventListener;

import app.layout.ViewStateHelper;

import kotlin.text.Regex;
import ie.m_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import z4.Options;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ClickDispatcher;
import app.ui.RemoteTouchListener;
import app.ui.TouchListener;

import prefs.PrefsUtil;

import registry.EventRegistry;

import tasks.ReminderTask;

import app.devices.WatchUtilsKt;

import app.watchface.EventType;
import app.watchface.TouchData;
import app.watchface.WatchConfig;
import app.watchface.WatchEvent;
import app.watchface.ComparisonState;
/**
 * Implements BluetoothEventListener so the event bus can deliver WatchEvents to onEvent between
 * the registration in N and its removal in L.
 */
public final class IotFragment extends z_2 implements BluetoothEventListener {

    /**
     * Value given to keyMode when no valid per-device key exists; a valid key sets keyMode to 1
     * instead.
     */
    public static final int DEFAULT_MODE = 0;

    /**
     * Null until F assigns it; N reads the remote touch state from it, so N relies on F having run
     * first.
     */
    public SharedPreferences prefs;

    /**
     * Holds the views found in F; H sets it to null, and onEvent and applyFrostBackground check
     * for null before they touch views.
     */
    public CrashSessionBuilder binding;

    /**
     * touchState is the newest touch; lastTouchState is the copy last sent, which
     * sendTouchSettings compares against to skip duplicate packets.
     */
    public final TouchData touchState = new TouchData();
    public final TouchData lastTouchState = new TouchData();

    /**
     * Fallback touch area of 240 by 240 and round, kept only when neither the device profile nor
     * stored preferences supply values.
     */
    public int touchHeight = 240;
    public int touchWidth = 240;
    public boolean touchRound = true;

    /**
     * Universal key (index 0) and per-device key (index 1) options, reloaded from preferences on
     * every N.
     */
    public Options universalKey = new Options();
    public Options keyInfo = new Options();
    public int keyMode;
    public boolean universalKeyActive;

    public final Integer[] touchSizes = new Integer[]{120, 180, 240, 280, 320, 360, 420, 480};

    @Override
    public final View F(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.fragment_iot, container, false);
        // i always holds the id of the view looked up last, so when a lookup returns null the
        // chain falls through to the end with i still naming that view.
        int i = R.id.desc;
        TextView descView = (TextView) ViewBindings.findChildViewById(root, i);
        if (descView != null) {
            i = R.id.espDetail;
            TextView espDetailText = (TextView) ViewBindings.findChildViewById(root, i);
            if (espDetailText != null) {
                i = R.id.espInfo;
                ConstraintLayout espInfoBtn = (ConstraintLayout) ViewBindings.findChildViewById(root, i);
                if (espInfoBtn != null) {
                    i = R.id.iotSettings;
                    ConstraintLayout iotSettingsBtn = (ConstraintLayout) ViewBindings.findChildViewById(root, i);
                    if (iotSettingsBtn != null) {
                        i = R.id.navDetails;
                        TextView navDetailText = (TextView) ViewBindings.findChildViewById(root, i);
                        if (navDetailText != null) {
                            i = R.id.navSwitch;
                            LabeledSwitch navSwitch = (LabeledSwitch) ViewBindings.findChildViewById(root, i);
                            if (navSwitch != null) {
                                i = R.id.rtSwitch;
                                LabeledSwitch remoteSwitch = (LabeledSwitch) ViewBindings.findChildViewById(root, i);
                                if (remoteSwitch != null) {
                                    i = R.id.sep;
                                    View sep = ViewBindings.findChildViewById(root, i);
                                    if (sep != null) {
                                        i = R.id.touch;
                                        ImageView touchImg = (ImageView) ViewBindings.findChildViewById(root, i);
                                        if (touchImg != null) {
                                            i = R.id.touchPanel;
                                            ConstraintLayout touchPanel = (ConstraintLayout) ViewBindings.findChildViewById(root, i);
                                            if (touchPanel != null) {
                                                i = R.id.touchSettings;
                                                LinearLayout touchSettingsBtn = (LinearLayout) ViewBindings.findChildViewById(root, i);
                                                if (touchSettingsBtn != null) {
                                                    // The layout root must be a ScrollView, because this
                                                    // cast and the one on the next statement assume it.
                                                    binding = new CrashSessionBuilder((ScrollView) root, descView, espDetailText, espInfoBtn, iotSettingsBtn, navDetailText,
                                                            navSwitch, remoteSwitch, sep, touchImg, touchPanel, touchSettingsBtn);
                                                    ScrollView scrollView = (ScrollView) binding.generator;
                                                    Intrinsics.checkNotNullExpressionValue(scrollView, "getRoot(...)");
                                                    prefs = PrefsUtil.getPreferences(X());
                                                    String device = prefs.getString("identifier", "");
                                                    Intrinsics.checkNotNull(device);
                                                    Regex defaultValue = WatchUtilsKt.macPattern;
                                                    // The device profile is consulted only when this
                                                    // check on the stored identifier passes; its
                                                    // roundness and size then replace the 240 defaults.
                                                    if (m_2.k0(device, "00-FB-1E-40-C0-0E-32-28-00-E2", false)) {
                                                        ((WatchConfig) ForegroundService.watchState.value).getClass();
                                                        ComparisonState info = WatchUtilsKt.getDeviceProfile(WatchConfig.parseLastByte(device));
                                                        touchRound = info.isRound();
                                                        touchWidth = info.size.getWidth();
                                                        touchHeight = info.size.getHeight();
                                                    }
                                                    // Stored preferences win over both the profile and
                                                    // the defaults: each read falls back to the current
                                                    // field value, so a profile width of 280 stays
                                                    // unless touch_width has been saved.
                                                    touchRound = prefs.getBoolean("touch_round", touchRound);
                                                    touchHeight = prefs.getInt("touch_height", touchHeight);
                                                    touchWidth = prefs.getInt("touch_width", touchWidth);

                                                    ((ImageView) binding.events).setOnTouchListener(new TouchListener(this, 0));
                                                    // Called only after width, height and roundness are
                                                    // final, because the image is scaled and shaped from
                                                    // those fields; calling it earlier would draw the
                                                    // 240 defaults.
                                                    applyFrostBackground(X());
                                                    if (binding != null && binding.identifier != null) {
                                                        ((LinearLayout) binding.identifier).setOnClickListener(new ClickDispatcher(this, 6));
                                                    }
                                                    ((LabeledSwitch) binding.startedAt).setOnToggledListener(
                                                            new RemoteTouchListener(this, 0));
                                                    ((LabeledSwitch) binding.endedAt).setOnToggledListener(
                                                            new RemoteTouchListener(this, 1));
                                                    return scrollView;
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
        // i still holds the id whose lookup returned null, so the exception names the exact view
        // missing from the layout.
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void N() {
        this.w0 = true;
        Context context = X();
        ArrayList registered = EventRegistry.listeners;
        // Registers for bus events so onEvent can run; L removes this registration.
        EventBus.addListener(this);
        ((TextView) binding.generatorType).setText(ForegroundService.espInfo);
        universalKey = PrefsUtil.getKeyOptions(context, 0);
        keyInfo = PrefsUtil.getKeyOptions(context, 1);
        // A valid per-device key takes priority: keyMode becomes 1, the key switch mirrors that
        // key's enabled flag and the label shows its address.
        if (keyInfo.isValid()) {
            keyMode = 1;
            ((LabeledSwitch) binding.startedAt).setOn(keyInfo.enabled);
            ((TextView) binding.displayName).setText("Key " + keyInfo.address);
        } else {
            keyMode = DEFAULT_MODE;
            // The universal key counts as active only when it is both enabled and valid; the
            // switch is disabled so it only displays this state, and the label reads e.g.
            // "Universal Key [Disabled]".
            universalKeyActive = universalKey.enabled && universalKey.isValid();
            ((LabeledSwitch) binding.startedAt).setEnabled(false);
            ((LabeledSwitch) binding.startedAt).setOn(universalKeyActive);
            ((TextView) binding.displayName).setText("Universal Key [" + (universalKeyActive ? "Active" : "Disabled") + ']');
            ga.f_2.b().c().i("settings").i("navigation").a(new ViewStateHelper(this, context, 1));
        }
        // The remote touch switch and the touch panel's visibility come from the same stored flag;
        // 0 and 8 are View.VISIBLE and View.GONE, so the panel stays hidden when the flag is false
        // or was never saved.
        boolean isOn = prefs.getBoolean("remote_touch_state", false);
        ((LabeledSwitch) binding.endedAt).setOn(isOn);
        ((ConstraintLayout) binding.device).setVisibility(isOn ? 0 : 8);
    }

    @Override
    public final void onEvent(WatchEvent event) {
        // Checks binding because H sets it to null; the view update is posted through
        // runOnUiThread so it runs on the UI thread whichever thread delivered the event.
        if (event.type == EventType.EVENT_ESP_INFO && binding != null) {
            W().runOnUiThread(new ReminderTask(15, this, event));
        }
    }

    @Override
    public final void H() {
        this.w0 = true;
        // From here on onEvent ignores events and applyFrostBackground skips setting the image;
        // views are available again only after F runs.
        binding = null;
    }

    @Override
    public final void L() {
        this.w0 = true;
        ArrayList registered = EventRegistry.listeners;
        EventBus.removeListener(this);
    }

    /**
     * Displays the frost image as a rounded bitmap on the touch image view.
     */
    public final void applyFrostBackground(Context context) {
        // The stream is closed in the finally block even if decoding throws, and a failure to
        // close is swallowed so it cannot replace the decoding result or exception.
        InputStream imageStream = context.getResources().openRawResource(R.raw.frost);
        Intrinsics.checkNotNullExpressionValue(imageStream, "openRawResource(...)");
        Bitmap rawBitmap;
        try {
            rawBitmap = BitmapFactory.decodeStream(imageStream);
        } finally {
            try {
                imageStream.close();
            } catch (IOException ignored) {
            }
        }

        // Scaled to exactly touchWidth by touchHeight; the crop from (0,0) at the same size
        // therefore covers the whole scaled bitmap.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(rawBitmap, touchWidth, touchHeight, true);
        Intrinsics.checkNotNullExpressionValue(scaledBitmap, "createScaledBitmap(...)");
        Bitmap croppedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, touchWidth, touchHeight);
        Intrinsics.checkNotNullExpressionValue(croppedBitmap, "createBitmap(...)");

        RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), croppedBitmap);
        // A circle is used only for a round and square area: a round 240x240 area becomes
        // circular, while a 240x280 area gets 20-pixel corners even when touchRound is true.
        if (touchRound && scaledBitmap.getWidth() == scaledBitmap.getHeight()) {
            roundedDrawable.setCircular(true);
        } else {
            roundedDrawable.setCornerRadius(20f);
        }
        if (binding != null && binding.events != null) {
            ((ImageView) binding.events).setImageDrawable(roundedDrawable);
        }
    }

    /**
     * Sends touch position and state to the watch.
     * Only sends if the current state differs from the last known state.
     */
    public final void sendTouchSettings() {
        TouchData last = lastTouchState;
        TouchData current = touchState;
        // getClass throws if lastTouchState were null, before any of its fields is read.
        last.getClass();
        Intrinsics.checkNotNullParameter(current, "other");
        // A change in press state or either coordinate triggers a send; a repeat of the same touch
        // sends nothing.
        if (!(current.isDown == last.isDown && current.touchX == last.touchX && current.touchY == last.touchY)) {
            // lastTouchState is updated before the send, so the next call with the same values is
            // skipped.
            last.isDown = current.isDown;
            last.touchX = current.touchX;
            last.touchY = current.touchY;
            // Fixed ten-byte frame; the last five bytes are overwritten below with the touch data.
            byte[] packet = WatchUtilsKt.toByteArray(0xAB, 0x00, 0x07, 0xFE, 0xBF, 0x00, 0x00, 0x00, 0x00, 0x00);
            // Byte 5 carries the press state as 1 for down and 0 for up.
            packet[5] = current.isDown ? (byte) 0x01 : (byte) 0x00;
            // Each coordinate goes as a big-endian pair of bytes: touchX 300 gives 300/256 = 1 and
            // 300%256 = 44, so bytes 6 and 7 are 1 and 44; the pair holds values from 0 to 65535.
            packet[6] = (byte) (current.touchX / 256);
            packet[7] = (byte) (current.touchX % 256);
            packet[8] = (byte) (current.touchY / 256);
            packet[9] = (byte) (current.touchY % 256);
            new ForegroundService();
            ForegroundService.sendData(packet, false);
        }
    }
}
