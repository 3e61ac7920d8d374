package app.watchface;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import app.devices.DeviceDataParser;
import java.io.IOException;
import java.nio.file.Files;
import storage.FaceFile;

/**
 * A watch-face binary kept on the phone (a .bin file in the faces folder), listed on the upload
 * screen's local tab. Its profile comes from the file's header.
 */
public final class BinaryFace {
    public final String name;
    public final FaceFile file;
    /** The same file, under the name the upload listeners read. */
    public final FaceFile document;
    /** Preview image bytes held by the face, when it came with one. */
    public byte[] data;
    public Bitmap preview;
    private ComparisonState info;

    public BinaryFace(FaceFile file) {
        this.file = file;
        this.document = file;
        String fileName = file.getName();
        int dot = fileName.lastIndexOf('.');
        this.name = dot > 0 ? fileName.substring(0, dot) : fileName;
    }

    public String getName() {
        return name;
    }

    public String getFileName() {
        return file.getName();
    }

    public String title() {
        return name;
    }

    public String summary() {
        ComparisonState profile = getInfo();
        return file.length() / 1024 + " KB" + (profile != null ? " · " + profile.getName() : "");
    }

    public byte[] readBytes(Context context) {
        try {
            return Files.readAllBytes(file.file.toPath());
        } catch (IOException e) {
            return null;
        }
    }

    /** The profile the file was made for, read once from its header. */
    public ComparisonState getInfo() {
        if (info == null) {
            try {
                info = DeviceDataParser.parseHeader(Files.readAllBytes(file.file.toPath()));
            } catch (IOException e) {
                return null;
            }
        }
        return info;
    }

    /** A preview of the given size: the held preview scaled, or a plain card with the name. */
    public Bitmap render(Context context, int width, int height) {
        int w = Math.max(width, 1);
        int h = Math.max(height, 1);
        if (preview != null) {
            return Bitmap.createScaledBitmap(preview, w, h, true);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.rgb(40, 60, 90));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(Math.max(12f, w / 10f));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(name, w / 2f, h / 2f, paint);
        return out;
    }

    public Bitmap renderPreview(Context context, int width, int height) {
        return render(context, width, height);
    }
}
