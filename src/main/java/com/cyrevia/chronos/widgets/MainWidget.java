/*
 * Home-screen widget provider that shows steps, distance, heart rate and calories, held in four
 * static strings shared by both update paths. onUpdate fills them from the database, using today's
 * totals and the user profile's step length, and pushes them to each widget id. While at least one
 * widget exists, the instance registered in onEnabled also receives watch events. onDataReceived
 * parses a steps frame, adds the latest stored heart rate and pushes the result to all instances
 * of this provider at once. appContext is set only in onEnabled, and the event path depends on it.
 */
package com.cyrevia.chronos.widgets;

import app.chronos.support.DbHandler;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.widget.RemoteViews;

import app.devices.WatchUtilsKt;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.services.ForegroundService;

import kotlin.text.Regex;

import java.util.ArrayList;

import app.logging.Logger2;

import kotlin.jvm.internal.Intrinsics;

import events.BluetoothEventListener;

import app.watchface.DailyStats;
import app.watchface.EventType;
import app.watchface.WatchEvent;

import packets.EventData;

import events.EventBus;

import app.converters.AppHelpers;

public final class MainWidget extends AppWidgetProvider implements BluetoothEventListener {
    /**
     * Assigned only in onEnabled. While it is null, the checkNotNull calls in onDataReceived
     * throw.
     */
    public static Context appContext;
    /**
     * The instance registered with the event bus in onEnabled, removed again in onDisabled.
     */
    private static MainWidget registeredListener;
    public static String stepsText = "";
    public static String heartText = "";
    public static String distanceText = "";
    public static String caloriesText = "";

