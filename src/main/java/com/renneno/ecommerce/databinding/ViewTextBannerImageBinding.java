/*
 * Keeps the image, content text and button of one inflated text banner with an image as final
 * fields, so they are looked up once rather than on every use. The static inflate builds the tree,
 * attaches it on request and fills the fields. getRoot returns the LinearLayout at the top.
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
 * View binding of {@code view_text_banner_image}, a text banner with an image: its image, content and button (written from its caller, ViewHolderComposablesKt, which inflates it in
 * AndroidViewBinding; its bind is in com.renneno.ecommerce.ui.common.viewholders).
 */
public final class ViewTextBannerImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    /**
     * content is the banner's single text view; there is no separate title or subtitle here.
     */
    @NonNull
    public final TextView content;

    @NonNull
    public final Button button;

    private ViewTextBannerImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView content, @NonNull Button button) {
        this.rootView = rootView;
        this.image = image;
        this.content = content;
        this.button = button;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTextBannerImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_text_banner_image, parent, false);
        // Attaching after inflation, not during it, means the root returned by inflate is this
        // layout's own view rather than the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return new ViewTextBannerImageBinding((LinearLayout) root, root.findViewById(R.id.view_text_banner_image_image), root.findViewById(R.id.view_text_banner_image_content), root.findViewById(R.id.view_text_banner_image_button));
    }
}
