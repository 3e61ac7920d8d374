/*
 * Lists watch faces and loads each preview image asynchronously. Every bind shows the face name
 * and a loading label, clears the old image and wires the click, then picks a source: image data
 * held by the face goes to a TaggedRunnable run through AsyncTask.execute, a bitmap already in
 * imageCache is delivered at once, and otherwise a CaptureSessionListener is passed to
 * FloatRoundKt.launch in a scope on MainSchedulerLoader.mainScheduler. Each path is given the
 * FaceImageCallback for this face and holder. The cache and the loadingNames list are static, so
 * all adapter instances share them.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.LruCache;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.chronos.callbacks.ItemClickListener;
import app.concurrent.SchedulerProvider;
import app.dispatch.MainSchedulerLoader;
import c0.FileUtils;
import app.layout.BaseRecyclerAdapter;
import app.layout.DndSwitchClickListener;
import z.FloatRoundKt;
import app.scheduling.Scheduler;
import app.tasks.TaggedRunnable;
import app.ui.FragmentCallbackAdapter;
import app.watchface.BinaryFace;

import com.cyrevia.chronos.R;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class WatchfaceAdapter extends BaseRecyclerAdapter {

    public final Function2 listener;
    /**
     * Read only when a holder is created, so a change through updateFaces applies to holders made
     * afterwards, not to holders already built.
     */
    public boolean showPreviews;
    public final ArrayList faces;
    /**
     * Names of faces whose image has been requested; this adapter adds each name once and does not
     * remove any.
     */
    public static final ArrayList loadingNames = new ArrayList();
    public static final LruCache imageCache;

    static {
        new ArrayList();

        // cache size is an eighth of the maximum heap, counted in KiB
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
        // Example: a 256 MiB maximum heap gives 262144 KiB, so the cache holds up to 32768 KiB of
        // bitmaps.
        imageCache = new LruCache(cacheSize) {
            @Override
            protected int sizeOf(Object key, Object value) {
                // Sizes are in KiB to match the limit's unit; a bitmap under 1 KiB counts as 0.
                return ((Bitmap) value).getByteCount() / 1024;
            }
        };

    }

    public WatchfaceAdapter(ArrayList binary, FragmentCallbackAdapter fragmentCallbackAdapter) {
        Intrinsics.checkNotNullParameter(binary, "binaries");
        this.listener = fragmentCallbackAdapter;
        this.showPreviews = true;
        ArrayList arrayList = new ArrayList();
        this.faces = arrayList;
        // The faces are copied into a list owned by the adapter, which updateFaces clears and
        // refills.
        arrayList.addAll(binary);
    }

    @Override
    public final int getItemCount() {
        return this.faces.size();
    }

    @Override
    public final void onBindViewHolder(DndSwitchClickListener dndSwitchClickListener, int i) {
        FaceHolder faceHolder = (FaceHolder) dndSwitchClickListener;
        BinaryFace binaryFace = (BinaryFace) this.faces.get(i);
        Intrinsics.checkNotNullParameter(binaryFace, "face");
        Function2 function2 = this.listener;
        Intrinsics.checkNotNullParameter(function2, "listener");
        faceHolder.nameView.setText(binaryFace.getName());
        faceHolder.loaderText.setText(faceHolder.context.getString(R.string.binary_image_loading));
        faceHolder.loaderLayout.setVisibility(View.VISIBLE);
        faceHolder.loaderProgress.setVisibility(View.VISIBLE);
        faceHolder.itemView.setOnClickListener(new ItemClickListener(5, function2, binaryFace));
        faceHolder.imageView.setImageDrawable(null);
        FaceImageCallback faceImageCallback = new FaceImageCallback(binaryFace, faceHolder);

        // Every bind starts a load, since the image was cleared above. The first bind of a name
        // also records it in loadingNames.
        if (!loadingNames.contains(binaryFace.getName())) {
            loadingNames.add(binaryFace.getName());
        }
        // 2: image data held by the face, 1: cached png present, 0: neither
        int source = 0;
        if (binaryFace.data == null) {
            // The dials folder in the app cache dir is created if absent before checking for
            // name.png inside it.
            File file = new File(faceHolder.context.getCacheDir(), "dials");
            if (!file.exists()) {
                file.mkdir();
            }
            if (new File(file, binaryFace.getName() + ".png").exists()) {
                source = 1;
            }
        } else {
            source = 2;
        }
        if (source == 2) {
            AsyncTask.execute(new TaggedRunnable(binaryFace, faceHolder, faceImageCallback, 12));
        } else if (imageCache.get(binaryFace.getName()) != null) {
            // Sources 0 and 1 both reach this branch: a bitmap cached under the face name goes
            // straight to the callback without any background work.
            faceImageCallback.onLoaded((Bitmap) imageCache.get(binaryFace.getName()), binaryFace.getName());
        } else {
            Scheduler scheduler = SchedulerProvider.defaultScheduler;
            FloatRoundKt.launch(FileUtils.scope(MainSchedulerLoader.mainScheduler), null, new CaptureSessionListener(binaryFace, faceImageCallback, faceHolder, null), 3);
        }
    }

    @Override // app.layout.BaseRecyclerAdapter
    public final DndSwitchClickListener onCreateViewHolder(RecyclerView recyclerView) {
        View inflate = com.google.android.gms.internal.firebase_auth_api.a_2.f(recyclerView, "p0", R.layout.watchface_item, recyclerView, false);
        Intrinsics.checkNotNull(inflate);
        Context context = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        return new FaceHolder(inflate, context, this.showPreviews);
    }

    /**
     * Replaces the face list in place and the preview flag, then redraws every row, which starts
     * each row's image load again.
     */
    public final void updateFaces(ArrayList arrayList, boolean z, boolean z2) {
        Intrinsics.checkNotNullParameter(arrayList, "new");
        this.showPreviews = z;
        this.faces.clear();
        this.faces.addAll(arrayList);
        notifyDataSetChanged();
    }
}
