package g7;

import android.content.Context;

/**
 * The module versions a version policy chooses between (DynamiteModule.VersionPolicy.IVersions
 * under its short name): x the remote version (the flag forces a fresh look-up), n the local one.
 */
public interface b_2 {
    int x(Context context, String moduleId, boolean forceStaging);

    int n(Context context, String moduleId);
}
