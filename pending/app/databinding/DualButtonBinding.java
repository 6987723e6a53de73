package app.databinding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import aa.d_2;
import aa.m_2;

/**
 * Base for layouts with two Material buttons; the first constructor argument, 0, matches no
 * observable fields.
 */
public abstract class DualButtonBinding extends m_2 {
  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  public DualButtonBinding(d_2 _bindingComponent,
      View _root, MaterialButton firstButton, MaterialButton secondButton) {
    super(0, _root, _bindingComponent);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

}
