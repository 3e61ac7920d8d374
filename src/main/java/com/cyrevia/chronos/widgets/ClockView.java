/*
 * Draws an analog clock face with hour, minute and second hands from four raw image resources, all
 * stretched to the canvas size. Each frame reads the current time into the shared Calendar, turns
 * it into one angle per hand and passes each hand to drawRotated, which reuses a single Matrix.
 * The draw ends by asking for another frame, so the view keeps redrawing itself while it is shown.
 */
package com.cyrevia.chronos.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;

import com.cyrevia.chronos.R;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class ClockView extends View {
    public final Bitmap faceBitmap;
    public final Bitmap hourBitmap;
    public final Bitmap minuteBitmap;
    public final Bitmap secondBitmap;
    public final Matrix matrix;
    public final Calendar calendar;

    // Centers the bitmap in the view and rotates it about the view's center
    public final void drawRotated(Canvas canvas, Bitmap bitmap, float degrees, int width, int height) {
        Matrix matrix = this.matrix;
        // Without the reset, the previous hand's translate and rotate would stack onto this one,
        // because the same Matrix is reused for every hand.
        matrix.reset();
        // Translate first so the bitmap's center lands on the view center, then rotate about that
        // same center. The hands are scaled to the view size, so this offset is (0, 0) for them.
        matrix.postTranslate(((float) (width - bitmap.getWidth())) / 2.0f, ((float) (height - bitmap.getHeight())) / 2.0f);
        matrix.postRotate(degrees, ((float) width) / 2.0f, ((float) height) / 2.0f);
        canvas.drawBitmap(bitmap, matrix, null);
    }

    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // A null attrs throws here. A resource that fails to decode makes the matching check below
        // throw.
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        Bitmap faceResource = BitmapFactory.decodeResource(getResources(), R.raw.ch_bg);
        Intrinsics.checkNotNullExpressionValue(faceResource, "decodeResource(...)");
        this.faceBitmap = faceResource;
        Bitmap hourResource = BitmapFactory.decodeResource(getResources(), R.raw.ch_hr);
        Intrinsics.checkNotNullExpressionValue(hourResource, "decodeResource(...)");
        this.hourBitmap = hourResource;
        Bitmap minuteResource = BitmapFactory.decodeResource(getResources(), R.raw.ch_mn);
        Intrinsics.checkNotNullExpressionValue(minuteResource, "decodeResource(...)");
        this.minuteBitmap = minuteResource;
        Bitmap secondResource = BitmapFactory.decodeResource(getResources(), R.raw.ch_sc);
        Intrinsics.checkNotNullExpressionValue(secondResource, "decodeResource(...)");
        this.secondBitmap = secondResource;
        this.matrix = new Matrix();
        this.calendar = Calendar.getInstance();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        Bitmap scaledFace = Bitmap.createScaledBitmap(this.faceBitmap, width, height, true);
        Intrinsics.checkNotNullExpressionValue(scaledFace, "createScaledBitmap(...)");
        canvas.drawBitmap(scaledFace, 0.0f, 0.0f, null);
        long currentTimeMillis = System.currentTimeMillis();
        Calendar calendar = this.calendar;
        calendar.setTimeInMillis(currentTimeMillis);
        // Calendar field 10 is HOUR (0 to 11), 12 is MINUTE, 13 is SECOND and 14 is MILLISECOND.
        // The 12-hour value matches a dial that turns once every 12 hours.
        int hour = calendar.get(10);
        int minute = calendar.get(12);
        int second = calendar.get(13);
        int millis = calendar.get(14);
        float minutes = (float) minute;
        float seconds = (float) second;
        Bitmap scaledHour = Bitmap.createScaledBitmap(this.hourBitmap, width, height, true);
        Intrinsics.checkNotNullExpressionValue(scaledHour, "createScaledBitmap(...)");
        Bitmap scaledMinute = Bitmap.createScaledBitmap(this.minuteBitmap, width, height, true);
        Intrinsics.checkNotNullExpressionValue(scaledMinute, "createScaledBitmap(...)");
        Bitmap scaledSecond = Bitmap.createScaledBitmap(this.secondBitmap, width, height, true);
        Intrinsics.checkNotNullExpressionValue(scaledSecond, "createScaledBitmap(...)");
        // The hour hand turns 30 degrees per hour, plus a share of the hour taken from the
        // minutes. At 3:30 that is (3 + 0.5) * 30 = 105, and subtracting the fixed 135 gives -30
        // degrees.
        drawRotated(canvas, scaledHour, (((minutes / 60.0f) + ((float) hour)) * 30.0f) - 135.0f, width, height);
        // The minute and second hands turn 6 degrees per unit. Adding seconds to the minute hand
        // and milliseconds to the second hand makes both sweep smoothly. For example, 12.5 s gives
        // 75, minus 270, which is -195 degrees.
        drawRotated(canvas, scaledMinute, ((minutes + (seconds / 60.0f)) * 6.0f) - 0.0f, width, height);
        drawRotated(canvas, scaledSecond, (((((float) millis) / 1000.0f) + seconds) * 6.0f) - 270.0f, width, height);
        // Schedules another onDraw on the next animation frame, which keeps the hands moving.
        postInvalidateOnAnimation();
    }
}
