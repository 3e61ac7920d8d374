// Stand-in for nl.bryanderidder.themedtogglebuttongroup.ThemedButton (themed-toggle-button-group
// library, not served): a labelled button inside a ThemedToggleButtonGroup whose selected state
// shows as its background colour. The label comes from the layout attribute toggle_text.
package nl.bryanderidder.themedtogglebuttongroup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ThemedButton extends FrameLayout {
    /**
     * These colours are fixed, and selection changes at once. The library instead reads colour
     * attributes such as toggle_selectedBackgroundColor and animates the change.
     */
    private static final int SELECTED_COLOR = Color.parseColor("#1565C0");
    private static final int UNSELECTED_COLOR = Color.parseColor("#E0E0E0");

    public final TextView tvText;

    public ThemedButton(Context context) {
        this(context, null);
    }

    public ThemedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        tvText = new TextView(context);
        tvText.setGravity(Gravity.CENTER);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        tvText.setPadding(pad, pad, pad, pad);
        addView(tvText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("toggle_text".equals(attrs.getAttributeName(i))) {
                    int res = attrs.getAttributeResourceValue(i, 0);
                    tvText.setText(res != 0 ? context.getString(res) : attrs.getAttributeValue(i));
                }
            }
        }
        refresh();
    }

    public String getText() {
        return tvText.getText().toString();
    }

    public void setText(String text) {
        tvText.setText(text);
    }

    public int getBtnWidth() {
        return getWidth();
    }

    public int getBtnHeight() {
        return getHeight();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        refresh();
    }

    private void refresh() {
        if (tvText == null) {
            return;
        }
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        background.setColor(isSelected() ? SELECTED_COLOR : UNSELECTED_COLOR);
        setBackground(background);
        tvText.setTextColor(isSelected() ? Color.WHITE : Color.BLACK);
    }
}
