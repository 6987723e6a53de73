/*
 * Declares an abstract base that holds fixed references to a root layout, two images, a button and
 * two text views, set once in the constructor. It also has a public, mutable pageContainer field
 * that this class itself never reads or watches.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renneno.ecommerce.data.api.models.PageContainer;
import com.google.android.material.button.MaterialButton;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Base binding for a page-container item with image, button, title, icon and subtitle; subclasses
 * bind pageContainer onto them.
 */
public abstract class ParallaxBannerBinding extends ViewDataBinding {
  public static final int NO_FLAGS = 0;

  public final ConstraintLayout rootLayout;

  public final ImageView image;

  public final MaterialButton button;

  public final TextView title;

  public final ImageView icon;

  public final TextView subtitle;

  public PageContainer pageContainer;

  public ParallaxBannerBinding(DataBindingComponent bindingComponent, View root,
      ConstraintLayout rootLayout, ImageView image, MaterialButton button, TextView title,
      ImageView icon, TextView subtitle) {
    // The 0 tells the base class that no fields are observed.
    super(bindingComponent, root, 0);
    this.rootLayout = rootLayout;
    this.image = image;
    this.button = button;
    this.title = title;
    this.icon = icon;
    this.subtitle = subtitle;
  }
}
