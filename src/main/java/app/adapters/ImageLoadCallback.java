/*
 * Receives the result of an image request and applies it to the row that asked for it, in one of
 * three forms chosen by type. Type 0 handles a DeveloperDialImage in a FaceViewHolder, type 1 a
 * WatchFaceInfo in an AppViewHolder, and any other value an UploadItem in an OnlineFaceHolder.
 * Item, holder and type are fixed at construction and must agree, since each branch casts both.
 * When b gets a non-null bitmap it shows it and stores it: types 0 and default through the item's
 * saveBitmap, type 1 as a PNG file. In a and c, only the default branch changes the row, setting a
 * fixed drawable resource on its image view.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Bitmap;

import app.watchface.DeveloperDialImage;
import app.watchface.UploadItem;
import app.watchface.WatchFaceInfo;

import app.layout.j1_2;

import com.cyrevia.chronos.fragments.UploadFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class ImageLoadCallback implements ld.f0_2 {
    /**
     * Selects the branch in a, b and c, and must match the classes of item and holder.
     */
    public final int type;
    public final Object item;
    public final j1_2 holder;

    public ImageLoadCallback(Object pojo, j1_2 holder, int type) {
        this.type = type;
        this.item = pojo;
        this.holder = holder;
    }

    @Override
    public final void a() {
        switch (this.type) {
            case 0:
                gf.a_2.a.getClass();
                n6.o_2.u(new Object[0]);
                break;
            case 1:
                gf.a_2.a.getClass();
                n6.o_2.r(new Object[0]);
                break;
            default:
                gf.a_2.a.getClass();
                n6.o_2.r(new Object[0]);
                ((OnlineFaceHolder) this.holder).imageView.setImageResource(2131231008);
                break;
        }
    }

    @Override
    public final void b(Bitmap image) {
        // Declared once so the default branch can assign it from either of its shape paths before
        // one shared setImageDrawable.
        i1.h_2 rounded;
        int currentType = this.type;
        j1_2 holder = this.holder;
        Object pojo = this.item;
        switch (currentType) {
            case 0: {
                DeveloperDialImage face = (DeveloperDialImage) pojo;
                gf.a_2.a.getClass();
                n6.o_2.r(new Object[0]);
                // A null bitmap leaves this row unchanged.
                if (image != null) {
                    FaceViewHolder faceViewHolder = (FaceViewHolder) holder;
                    rounded = new i1.g_2(faceViewHolder.context.getResources(), image);
                    if (UploadFragment.currentDial.isRound()) {
                        rounded.b();
                    } else {
                        rounded.c(20.0f);
                    }
                    // The bitmap is kept on the face and also passed to saveBitmap with the
                    // holder's context.
                    face.bitmap = image;
                    faceViewHolder.image.setImageDrawable(rounded);
                    face.saveBitmap(faceViewHolder.context, image);
                }
                return;
            }
            case 1: {
                WatchFaceInfo info = (WatchFaceInfo) pojo;
                gf.a_2.a.getClass();
                n6.o_2.r(new Object[0]);
                if (image != null) {
                    AppViewHolder appHolder = (AppViewHolder) holder;
                    appHolder.imageIcon.setImageBitmap(image);
                    Context context = appHolder.context;
                    Intrinsics.checkNotNullParameter(context, "context");
                    try {
                        // Icons go to an icons folder under the app's files directory, named after
                        // the item, e.g. a name of "Sport" gives icons/Sport.png.
                        File file = new File(context.getFilesDir(), "icons");
                        if (!file.exists()) {
                            file.mkdir();
                        }
                        File iconFile = new File(file, info.name + ".png");
                        // An existing file is never overwritten, so the first saved icon for a
                        // name stays even if a later bitmap differs.
                        if (!iconFile.exists()) {
                            iconFile.createNewFile();
                            FileOutputStream stream = new FileOutputStream(iconFile);
                            // PNG is lossless, so the encoder ignores the quality value of 100.
                            image.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            stream.close();
                        }
                    } catch (Exception unused) {
                        // the icon is only cached; a failed write is ignored
                    }
                }
                return;
            }
            default: {
                UploadItem upload = (UploadItem) pojo;
                gf.a_2.a.getClass();
                n6.o_2.r(new Object[0]);
                OnlineFaceHolder onlineFaceHolder = (OnlineFaceHolder) holder;
                if (image != null) {
                    upload.saveBitmap(onlineFaceHolder.context, image);
                    upload.bitmap = image;
                    // Shaped items follow the current dial's shape, and other items their own
                    // round flag. A shaped item on a round dial is first passed through r9.e_2.s
                    // with the item's dimension width, or 0 when dimension is null.
                    if (upload.shaped) {
                        if (!UploadFragment.currentDial.isRound()) {
                            rounded = new i1.g_2(onlineFaceHolder.context.getResources(), image);
                            rounded.c(20.0f);
                        } else {
                            rounded = new i1.g_2(onlineFaceHolder.context.getResources(), r9.e_2.s(image, upload.dimension != null ? upload.dimension.getWidth() : 0));
                            rounded.b();
                        }
                    } else {
                        i1.h_2 drawable = new i1.g_2(onlineFaceHolder.context.getResources(), image);
                        if (!upload.round) {
                            drawable.c(20.0f);
                        } else {
                            drawable.b();
                        }
                        rounded = drawable;
                    }
                    onlineFaceHolder.imageView.setImageDrawable(rounded);
                } else {
                    // With no bitmap, a fixed drawable resource replaces the image, the same one c
                    // uses for this type.
                    onlineFaceHolder.imageView.setImageResource(2131230970);
                }
                return;
            }
        }
    }

    @Override
    public final void c(Exception exception) {
        switch (this.type) {
            case 0:
                gf.a_2.a.getClass();
                n6.o_2.w(new Object[0]);
                return;
            case 1:
                gf.a_2.a.getClass();
                n6.o_2.r(new Object[0]);
                return;
            // On failure, the default branch sets the same drawable as a null result in b, so the
            // row does not keep an old image.
            default:
                Objects.toString(exception);
                gf.a_2.a.getClass();
                n6.o_2.r(new Object[0]);
                ((OnlineFaceHolder) this.holder).imageView.setImageResource(2131230970);
                return;
        }
    }
}
