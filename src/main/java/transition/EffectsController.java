package transition;

import android.view.ViewGroup;

/** Runs the enter/exit effects of the views in one container. */
public final class EffectsController {
    public final ViewGroup container;

    public EffectsController(ViewGroup container) {
        this.container = container;
    }
}
