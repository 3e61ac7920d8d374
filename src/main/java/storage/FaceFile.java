package storage;

import android.content.Context;
import android.net.Uri;
import java.io.File;

/** A watch-face file kept in the app's faces folder, reached by its Uri. */
public final class FaceFile {
    public final File file;

    public FaceFile(File file) {
        this.file = file;
    }

    public Uri getUri() {
        return Uri.fromFile(file);
    }

    public String getName() {
        return file.getName();
    }

    public boolean exists() {
        return file.exists();
    }

    public boolean delete() {
        return file.delete();
    }

    public long length() {
        return file.length();
    }

    /** The faces folder under the app's files directory, made when missing. */
    public static File folder(Context context) {
        File dir = new File(context.getFilesDir(), "faces");
        dir.mkdirs();
        return dir;
    }
}
