/*
 * Gives typed handles to the title, the element list and the show-all button of one inflated
 * titled carousel. inflate is the only factory. It inflates the layout unattached, adds it to
 * parent if asked, looks each child up by id and passes them to the private constructor. getRoot
 * then returns the LinearLayout root.
 */
package com.renneno.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.com.renneno.ecommerce.R;

/**
 * View binding of {@code view_titled_carousel}, a titled carousel: its title, its elements side by side and its show-all button (written from its caller, ViewHolderComposablesKt, which inflates it in
 * AndroidViewBinding; its bind is in com.renneno.ecommerce.ui.common.viewholders).
 */
public final class ViewTitledCarouselBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    /**
     * A RecyclerView, unlike the products carousel's LinearLayout: its items come from an adapter
     * set on it, not from views added by hand.
     */
    @NonNull
    public final RecyclerView elements;

    @NonNull
    public final Button showAll;

    private ViewTitledCarouselBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull RecyclerView elements, @NonNull Button showAll) {
        this.rootView = rootView;
        this.title = title;
        this.elements = elements;
        this.showAll = showAll;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTitledCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_titled_carousel, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null when attachToParent is true.
            parent.addView(root);
        }
        return new ViewTitledCarouselBinding((LinearLayout) root, root.findViewById(R.id.view_titled_carousel_title), root.findViewById(R.id.view_titled_carousel_elements), root.findViewById(R.id.view_titled_carousel_show_all));
    }
}
