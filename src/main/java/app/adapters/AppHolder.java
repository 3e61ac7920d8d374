/*
 * Holds the views of one app list row, each looked up once by id when the holder is built, plus
 * the icon adapter supplied by the caller.
 */
package app.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import app.layout.j1_2;

import com.cyrevia.chronos.R;

public final class AppHolder extends j1_2 {
    public final TextView appName;
    public final CheckBox appChecked;
    public final ImageView appFilter;
    public final Spinner appSpinner;
    public final ImageView  screenUnlocked;
    public final IconSpinnerAdapter iconsAdapter;

    public AppHolder(View itemView,  IconSpinnerAdapter iconsAdapter) {
        super(itemView);
        // The adapter is only stored here; nothing in this constructor attaches it to appSpinner.
        this.iconsAdapter = iconsAdapter;
        // A missing id leaves its field null, and a view of another type under the id makes its
        // cast throw ClassCastException.
        View findViewById = itemView.findViewById(R.id.appName);
        this.appName = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.appChecked);
        this.appChecked = (CheckBox) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.appFilter);
        this.appFilter = (ImageView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.appSpinner);
        this.appSpinner = (Spinner) findViewById4;
        View findViewById5 = itemView.findViewById(R.id.screenUnlocked);
        this.screenUnlocked = (ImageView) findViewById5;
    }
}
