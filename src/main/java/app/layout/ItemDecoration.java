package app.layout;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/** A vertical list divider drawn with the theme's listDivider. */
public class ItemDecoration extends DividerItemDecoration {

    /** The theme attribute the divider is read from. */
    public static final int[] attributes = {android.R.attr.listDivider};

    public static final Object Companion = new Object();

    public ItemDecoration(Context context) {
        super(context, VERTICAL);
    }
}
