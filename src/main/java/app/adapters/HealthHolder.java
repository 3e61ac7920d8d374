/*
 * Holds the date, time, value and type icon views of one health list row, each found once by id,
 * for MultiDataAdapter to fill in its health mode.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.layout.DndSwitchClickListener;

import com.cyrevia.chronos.R;

public final class HealthHolder extends DndSwitchClickListener {
    public final TextView date;
    public final TextView time;
    public final TextView value;
    public final ImageView type;

    public HealthHolder(Context context, View itemView) {
        super(itemView);
        // A view of another type under one of these ids makes its cast throw ClassCastException,
        // and a missing id leaves the field null.
        View findViewById = itemView.findViewById(R.id.date);
        this.date = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.time);
        this.time = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.value);
        this.value = (TextView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.type);
        this.type = (ImageView) findViewById4;
    }
}
