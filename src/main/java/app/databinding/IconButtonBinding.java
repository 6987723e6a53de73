/*
 * Abstract binding base that keeps a layout's MaterialButton and its ImageView icon as final
 * fields, passing the root and component to ViewDataBinding with zero observed local fields and
 * leaving binding to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IconButtonBinding extends ViewDataBinding {
  public final MaterialButton button;

  public final ImageView iconView;

  public IconButtonBinding(DataBindingComponent _bindingComponent,
      View _root, ImageView iconView, MaterialButton button) {
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.iconView = iconView;
  }

}
