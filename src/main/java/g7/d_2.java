package g7;

import android.content.Context;

/** Chooses between a module's local and remote versions (DynamiteModule.VersionPolicy under its short name). */
public interface d_2 {
    c_2 s(Context context, String moduleId, b_2 versions);
}
