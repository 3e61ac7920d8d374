package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * AndroidX Fragment with the short forms the screens override: onCreateView without the saved
 * state, and onViewCreated without arguments. It is the same fragment as i2.z_2 (whose short
 * members X, W, w, s, V it inherits), so listeners written for i2.z_2 take these screens too.
 */
public class Fragment extends i2.z_2 {

    public Fragment() {
        super();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(inflater, container, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    public void onViewCreated() {
    }

    /** Registers a QR scan contract and hands back its launcher as a results.ResultLauncher. */
    public final results.ResultLauncher registerForActivityResult(contracts.ResultContract contract, ActivityResultHandler callback) {
        return new results.ResultLauncher(super.registerForActivityResult(contract, callback));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated();
    }
}
