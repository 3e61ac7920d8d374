/*
 * Holds the views of one editor item row: a preview image, position and properties text, and four
 * direction controls, each found once by id. The context is kept so the adapter that binds the row
 * can reach resources.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.layout.DndSwitchClickListener;

import com.cyrevia.chronos.R;

public final class EditorItemHolder extends DndSwitchClickListener {
    public final Context context;
    public final ImageView itemImage;
    public final TextView itemPos;
    public final TextView itemProperties;
    public final LinearLayout editLeft;
    public final LinearLayout editRight;
    public final LinearLayout editUp;
    public final LinearLayout editDown;

    public EditorItemHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        // A missing id leaves its field null; a view of another type under the id makes the cast
        // throw ClassCastException.
        View findViewById = itemView.findViewById(R.id.itemImage);
        this.itemImage = (ImageView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.itemPos);
        this.itemPos = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.itemProperties);
        this.itemProperties = (TextView) findViewById3;
        // editLeft, editRight, editUp and editDown get click listeners from FaceAdapter, which
        // passes directions 0 to 3 in that order.
        View findViewById4 = itemView.findViewById(R.id.editLeft);
        this.editLeft = (LinearLayout) findViewById4;
        View findViewById5 = itemView.findViewById(R.id.editRight);
        this.editRight = (LinearLayout) findViewById5;
        View findViewById6 = itemView.findViewById(R.id.editUp);
        this.editUp = (LinearLayout) findViewById6;
        View findViewById7 = itemView.findViewById(R.id.editDown);
        this.editDown = (LinearLayout) findViewById7;
    }
}
