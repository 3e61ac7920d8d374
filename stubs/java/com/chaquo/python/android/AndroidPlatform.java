// Stand-in for Chaquopy's com.chaquo.python.android.AndroidPlatform (Chaquopy is not served).
package com.chaquo.python.android;

import android.content.Context;
import com.chaquo.python.Python;

public class AndroidPlatform extends Python.Platform {
    public final Context context;

    public AndroidPlatform(Context context) {
        this.context = context;
    }
}
