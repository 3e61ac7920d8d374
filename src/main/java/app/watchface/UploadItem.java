package app.watchface;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import api.DialsServer;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import p1.Dimension;

/**
 * A watch face offered online (from the dials server) or saved locally: its description as the
 * server lists it, and the bitmap and bytes once fetched. Local copies live in the faces folder
 * as md5.bin with md5.png as preview.
 */
public final class UploadItem {
    public final String name;
    public final String description;
    /** File size in bytes. */
    public final int fileSize;
    /** The screen size the face is made for (also under the name size). */
    public final Dimension dimension;
    public final Dimension size;
    public final int style;
    /** Type 1 (a binary face) when true. */
    public final boolean typeFlag;
    public String md5;
    public final String author;
    /** The watch models the face runs on, comma separated. */
    public final String watches;
    public final String model;
    public final String identifier;
    public final boolean round;
    public int id;
    public String shareId;
    public String title;
    public String tags = "";
    public int downloads;
    public boolean premium;
    public boolean exclusive;
    public boolean archived;
    public boolean installed;
    public boolean local;
    public boolean isLocal;
    public boolean inCloud = true;
    public boolean shaped;
    public Bitmap bitmap;
    public Bitmap preview;
    public byte[] data;
    public String url;

    public UploadItem(String name, String description, int size, Dimension dimension, int style, boolean typeFlag,
                      String md5, String author, String watches) {
        this.name = name;
        this.description = description;
        this.fileSize = size;
        this.dimension = dimension;
        this.size = dimension;
        this.style = style;
        this.typeFlag = typeFlag;
        this.md5 = md5;
        this.author = author;
        this.watches = watches;
        this.model = watches;
        this.identifier = md5;
        this.round = dimension != null && dimension.getWidth() == dimension.getHeight() && style == 0;
        this.title = name;
    }

    public String title() {
        return name;
    }

    public String summary() {
        return description + "\n" + dimension + " · " + fileSize / 1024 + " KB · " + author;
    }

    /** Where the face's binary is downloaded from. */
    public String url() {
        return url != null ? url : DialsServer.url("/api/dials/download?md5=" + md5 + "&type=bin");
    }

    public String downloadUrl() {
        return url();
    }

    public String getImageUrl() {
        return DialsServer.url("/api/dials/download?md5=" + md5 + "&type=png");
    }

    /** The path of the face under the dials store, md5.bin. */
    public String storagePath() {
        return "dials/" + md5 + ".bin";
    }

    public File binaryFile(Context context) {
        return new File(folder(context), identifier + ".bin");
    }

    public File previewFile(Context context) {
        return new File(folder(context), identifier + ".png");
    }

    public byte[] readBytes(Context context) {
        try {
            return Files.readAllBytes(binaryFile(context).toPath());
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Stores the downloaded bytes as the local copy. isLocal keeps what refresh found (a copy was
     * there before): a first download counts towards the day's limit (UploadResultCallback).
     */
    public void save(Context context, byte[] bytes) {
        this.data = bytes;
        File file = binaryFile(context);
        write(file, bytes);
        this.local = file.exists();
    }

    public void saveBitmap(Context context, Bitmap image) {
        this.bitmap = image;
        savePreview(context, image);
    }

    public void savePreview(Context context, Bitmap image) {
        this.preview = image;
        try (FileOutputStream out = new FileOutputStream(previewFile(context))) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException ignored) {
        }
    }

    public Bitmap loadBitmap(Context context) {
        File file = previewFile(context);
        if (bitmap == null && file.exists()) {
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        }
        return bitmap;
    }

    /**
     * Sends the face to the watch when its bytes are on the phone; a face not downloaded yet is
     * left as it is (its details offer the download).
     */
    public void upload(Context context) {
        byte[] bytes = data != null ? data : readBytes(context);
        if (bytes != null) {
            com.cyrevia.chronos.fragments.UploadFragment.sendProtoConfig(null, context, bytes);
        }
    }

    /** Rereads whether a local copy exists. */
    public void refresh(Context context) {
        this.local = binaryFile(context).exists();
        this.isLocal = local;
        this.installed = local;
    }

    private static File folder(Context context) {
        File dir = new File(context.getFilesDir(), "dials");
        dir.mkdirs();
        return dir;
    }

    private static void write(File file, byte[] bytes) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException ignored) {
            file.delete();
        }
    }
}
