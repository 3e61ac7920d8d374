package m1;

import android.database.Cursor;
import android.net.Uri;

/** Queries a fonts content provider; close releases it. */
public interface b_2 {
    Cursor c(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
