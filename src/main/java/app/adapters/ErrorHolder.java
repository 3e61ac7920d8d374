/*
 * Holds the name, time and icon views of one error list row, found once by id, for
 * MultiDataAdapter to fill in its error mode.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.layout.DndSwitchClickListener;

import com.cyrevia.chronos.R;

public final class ErrorHolder extends DndSwitchClickListener {
    public final TextView errorName;
    public final TextView errorDate;
    public final ImageView errorIcon;

    public ErrorHolder(View itemView) {
        super(itemView);
        // A view of another type under one of these ids makes its cast throw ClassCastException.
        View findViewById = itemView.findViewById(R.id.errorName);
        this.errorName = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.errorDate);
        this.errorDate = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.errorIcon);
        this.errorIcon = (ImageView) findViewById3;
    }
}
