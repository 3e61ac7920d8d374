package w3;

import android.content.Context;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/** Follows the constraints of jobs: c sets the jobs followed, a tells whether one's constraints are met. */
public class c_2 {
    public final Context context;
    public final Object executor;
    public final Object callback;
    private final Set<String> met = new HashSet<>();

    public c_2(Context context, Object executor, Object callback) {
        this.context = context;
        this.executor = executor;
        this.callback = callback;
    }

    public void c(Collection<?> specs) {
        for (Object spec : specs) {
            met.add(((a4.j_2) spec).a);
        }
    }

    public boolean a(String id) {
        return met.contains(id);
    }
}
