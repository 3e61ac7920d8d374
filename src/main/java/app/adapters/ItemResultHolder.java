package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.layout.j1_2;

import com.cyrevia.chronos.R;

/**
 * Row holder for a zip face, built on the bt_item row: the icon btIcon, the file name in btName,
 * its size in btAddress, and delIcon (shown here) as the select view. The row itself takes the
 * background.
 */
public final class ItemResultHolder extends j1_2 {
    public final Context context;
    public final ImageView imageView;
    public final TextView nameView;
    public final TextView sizeView;
    public final View selectView;
    public final View backgroundView;

    public ItemResultHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.imageView = (ImageView) itemView.findViewById(R.id.btIcon);
        this.nameView = (TextView) itemView.findViewById(R.id.btName);
        this.sizeView = (TextView) itemView.findViewById(R.id.btAddress);
        this.selectView = itemView.findViewById(R.id.delIcon);
        this.selectView.setVisibility(View.VISIBLE);
        this.backgroundView = itemView;
    }
}
