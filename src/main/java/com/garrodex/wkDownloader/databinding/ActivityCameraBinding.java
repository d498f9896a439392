/*
 * Holds typed references to the views of the activity_camera layout, so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree and passes it to bind. A caller
 * that already has an inflated view can call bind directly. bind finds nine required descendants
 * by id and stores them in final fields. The root must be a LinearLayout, and any missing id stops
 * binding with a NullPointerException that names that resource, so the layout file and these
 * fields must change together.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrodex.wkDownloader.R;

public final class ActivityCameraBinding implements ViewBinding {
    /**
     * Root of the inflated tree, exposed through getRoot rather than as a public field.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final PreviewView cameraPreview;

    @NonNull
    public final ImageView captureButton;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ImageView focusRing;

    @NonNull
    public final HorizontalScrollView iconScrollView;

    @NonNull
    public final LinearLayout openGalleryButton;

    @NonNull
    public final LinearLayout switchCameraButton;

    @NonNull
    public final LinearLayout toolbar;

    /**
     * Private, so instances come only from bind, which has already checked every view argument for
     * null.
     */
    private ActivityCameraBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonContainer,
            @NonNull PreviewView cameraPreview, @NonNull ImageView captureButton, @NonNull ImageView close,
            @NonNull ImageView focusRing, @NonNull HorizontalScrollView iconScrollView,
            @NonNull LinearLayout openGalleryButton, @NonNull LinearLayout switchCameraButton,
            @NonNull LinearLayout toolbar) {
        this.rootView = rootView;
        this.buttonContainer = buttonContainer;
        this.cameraPreview = cameraPreview;
        this.captureButton = captureButton;
        this.close = close;
        this.focusRing = focusRing;
        this.iconScrollView = iconScrollView;
        this.openGalleryButton = openGalleryButton;
        this.switchCameraButton = switchCameraButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the returned root is not added anywhere and the
        // caller must place it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes parent with attachToRoot false, so the root's layout params are built from parent
        // without adding it. Attaching is done separately with addView, which needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCameraBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id it is about to look up before the lookup. When a lookup returns
        // null, control falls out of this labeled block and id still names the view that was not
        // found. Lookups run in a fixed order, so if both camera_preview and toolbar are missing,
        // only camera_preview is reported.
        missingId: {
            id = R.id.button_container;
            LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer != null) {
                id = R.id.camera_preview;
                PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
                if (cameraPreview != null) {
                    id = R.id.capture_button;
                    ImageView captureButton = ViewBindings.findChildViewById(rootView, id);
                    if (captureButton != null) {
                        id = R.id.close;
                        ImageView close = ViewBindings.findChildViewById(rootView, id);
                        if (close != null) {
                            id = R.id.focus_ring;
                            ImageView focusRing = ViewBindings.findChildViewById(rootView, id);
                            if (focusRing != null) {
                                id = R.id.icon_scroll_view;
                                HorizontalScrollView iconScrollView = ViewBindings.findChildViewById(rootView, id);
                                if (iconScrollView != null) {
                                    id = R.id.open_gallery_button;
                                    LinearLayout openGalleryButton = ViewBindings.findChildViewById(rootView, id);
                                    if (openGalleryButton != null) {
                                        id = R.id.switch_camera_button;
                                        LinearLayout switchCameraButton = ViewBindings.findChildViewById(rootView, id);
                                        if (switchCameraButton != null) {
                                            id = R.id.toolbar;
                                            LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
                                            if (toolbar != null) {
                                                // The cast throws ClassCastException if the layout's
                                                // root is not a LinearLayout, because the checks
                                                // above cover only the descendants.
                                                return new ActivityCameraBinding((LinearLayout) rootView, buttonContainer,
                                                        cameraPreview, captureButton, close, focusRing, iconScrollView,
                                                        openGalleryButton, switchCameraButton, toolbar);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. getResourceName turns the numeric id into its
        // resource name, so a missing capture_button is reported by name rather than as a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
