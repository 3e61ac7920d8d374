/*
 * Shows one of two kinds of face list, chosen once by mode. In mode 0 it binds UploadItem entries
 * to OnlineFaceHolder rows with styled text and a preview taken from local data or fetched
 * remotely. In any other mode it binds ResultHolder entries to ItemResultHolder rows that show a
 * file name and a size. Both kinds send clicks to the same Function2 listener. Because mode
 * decides both the holder type that f creates and the casts in e, the list must hold the entry
 * type that matches mode.
 */
package app.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.layout.j1_2;

import callbacks.ActionCallback;
import app.chronos.callbacks.FailureLogger;
import app.chronos.callbacks.SuccessCallbackAdapter;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.UploadFragment;
import com.google.android.gms.tasks.Task;

import app.dashboard.CallbackAdapter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import app.ui.FragmentCallbackAdapter;
import app.watchface.ResultHolder;
import app.watchface.UploadItem;
import kotlin.jvm.internal.Intrinsics;

public final class FaceListAdapter extends c3.m0_2 {
    /**
     * 0 selects the online-face layout and binding, and any other value selects the file-result
     * ones; it cannot change after construction.
     */
    public final int mode;
    public final Function2 listener;
    /**
     * The adapter's own copy of the entries: UploadItem when mode is 0, ResultHolder otherwise.
     */
    public final ArrayList faces;

    public FaceListAdapter(int faceType, ArrayList initialFaces, FragmentCallbackAdapter callback) {
        super();
        this.mode = faceType;

        // Both branches do the same work; only the name in the null-argument failure message
        // differs, "zipFaces" for mode 1 and "faces" for the rest.
        if (faceType != 1) {
            Intrinsics.checkNotNullParameter(initialFaces, "faces");
            this.listener = callback;
            this.faces = new ArrayList();
            faces.addAll(initialFaces);
        } else {
            Intrinsics.checkNotNullParameter(initialFaces, "zipFaces");
            this.listener = callback;
            this.faces = new ArrayList();
            faces.addAll(initialFaces);
        }
    }

    @Override
    public final int a() {
        // The count is the list size in every mode.
        switch (mode) {
            case 0:
                return faces.size();
            default:
                return faces.size();
        }
    }

