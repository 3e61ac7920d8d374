/*
 * Supplies spinner entries for a list of icons. Each entry is inflated from spinner_item with the
 * icon's bitmap and a name that stays hidden. The list is held by reference, not copied, so
 * getCount and getView see it as it stands at each call.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrevia.chronos.R;

import java.util.ArrayList;

import app.watchface.WatchFaceInfo;
import kotlin.jvm.internal.Intrinsics;

public final class IconSpinnerAdapter extends BaseAdapter {
    public final LayoutInflater inflater;
    /**
     * The caller's list itself; AppListAdapter passes IconsFragment.enabledIcons.
     */
    public final ArrayList icons;
    /**
     * Always false, so every name view is GONE.
     */
    public final boolean showName;

    public IconSpinnerAdapter(Context context, ArrayList icons) {
        Intrinsics.checkNotNullParameter(icons, "icons");

        showName = false;
        this.icons = icons;

        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "from(...)");
        inflater = from;
    }

    @Override
    public final int getCount() {
        return icons.size();
    }

    @Override
    public final Object getItem(int position) {
        Object obj = icons.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        return obj;
    }

    @Override
    public final long getItemId(int position) {
        // Returns the icon's own id, not its position.
        return ((WatchFaceInfo) icons.get(position)).id;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");

        // A new view is inflated on every call; the recycled view argument is ignored, and no
        // parent is given at inflate time.
        View inflate = inflater.inflate(R.layout.spinner_item, null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.icon);
        TextView textView = (TextView) inflate.findViewById(R.id.text);

        Bitmap bitmap = ((WatchFaceInfo) icons.get(position)).iconBitmap;
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            // Without a bitmap, the image view gets a gray SRC_IN color filter over whatever image
            // the layout supplies.
            imageView.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
        }

        textView.setText(((WatchFaceInfo) icons.get(position)).name);

        int visibility = showName ? View.VISIBLE : View.GONE;
        textView.setVisibility(visibility);

        return inflate;
    }
}
