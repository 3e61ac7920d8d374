package e0;

import android.content.ClipData;
import android.view.ContentInfo;

/** What a content-insertion payload (ContentInfoCompat) gives: its clip, flags, source and platform form. */
public interface d_2 {
    ClipData a();

    int f();

    int m();

    ContentInfo i();
}
