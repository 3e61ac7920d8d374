package i2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * androidx Fragment under the short member names the fragments are written with:
 * F = onCreateView (without the saved state), H = onDestroyView, N = onResume, L = onPause,
 * G = onDestroy, C = onActivityResult; X = requireContext, W = requireActivity, p = getActivity,
 * w = getString, s = getLayoutInflater, V = requestPermissions, b0 = startActivity.
 * Each lifecycle call runs the real one first, so the fragment's own code runs after it.
 */
public class z_2 extends Fragment {

    /** Set by the short lifecycle methods where the real ones would be called through super. */
    public boolean w0;

    public View F(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void H() {
    }

    public void N() {
    }

    public void L() {
    }

    public void G() {
    }

    public void C(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return F(inflater, container);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        H();
    }

    @Override
    public void onResume() {
        super.onResume();
        N();
    }

    @Override
    public void onPause() {
        super.onPause();
        L();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        G();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        C(requestCode, resultCode, data);
    }

    public final Context X() {
        return requireContext();
    }

    public final FragmentActivity W() {
        return requireActivity();
    }

    public final FragmentActivity p() {
        return getActivity();
    }

    public final String w(int resId) {
        return getString(resId);
    }

    public final LayoutInflater s() {
        return getLayoutInflater();
    }

    @SuppressWarnings("deprecation")
    public final void V(int requestCode, String[] permissions) {
        requestPermissions(permissions, requestCode);
    }

    public final void b0(Intent intent) {
        startActivity(intent);
    }
}
