// Stand-in for com.github.angads25.toggle.widget.LabeledSwitch (angads25 toggle library, not
// served): a small on/off switch drawn as a rounded track with a knob and an ON/OFF label. A tap
// flips it and tells the OnToggledListener. Reads the layout attributes on, labelOn and labelOff.
package com.github.angads25.toggle.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.angads25.toggle.model.ToggleableView;

public class LabeledSwitch extends ToggleableView {
    private String labelOn = "ON";
    private String labelOff = "OFF";
    private int colorOn = Color.parseColor("#1565C0");
    private int colorOff = Color.parseColor("#9E9E9E");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public LabeledSwitch(Context context) {
        super(context);
        init(null);
    }

    public LabeledSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        setClickable(true);
        setFocusable(true);
        if (attrs == null) {
            return;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("on".equals(name)) {
                isOn = attrs.getAttributeBooleanValue(i, false);
            } else if ("labelOn".equals(name)) {
                labelOn = readText(attrs, i, labelOn);
            } else if ("labelOff".equals(name)) {
                labelOff = readText(attrs, i, labelOff);
            }
        }
    }

    private String readText(AttributeSet attrs, int i, String fallback) {
        int res = attrs.getAttributeResourceValue(i, 0);
        if (res != 0) {
            return getContext().getString(res);
        }
        String value = attrs.getAttributeValue(i);
        return value != null ? value : fallback;
    }

    public String getLabelOn() {
        return labelOn;
    }

    public void setLabelOn(String labelOn) {
        this.labelOn = labelOn;
        invalidate();
    }

    public String getLabelOff() {
        return labelOff;
    }

    public void setLabelOff(String labelOff) {
        this.labelOff = labelOff;
        invalidate();
    }

    public void setColorOn(int colorOn) {
        this.colorOn = colorOn;
        invalidate();
    }

    public void setColorOff(int colorOff) {
        this.colorOff = colorOff;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = resolveSize((int) (64 * density), widthMeasureSpec);
        int height = resolveSize((int) (28 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        // The state flips at once and the knob jumps across, where the library animates the knob's
        // move.
        isOn = !isOn;
        invalidate();
        if (onToggledListener != null) {
            onToggledListener.onSwitched(this, isOn);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float radius = h / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(isEnabled() ? (isOn ? colorOn : colorOff) : Color.LTGRAY);
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.WHITE);
        float knobX = isOn ? w - radius : radius;
        canvas.drawCircle(knobX, radius, radius * 0.8f, paint);
        paint.setTextSize(h * 0.4f);
        paint.setTextAlign(Paint.Align.CENTER);
        String label = isOn ? labelOn : labelOff;
        float textX = isOn ? (w - 2 * radius) / 2f : radius * 2 + (w - 2 * radius) / 2f;
        float textY = h / 2f - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(label, textX, textY, paint);
    }
}
