/*
 * Binds one inflated square banner so its image, title, subtitle and button are reached as typed
 * fields. Only inflate creates it. It inflates the layout without attaching, adds the root to
 * parent when attachToParent is set, then resolves the four children by id. It hands them, with
 * the root, to the private constructor, and getRoot returns that root.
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
 * View binding of {@code view_square_banner}, a square banner: its image, title, subtitle and button (written from its caller, ViewHolderComposablesKt, which inflates it in
 * AndroidViewBinding; its bind is in com.renneno.ecommerce.ui.common.viewholders).
 */
public final class ViewSquareBannerBinding implements ViewBinding {
    /**
     * The view a caller places in a container; all four child fields live under it.
     */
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

    private ViewSquareBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView title, @NonNull TextView subtitle, @NonNull Button button) {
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
    public static ViewSquareBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_square_banner, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        // Each lookup searches the whole tree under root, so the ids need only be unique within
        // this layout.
        return new ViewSquareBannerBinding((LinearLayout) root, root.findViewById(R.id.view_square_banner_image), root.findViewById(R.id.view_square_banner_title), root.findViewById(R.id.view_square_banner_subtitle), root.findViewById(R.id.view_square_banner_button));
    }
}
