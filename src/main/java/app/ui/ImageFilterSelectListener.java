/*
 * Reacts to spinner selection by mapping the chosen position to a device profile and redrawing the
 * style preview. The position indexes two parallel lists in the ListPair held by $options.a:
 * secondary holds strings and primary holds device numbers. The profile's isEnabled result goes
 * into the shared DeveloperDialImage, and that flag then chooses which call configures the preview
 * drawable.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import app.devices.WatchUtilsKt;
import app.watchface.DeveloperDialImage;
import app.watchface.ListPair;
import com.cyrevia.chronos.fragments.DeveloperFragment;
import kotlin.jvm.internal.Intrinsics;

/** Updates the dial image state for the selected item and redraws the rounded or circular preview. */
public final class ImageFilterSelectListener implements AdapterView.OnItemSelectedListener {
    public final Bitmap $bmStylePreview;
    public final DeveloperFragment $fragment;
    public final be.o_2 $options;
    public final DeveloperDialImage $state;
    public final ImageView $stylePreview;

    public ImageFilterSelectListener(be.o_2 $options, DeveloperDialImage $state, Bitmap bitmap, DeveloperFragment $fragment, ImageView $stylePreview) {
        this.$options = $options;
        this.$state = $state;
        this.$bmStylePreview = bitmap;
        this.$fragment = $fragment;
        this.$stylePreview = $stylePreview;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        // Both lists are read at the same position, so they must keep the same length and order. A
        // position past either list throws from get, and a null element fails the not-null check.
        Object filterObj = ((ListPair) this.$options.a).secondary.get(position);
        Intrinsics.checkNotNullExpressionValue(filterObj, "get(...)");
        String filter = (String) filterObj;
        Object obj = ((ListPair) this.$options.a).primary.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        // The state flag is written before the bitmap check, so it changes even when there is no
        // preview bitmap to draw.
        this.$state.enabled = WatchUtilsKt.getDeviceProfile(((Number) obj).intValue()).isEnabled();
        Bitmap it = this.$bmStylePreview;
        if (it == null) {
            return;
        }
        Resources resources = this.$fragment.X().getResources();
        i1.h_2 roundDrawable = new i1.g_2(resources, it);
        // An enabled profile gets b() on the drawable, and a disabled one gets c(20.0f) instead.
        if (this.$state.enabled) {
            roundDrawable.b();
        } else {
            roundDrawable.c(20.0f);
        }
        // Each selection builds a new drawable from the same bitmap and replaces the one the view
        // showed before.
        this.$stylePreview.setImageDrawable(roundDrawable);
    }

    /**
     * Clearing the selection leaves both the state and the preview as they were.
     */
    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView parent) {
    }
}
