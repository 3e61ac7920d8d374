/*
 * Backs a RecyclerView list whose row kind is set by type: type 0 shows DeveloperDialImage faces
 * in online_face_item rows, and any other type builds reminders_item rows. The adapter copies the
 * given list into its own items, so the caller's later changes to that list are not seen until
 * setItems replaces the contents. Binding a face first tries the face's loadBitmap. If that
 * returns nothing and the face is flagged, its download URL is handed on together with an
 * ImageLoadCallback, which fills the same holder later. Clicks on a face row reach the listener
 * through an ActionClickListener.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.chronos.callbacks.ActionClickListener;

import app.ui.FragmentActionAdapter;

import app.watchface.DeveloperDialImage;

import app.layout.j1_2;

import com.cyrevia.chronos.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class FaceListAdapter2 extends c3.m0_2 {
    /**
     * Receives face clicks; the constructor takes a FragmentActionAdapter and stores it here, so
     * that type must be a Function3.
     */
    public final Function3 listener;
    public final ArrayList items = new ArrayList();
    /**
     * 0 selects face rows; any other value selects reminder rows, in every switch below.
     */
    public final int type;

    public FaceListAdapter2(ArrayList list, FragmentActionAdapter listener, int type) {
        this.type = type;
        // Only the parameter name in the null-check message differs by type; both paths reject a
        // null list before anything is stored.
        if (type != 1) {
            Intrinsics.checkNotNullParameter(list, "faces");
        } else {
            Intrinsics.checkNotNullParameter(list, "reminderData");
        }
        this.listener = listener;
        items.addAll(list);
    }

    @Override
    public final int a() {
        // Both branches return the item count, so the type has no effect on it.
        ArrayList list = this.items;
        switch (this.type) {
            case 0:
                return list.size();
            default:
                return list.size();
        }
    }

    @Override
    public final void e(j1_2 viewHolder, int position) {
        switch (this.type) {
            case 0: {
                FaceViewHolder faceViewHolder = (FaceViewHolder) viewHolder;
                DeveloperDialImage items = (DeveloperDialImage) this.items.get(position);
                Intrinsics.checkNotNullParameter(items, "face");
                Function3 faceListener = this.listener;
                Intrinsics.checkNotNullParameter(faceListener, "listener");
                // Name, visibility and drawable are reset first because a RecyclerView holder can
                // arrive still showing another face, and the request path below may leave the
                // image empty for a while.
                faceViewHolder.nameText.setText("");
                faceViewHolder.nameText.setVisibility(View.GONE);
                faceViewHolder.image.setImageDrawable(null);
                // Created before the stored bitmap is checked, but only used when a request is
                // started below.
                ImageLoadCallback imageLoadListener = new ImageLoadCallback(items, faceViewHolder, 0);
                // A non-null result is shown at once and the loader is hidden; otherwise the
                // loader is shown.
                Bitmap bitmap = items.loadBitmap(faceViewHolder.context);
                if (bitmap != null) {
                    i1.h_2 rounded = new i1.g_2(faceViewHolder.context.getResources(), bitmap);
                    // The corner treatment follows the shape of UploadFragment.currentDial, not of
                    // the face: b() when that dial is round, c(20f) otherwise.
                    if (com.cyrevia.chronos.fragments.UploadFragment.currentDial.isRound()) {
                        rounded.b();
                    } else {
                        rounded.c(20.0f);
                    }
                    faceViewHolder.image.setImageDrawable(rounded);
                    faceViewHolder.loaderLayout.setVisibility(View.GONE);
                } else {
                    faceViewHolder.loaderLayout.setVisibility(View.VISIBLE);
                    // flagged is a Boolean that can be null; areEqual with TRUE treats null like
                    // false, so only an explicit true starts the request.
                    Boolean remote = items.flagged;
                    // not cached yet: download it when the face is online
                    if (Intrinsics.areEqual(remote, Boolean.TRUE)) {
                        ld.w_2.d().e(items.getDownloadUrl()).a(imageLoadListener);
                    }
                }
                // Set on every bind, so a reused row never keeps the listener of a face it showed
                // before.
                ActionClickListener clickListener = new ActionClickListener(faceListener, items, faceViewHolder, 2);
                faceViewHolder.a.setOnClickListener(clickListener);
                return;
            }
            default: {
                ReminderEditHolder reminderEditHolder = (ReminderEditHolder) viewHolder;
                com.google.android.gms.internal.firebase_auth_api.a_2.v(this.items.get(position));
                Intrinsics.checkNotNullParameter(this.items.get(position), "reminder");
                return;
            }
        }
    }

    @Override
    public final j1_2 f(RecyclerView parent) {
        switch (this.type) {
            case 0: {
                View itemView = com.google.android.gms.internal.firebase_auth_api.a_2.f(parent, "parent",
                        R.layout.online_face_item, parent, false);
                Intrinsics.checkNotNull(itemView);
                // The parent's context is kept in the holder, where binding and ImageLoadCallback
                // use it for resources and for loading and saving bitmaps.
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                return new FaceViewHolder(context, itemView);
            }
            default: {
                View itemView = com.google.android.gms.internal.firebase_auth_api.a_2.f(parent, "p0",
                        R.layout.reminders_item, parent, false);
                Intrinsics.checkNotNull(itemView);
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                return new ReminderEditHolder(context, itemView);
            }
        }
    }

    /**
     * The contents are replaced in place rather than by swapping the final list; a null argument
     * throws before anything is cleared.
     */
    public final void setItems(ArrayList list) {
        Intrinsics.checkNotNullParameter(list, "new");
        this.items.clear();
        this.items.addAll(list);
        c();
    }
}
