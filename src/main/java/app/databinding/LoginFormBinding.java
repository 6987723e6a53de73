/*
 * Abstract binding base for a login form built on AbstractBinding. It keeps the title and subtitle
 * text, logo, back and action image buttons, a ComposeView and the submit button as final fields.
 * It exposes a LoginViewModel through getState and an abstract setState that subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.button.MaterialButton;

import com.renneno.ecommerce.ui.modules.auth.login.LoginViewModel;

import androidx.databinding.DataBindingComponent;

public abstract class LoginFormBinding extends AbstractBinding {
  public final ImageButton backButton;

  public final ComposeView composeView;

  public final ImageButton actionButton;

  public final ImageView logoView;

  public final TextView subtitleView;

  public final MaterialButton submitButton;

  /**
   * This class never assigns it; getState returns whatever setState or a direct write last stored,
   * or null before that.
   */
  public LoginViewModel mState;

  public final TextView titleView;

  public LoginFormBinding(DataBindingComponent _bindingComponent, View _root,
      TextView titleView, ImageButton backButton, ComposeView composeView,
      ImageButton actionButton, ImageView logoView, TextView subtitleView,
      MaterialButton submitButton) {
    super(3, _root, _bindingComponent);
    this.titleView = titleView;
    this.backButton = backButton;
    this.composeView = composeView;
    this.actionButton = actionButton;
    this.logoView = logoView;
    this.subtitleView = subtitleView;
    this.submitButton = submitButton;
  }

  public LoginViewModel getState() {
    return mState;
  }

  public abstract void setState(LoginViewModel state);
}
