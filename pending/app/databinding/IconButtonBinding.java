package app.databinding;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;

import aa.d_2;
import aa.m_2;

/**
 * Base binding pairing an image with a Material button; it tracks no observables and has no
 * variables.
 */
public abstract class IconButtonBinding extends m_2 {
  public final MaterialButton button;

  public final ImageView iconView;

  public IconButtonBinding(d_2 _bindingComponent,
      View _root, ImageView iconView, MaterialButton button) {
    super(0, _root, _bindingComponent);
    this.button = button;
    this.iconView = iconView;
  }

}
