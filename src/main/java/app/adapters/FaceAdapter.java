/*
 * Shows editor items as rows with a preview image, coordinates and a properties label, and routes
 * each row's direction taps and long press to one three-argument callback. The adapter keeps its
 * own copy of the items, which replaceItems swaps wholesale before asking the list to rebind every
 * row.
 */
package app.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.b0_2;
import androidx.recyclerview.widget.RecyclerView;

import app.devices.ImageFrame;
import app.layout.BaseItemAdapter;
import app.layout.DndSwitchClickListener;
import app.ui.FragmentActionAdapter;
import drawables.BitmapImageDrawable;
import geometry.Coordinates;

import com.cyrevia.chronos.R;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.functions.Function3;

public final class FaceAdapter extends BaseItemAdapter {
    public final Function3 bindCallback;
    public final ArrayList items;
    /**
     * Shared by all instances and created once when the class loads.
     */
    public static final b0_2 summaryProvider = new b0_2(27, null);

    public FaceAdapter(ArrayList animations, FragmentActionAdapter fragmentActionAdapter) {
        // The fragment action adapter doubles as the callback, since it is passed where a
        // Function3 is expected.
        this.bindCallback = fragmentActionAdapter;
        items = new ArrayList();
        // Copying means later changes to the caller's list do not reach the rows until
        // replaceItems is called.
        items.addAll(animations);
    }

    @Override
    public DndSwitchClickListener onCreateViewHolder(RecyclerView recyclerView) {
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.editor_item, recyclerView, false);
        Objects.requireNonNull(view);
        Context context = recyclerView.getContext();
        return new EditorItemHolder(context, view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(DndSwitchClickListener viewHolder, int position) {
        EditorItemHolder holder = (EditorItemHolder) viewHolder;
        ImageFrame faceItem = (ImageFrame) items.get(position);
        Function3 callback = bindCallback;
        Bitmap bitmap = Bitmap.createBitmap(faceItem.bitmap);
        Resources resources = holder.context.getResources();
        BitmapImageDrawable rb = new BitmapImageDrawable(resources, bitmap);
        holder.itemImage.setImageDrawable(rb);
        Coordinates coordinates = faceItem.position;
        // For position (12, 40) the text reads "x:12" and "y:40" on two lines.
        String positionText = "x:" + coordinates.x() + "\ny:" + coordinates.y();
        TextView textView = holder.itemPos;
        textView.setText(positionText);
        String properties = (String) b0_2.E(faceItem.kind).c;
        holder.itemProperties.setText(properties);
        // Directions 0 to 3 map to left, right, up and down in the order the four controls are
        // wired.
        holder.editLeft.setOnClickListener(new FaceClickListener(callback, faceItem, 0));
        holder.editRight.setOnClickListener(new FaceClickListener(callback, faceItem, 1));
        holder.editUp.setOnClickListener(new FaceClickListener(callback, faceItem, 2));
        holder.editDown.setOnClickListener(new FaceClickListener(callback, faceItem, 3));
        holder.itemView.setOnLongClickListener(new FaceLongClickListener(faceItem, callback));
    }

    public void replaceItems(ArrayList _new) {
        // Clearing before adding leaves exactly the new items; notifyDataSetChanged then rebinds
        // every row because no finer change is reported.
        items.clear();
        items.addAll(_new);
        notifyDataSetChanged();
    }
}
