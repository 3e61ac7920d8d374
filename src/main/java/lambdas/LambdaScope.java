package lambdas;

import app.watchface.PermissionEntry;

/** One line of LaunchActivity's permission list: the permission's title and why it is asked. */
public final class LambdaScope extends PermissionEntry {
    public LambdaScope(String title, String info) {
        super(title, info);
    }
}
