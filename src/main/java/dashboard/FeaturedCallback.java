package dashboard;

import android.content.Context;

import com.cyrevia.chronos.fragments.DashboardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Called once a new featured item is cached: reloads the dashboard so that the featured card is
 * read again from the cache.
 */
public final class FeaturedCallback implements Function1<Object, Unit> {
    public final DashboardFragment fragment;
    public final Context context;

    public FeaturedCallback(DashboardFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public Unit invoke(Object ignored) {
        if (fragment.binding != null && fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(() -> {
                if (fragment.binding != null) {
                    fragment.L();
                    fragment.N();
                }
            });
        }
        return Unit.INSTANCE;
    }
}
