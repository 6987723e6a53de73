/*
 * Gives typed access to the photo, title, subtitle and button of one inflated medium photo banner.
 * inflate is the sole factory because the constructor is private. It builds the tree, adds it to
 * the parent when asked, and resolves each child once by id into a final field, so later reads
 * cost no search. getRoot returns the same top view every time.
 */
package com.renneno.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.com.renneno.ecommerce.R;

/**
 * View binding of {@code view_photo_banner_medium}, a medium photo banner: its photo, title, subtitle and button (written from its caller, ViewHolderComposablesKt, which inflates it in
 * AndroidViewBinding; its bind is in com.renneno.ecommerce.ui.common.viewholders).
 */
public final class ViewPhotoBannerMediumBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final Button button;

    private ViewPhotoBannerMediumBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView title, @NonNull TextView subtitle, @NonNull Button button) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.button = button;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPhotoBannerMediumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching is left to the next step.
        View root = inflater.inflate(R.layout.view_photo_banner_medium, parent, false);
        if (attachToParent) {
            // The parent's addView is called directly, so attachToParent true needs a non-null
            // parent.
            parent.addView(root);
        }
        // The root cast needs the layout's top element to be a LinearLayout.
        return new ViewPhotoBannerMediumBinding((LinearLayout) root, root.findViewById(R.id.view_photo_banner_medium_image), root.findViewById(R.id.view_photo_banner_medium_title), root.findViewById(R.id.view_photo_banner_medium_subtitle), root.findViewById(R.id.view_photo_banner_medium_button));
    }
}
