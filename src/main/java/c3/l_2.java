package c3;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The short name for DiffUtil.DiffResult: a() hands the computed changes to an adapter.
 */
public final class l_2 {
    public final DiffUtil.DiffResult result;

    public l_2(DiffUtil.DiffResult result) {
        this.result = result;
    }

    public final void a(RecyclerView.Adapter<?> adapter) {
        result.dispatchUpdatesTo(adapter);
    }
}
