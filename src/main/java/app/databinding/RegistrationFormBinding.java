/*
 * Abstract binding that exposes a registration form's views as public final fields: two
 * ComposeView hosts, a scroll view, texts, images, buttons and a terms checkbox. It also holds a
 * RegistrationViewModel slot. The constructor forwards the root, the component and the count 11 to
 * BindingBase, then copies each view argument into its matching field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import app.binding.BindingBase;
import app.binding.BindingComponent;
import com.renneno.ecommerce.ui.modules.auth.registration.RegistrationViewModel;

public abstract class RegistrationFormBinding extends BindingBase {

    /**
     * Not final and never assigned in this class, so it stays null until something outside sets
     * it.
     */
    public RegistrationViewModel viewModel;

    public final ComposeView formView;

    public final ScrollView scrollView;

    public final TextView titleText;

    public final ImageButton closeButton;

    public final ComposeView headerView;

    public final ImageView logoImage;

    public final TextView subtitleText;

    public final ImageView bannerImage;

    public final ImageButton helpButton;

    public final ImageView iconImage;

    public final TextView emailLabel;

    public final MaterialCheckBox termsCheckBox;

    public final TextView termsText;

    public final ImageView footerIcon;

    public final TextView errorText;

    public final MaterialButton submitButton;

    public final ImageView bannerHeader;

    /**
     * Parameters follow field order from formView to bannerHeader. Swapping two arguments of the
     * same type, such as the TextViews, would still compile but store the wrong view.
     */
    public RegistrationFormBinding(BindingComponent component, View root, ComposeView formView, ScrollView scrollView,
            TextView titleText, ImageButton closeButton, ComposeView headerView, ImageView logoImage,
            TextView subtitleText, ImageView bannerImage, ImageButton helpButton, ImageView iconImage,
            TextView emailLabel, MaterialCheckBox termsCheckBox, TextView termsText, ImageView footerIcon,
            TextView errorText, MaterialButton submitButton, ImageView bannerHeader) {
        super(11, root, component);
        // No argument is checked for null, and each is stored exactly as passed.
        this.formView = formView;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.headerView = headerView;
        this.logoImage = logoImage;
        this.subtitleText = subtitleText;
        this.bannerImage = bannerImage;
        this.helpButton = helpButton;
        this.iconImage = iconImage;
        this.emailLabel = emailLabel;
        this.termsCheckBox = termsCheckBox;
        this.termsText = termsText;
        this.footerIcon = footerIcon;
        this.errorText = errorText;
        this.submitButton = submitButton;
        this.bannerHeader = bannerHeader;
    }
}
