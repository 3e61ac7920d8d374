package app.layout;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter base whose subclasses create their holder from the list alone:
 * onCreateViewHolder(RecyclerView) takes the place of the (parent, viewType) form, since these
 * adapters pick the row kind by their own mode rather than by view type.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<DndSwitchClickListener> {

    public abstract DndSwitchClickListener onCreateViewHolder(RecyclerView recyclerView);

    @Override
    public final DndSwitchClickListener onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder((RecyclerView) parent);
    }
}
