/*
 * Holds the views of the fragment_camera layout: inflate creates the layout without attaching it,
 * adds it to parent only when attachToParent is set, and then bind looks up each child by id and
 * casts it to its view type. The root itself must be a ConstraintLayout, or the cast in bind
 * throws.
 */
package com.cyrevia.chronos.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyrevia.chronos.R;

/**
 * View binding for fragment_camera: the preview surface and the action bar with the capture and
 * switch buttons.
 */
public final class FragmentCameraBinding {

    public final ConstraintLayout rootView;

    public final LinearLayout cameraActions;

    public final ImageButton cameraSwitchButton;

    public final Button imageCaptureButton;

    public final TextureView viewFinder;

    public FragmentCameraBinding(
        ConstraintLayout rootView,
        LinearLayout cameraActions,
        ImageButton cameraSwitchButton,
        Button imageCaptureButton,
        TextureView viewFinder
    ) {
        this.rootView = rootView;
        this.cameraActions = cameraActions;
        this.cameraSwitchButton = cameraSwitchButton;
        this.imageCaptureButton = imageCaptureButton;
        this.viewFinder = viewFinder;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentCameraBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching; attachment happens through addView
        // below, so parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById returns null for an id the layout lacks and that null is stored in the field as
     * is; a view of another type makes its cast throw ClassCastException.
     */
    public static FragmentCameraBinding bind(View root) {
        return new FragmentCameraBinding(
            (ConstraintLayout) root,
            (LinearLayout) root.findViewById(R.id.camera_actions),
            (ImageButton) root.findViewById(R.id.camera_switch_button),
            (Button) root.findViewById(R.id.image_capture_button),
            (TextureView) root.findViewById(R.id.view_finder)
        );
    }
}