    @Override
    public final void e(j1_2 holder, int position) {
        ArrayList datasetSource = faces;
        // round_rect is the background for non-exclusive online faces and for every file-result
        // row.
        int roundRectDrawable = R.drawable.round_rect;
        Function2 listener = this.listener;

        switch (mode) {
            case 0: {
                OnlineFaceHolder onlineFaceHolder = (OnlineFaceHolder) holder;
                UploadItem item = (UploadItem) datasetSource.get(position);

                Intrinsics.checkNotNullParameter(item, "face");
                Intrinsics.checkNotNullParameter(listener, "listener");

                TextView nameView = onlineFaceHolder.nameView;
                nameView.setText(item.name);

                onlineFaceHolder.authorView.setText(item.author);
                onlineFaceHolder.watchView.setText(item.watches);

                // Exclusive faces get the exclusive background; all others get round_rect.
                int bgResource = item.exclusive ? R.drawable.exclusive : roundRectDrawable;
                onlineFaceHolder.typeLayout.setBackgroundResource(bgResource);

                ImageView imageView = onlineFaceHolder.imageView;
                // Clearing the image first keeps a reused row from showing an earlier face's
                // picture while this one loads.
                imageView.setImageDrawable(null);

                // The callback goes to whichever remote fetch below runs.
                ImageLoadCallback callback = new ImageLoadCallback(item, onlineFaceHolder, 2);
                Context context = onlineFaceHolder.context;
                // readBytes affects only styling. For a non-exclusive face, a non-null result
                // gives a bold name, and null gives the default typeface in white.
                byte[] bytes = item.readBytes(context);

                // Exclusive faces are gold, faces with local data green
                if (item.exclusive) {
                    nameView.setTextColor(Color.rgb(255, 215, 0));
                    nameView.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    int color;
                    if (bytes != null) {
                        nameView.setTypeface(Typeface.DEFAULT_BOLD);
                        color = Color.GREEN;
                    } else {
                        nameView.setTypeface(Typeface.DEFAULT);
                        color = Color.WHITE;
                    }
                    nameView.setTextColor(color);
                }

                // A bitmap from loadBitmap is drawn at once and the loader hidden; otherwise the
                // image is fetched, and the loader's visibility is not touched here.
                Bitmap loadedBitmap = item.loadBitmap(context);
                i1.h_2 bitmapDrawable;
                if (loadedBitmap != null) {
                    if (item.exclusive) {
                        // Exclusive faces on a round dial are passed through r9.e_2.s with the
                        // face's width before b(). Exclusive faces on other dials use c(20.0f) on the
                        // unchanged bitmap.
                        if (UploadFragment.currentDial.isRound()) {
                            Resources resources = context.getResources();
                            // A null dimension passes 0 as the width.
                            Bitmap scaled = r9.e_2.s(loadedBitmap, item.dimension != null ? item.dimension.getWidth() : 0);
                            bitmapDrawable = new i1.g_2(resources, scaled);
                            bitmapDrawable.b();
                        } else {
                            Resources resources = context.getResources();
                            bitmapDrawable = new i1.g_2(resources, loadedBitmap);
                            bitmapDrawable.c(20.0f);
                        }
                    } else {
                        Resources resources = context.getResources();
                        bitmapDrawable = new i1.g_2(resources, loadedBitmap);
                        // Non-exclusive faces follow their own round flag: round gives b(),
                        // otherwise c(20.0f).
                        if (!item.round) {
                            bitmapDrawable.c(20.0f);
                        } else {
                            bitmapDrawable.b();
                        }
                    }
                    imageView.setImageDrawable(bitmapDrawable);
                    onlineFaceHolder.loaderLayout.setVisibility(View.GONE);
                } else if (item.exclusive) {
                    // Exclusive previews come from cloud storage
                    Task task = com.google.firebase.storage.c_2.a().c()
                        .a("dials/images/" + item.md5 + ".png").b();

                    // On success, the result passes through SuccessCallbackAdapter and
                    // CallbackAdapter to the same ImageLoadCallback; a failure goes only to
                    // FailureLogger.
                    task.addOnSuccessListener(new SuccessCallbackAdapter(6, new CallbackAdapter(callback, 5)))
                        .addOnFailureListener(new FailureLogger(4));
                } else {
                    // Other faces are requested by getImageUrl() through ld.w_2, with the same
                    // callback.
                    ld.w_2.d().e(item.getImageUrl()).a(callback);
                }

                // Row clicks send this item, not its position, to the listener.
                ActionCallback actionCallback = new ActionCallback(9, listener, item);
                onlineFaceHolder.a.setOnClickListener(actionCallback);
                return;
            }
            // Every mode other than 0 lands here and expects ResultHolder entries with
            // ItemResultHolder rows.
            default: {
                ItemResultHolder itemResultHolder = (ItemResultHolder) holder;
                ResultHolder resultItem = (ResultHolder) datasetSource.get(position);

                Intrinsics.checkNotNullParameter(resultItem, "face");
                Intrinsics.checkNotNullParameter(listener, "listener");

                // A fixed watch image stands in for a preview on every file row.
                itemResultHolder.imageView.setImageResource(R.drawable.watch_ic);

                c2.a_2 result = resultItem.result;
                // A missing result, or a null name from g(), shows "--".
                String fileName = result != null ? result.g() : null;
                if (fileName == null) {
                    fileName = "--";
                }
                TextView nameView = itemResultHolder.nameView;
                nameView.setText(fileName);

                // Size of the document in bytes, -1 when there is none
                long fileSize;
                if (result != null) {
                    // A non-null result must be a documents.UriStorageFile; any other type fails this cast.
                    documents.UriStorageFile document = (documents.UriStorageFile) result;
                    switch (document.a) {
                        case 0:
                            // The _size column is read through z.d_2.A with 0 as the default, and
                            // both arms of the switch make the same call.
                            fileSize = z.d_2.A(
                                document.b,
                                document.c,
                                "_size",
                                0L
                            );
                            break;
                        default:
                            fileSize = z.d_2.A(
                                document.b,
                                document.c,
                                "_size",
                                0L
                            );
                            break;
                    }
                } else {
                    fileSize = -1;
                }

                String sizeText;
                // A size of zero or less shows "-". This covers the -1 for a missing result and
                // the 0 default.
                if (fileSize <= 0) {
                    sizeText = "-";
                } else {
                    // For a positive size the value is read again and shown with a unit, so 2048
                    // gives "2048 bytes".
                    StringBuilder builder = new StringBuilder();
                    long actualSize;
                    if (result != null) {
                        documents.UriStorageFile document = (documents.UriStorageFile) result;
                        int kind = document.a;
                        Uri uri = document.c;
                        Context ctx = document.b;
                        switch (kind) {
                            case 0:
                                actualSize = z.d_2.A(ctx, uri, "_size", 0L);
                                break;
                            default:
                                actualSize = z.d_2.A(ctx, uri, "_size", 0L);
                                break;
                        }
                    } else {
                        actualSize = -1L;
                    }
                    builder.append(actualSize);
                    builder.append(" bytes");
                    sizeText = builder.toString();
                }

                itemResultHolder.sizeView.setText(sizeText);
                itemResultHolder.backgroundView.setBackgroundResource(roundRectDrawable);

                // The two listeners differ only in the last argument: 0 for the select view and 1
                // for the row itself.
                itemResultHolder.selectView.setOnClickListener(new ResultClickListener(listener, resultItem, 0));
                itemResultHolder.a.setOnClickListener(new ResultClickListener(listener, resultItem, 1));
            }
        }
    }

    @Override
    public final j1_2 f(RecyclerView parent) {
        // The holder type follows mode so that the casts in e match: online_face_item with
        // OnlineFaceHolder for 0, and the bt_item layout with ItemResultHolder otherwise.
        switch (mode) {
            case 0: {
                View itemView = com.google.android.gms.internal.firebase_auth_api.a_2.f(parent, "parent",
                        R.layout.online_face_item, parent, false);
                Intrinsics.checkNotNull(itemView);
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                return new OnlineFaceHolder(context, itemView);
            } default: {
                View itemView = com.google.android.gms.internal.firebase_auth_api.a_2.f(parent, "p0",
                        R.layout.bt_item, parent, false);
                Intrinsics.checkNotNull(itemView);
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                return new ItemResultHolder(context, itemView);
            }
        }
    }

    /**
     * Both arms clear the list, copy in the new entries and call c(); unlike updateApps and
     * updateDevices, no diff is computed.
     */
    public final void updateFaces(ArrayList newFaces) {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(newFaces, "new");
                faces.clear();
                faces.addAll(newFaces);
                c();
                return;
            } default: {
                Intrinsics.checkNotNullParameter(newFaces, "new");
                faces.clear();
                faces.addAll(newFaces);
                c();
            }
        }
    }
}
