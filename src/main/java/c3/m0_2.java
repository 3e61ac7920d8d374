package c3;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.layout.j1_2;

/**
 * The short name for RecyclerView.Adapter over j1_2 holders: a() is getItemCount, e() binds a
 * row, f() creates a holder for the list, g() is called when a holder is recycled and c()
 * redraws every row.
 */
public abstract class m0_2 extends RecyclerView.Adapter<j1_2> {

    public abstract int a();

    public abstract void e(j1_2 holder, int position);

    public abstract j1_2 f(RecyclerView parent);

    public void g(j1_2 holder) {
    }

    public final void c() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final void onBindViewHolder(j1_2 holder, int position) {
        e(holder, position);
    }

    @Override
    public final j1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return f((RecyclerView) parent);
    }

    @Override
    public final void onViewRecycled(j1_2 holder) {
        g(holder);
    }
}
