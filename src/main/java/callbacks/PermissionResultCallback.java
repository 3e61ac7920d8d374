package callbacks;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

import app.tasks.ActionHandler;

/**
 * Receives a multiple-permission request's result (permission name to granted) and hands it to
 * the ActionHandler behaviour selected by id, with target as that behaviour's owner.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final Object target;
    public final int id;

    public PermissionResultCallback(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        new ActionHandler(target, id).onResult(result);
    }
}