    @Override
    public final void onDataReceived(WatchEvent event) {
        String kcalLabel;
        Resources resources;
        Logger2.log();
        // Only data from the watch (DATA_RECEIVED, case 1) updates the widget; every other type is
        // ignored.
        switch (event.type == EventType.DATA_RECEIVED ? 1 : 0) {
            case 1:
                EventData data = event.data;
                // Only the steps frame (command 0x51) changes the widget.
                if (data != null && data.getByte(4) != null && data.getByte(4) == 0x51) {
                    // Reads offsets 7 and 8 as a big-endian pair: the high value times 256 plus
                    // the low value. Each is masked with 255 so a negative byte counts as 0 to
                    // 255. For example, high 0x01 and low 0x2C give 256 + 44 = 300 steps.
                    byte stepsHigh = com.google.android.gms.internal.firebase_auth_api.a_2.e(data, 7);
                    Regex byteOrder = WatchUtilsKt.macPattern;
                    int stepsBase = (stepsHigh & 255) * 256;
                    byte stepsLow = com.google.android.gms.internal.firebase_auth_api.a_2.e(data, 8);
                    int steps = stepsBase + (stepsLow & 255);
                    // Calories come from offsets 10 and 11, combined the same way.
                    byte caloriesHigh = com.google.android.gms.internal.firebase_auth_api.a_2.e(data, 10);
                    int caloriesBase = (caloriesHigh & 255) * 256;
                    byte caloriesLow = com.google.android.gms.internal.firebase_auth_api.a_2.e(data, 11);
                    int calories = (caloriesLow & 255) + caloriesBase;
                    stepsText = String.valueOf(steps);
                    StringBuilder caloriesBuilder = new StringBuilder();
                    caloriesBuilder.append(calories);
                    caloriesBuilder.append(' ');
                    Context context = appContext;
                    String bpmLabel = null;
                    // If appContext or its resources are missing, the label stays null, and
                    // StringBuilder appends it as the text null.
                    if (context == null || (resources = context.getResources()) == null) {
                        kcalLabel = null;
                    } else {
                        kcalLabel = resources.getString(R.string.kcal);
                    }
                    caloriesBuilder.append(kcalLabel);
                    caloriesText = caloriesBuilder.toString();
                    // Distance is the step length held by ForegroundService times the steps. Any
                    // distanceUnit other than 0 sets the flag passed to formatDistance.
                    int distance = ForegroundService.stepLength * steps;
                    boolean unitFlag = ForegroundService.distanceUnit != 0;
                    Context distanceContext = appContext;
                    Intrinsics.checkNotNull(distanceContext);
                    distanceText = WatchUtilsKt.formatDistance(distance, distanceContext, unitFlag);
                    Logger2.log();
                    Context dbContext = appContext;
                    Intrinsics.checkNotNull(dbContext);
                    // Heart rate is not part of this frame. It is read from the database on every
                    // steps frame.
                    DbHandler dbHandler = new DbHandler(dbContext);
                    StringBuilder heartBuilder = new StringBuilder("");
                    heartBuilder.append(dbHandler.getHeartRate());
                    heartBuilder.append(' ');
                    Context bpmContext = appContext;
                    if (bpmContext != null) {
                        bpmLabel = bpmContext.getString(R.string.bpm);
                    }
                    heartBuilder.append(bpmLabel);
                    heartText = heartBuilder.toString();
                    Context widgetContext = appContext;
                    Intrinsics.checkNotNull(widgetContext);
                    String packageName = widgetContext.getPackageName();
                    RemoteViews remoteViews = new RemoteViews(packageName, R.layout.main_widget);
                    remoteViews.setTextViewText(R.id.stepsText, stepsText);
                    remoteViews.setTextViewText(R.id.distanceText, distanceText);
                    remoteViews.setTextViewText(R.id.heartText, heartText);
                    remoteViews.setTextViewText(R.id.caloriesText, caloriesText);
                    AppWidgetManager instance = AppWidgetManager.getInstance(widgetContext);
                    Context componentContext = appContext;
                    Intrinsics.checkNotNull(componentContext);
                    // Updating by ComponentName applies the same views to every placed instance of
                    // this widget, whereas onUpdate updates one id at a time.
                    instance.updateAppWidget(new ComponentName(componentContext, MainWidget.class), remoteViews);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] widgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(widgetIds, "appWidgetIds");
        Logger2.log();
        DbHandler dbHandler = new DbHandler(context);
        String heartValue = dbHandler.getHeartRate() + " " + context.getString(R.string.bpm);
        DailyStats stats = dbHandler.getTodayStats();
        // This path takes the step length from the stored user profile, while onDataReceived uses
        // ForegroundService.stepLength.
        int stepLength = dbHandler.getUserProfile().stepLength;
        stepsText = String.valueOf(stats.steps);
        caloriesText = stats.calories + " " + context.getResources().getString(R.string.kcal);
        int distance = stats.steps * stepLength;
        boolean unitFlag = ForegroundService.distanceUnit != 0;
        distanceText = WatchUtilsKt.formatDistance(distance, context, unitFlag);
        heartText = heartValue;
        // Every id gets identical views built from the static strings just set. An empty array
        // updates nothing.
        int length = widgetIds.length;
        int index = 0;
        while (index < length) {
            int appWidgetId = widgetIds[index];
            String packageName = context.getPackageName();
            int layoutId = R.layout.main_widget;
            RemoteViews remoteViews = new RemoteViews(packageName, layoutId);
            remoteViews.setTextViewText(R.id.stepsText, stepsText);
            remoteViews.setTextViewText(R.id.distanceText, distanceText);
            remoteViews.setTextViewText(R.id.heartText, heartText);
            remoteViews.setTextViewText(R.id.caloriesText, caloriesText);
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            index++;
        }
    }

    @Override
    public final void onDisabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Logger2.log();
        ArrayList listeners = EventBus.listeners;
        // The null check makes a repeated onDisabled harmless. Clearing the field drops the
        // reference to the provider instance that was registered.
        if (registeredListener != null) {
            AppHelpers.removeListener(registeredListener);
            registeredListener = null;
        }
    }

    @Override
    public final void onEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Logger2.log();
        appContext = context;
        ArrayList listeners = EventBus.listeners;
        // Keeps this provider instance so onDisabled can remove exactly the listener added here.
        registeredListener = this;
        AppHelpers.addListener(this);
    }
}
