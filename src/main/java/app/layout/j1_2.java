package app.layout;

import android.view.View;

/**
 * The short name for RecyclerView's view holder used by the c3.m0_2 adapters: a is the row view
 * (RecyclerView.ViewHolder.itemView).
 */
public class j1_2 extends DndSwitchClickListener {
    public final View a;

    public j1_2(View itemView) {
        super(itemView);
        this.a = itemView;
    }
}
