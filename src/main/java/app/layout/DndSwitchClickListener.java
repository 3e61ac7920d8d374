package app.layout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The row holder base of BaseRecyclerAdapter and BaseItemAdapter: a RecyclerView view holder that
 * also keeps its row view as view.
 */
public class DndSwitchClickListener extends RecyclerView.ViewHolder {
    public final View view;

    public DndSwitchClickListener(View itemView) {
        super(itemView);
        this.view = itemView;
    }
}
