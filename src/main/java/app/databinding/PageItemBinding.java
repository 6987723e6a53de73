package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renneno.ecommerce.data.api.models.PageContainer;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding base for a page list item. It holds the root ConstraintLayout, a back
 * ImageButton and the title, page number, subtitle, date, price and status text views as final
 * fields, plus a public PageContainer that this class never assigns. The constructor passes zero
 * observed local fields to ViewDataBinding, and NO_ID is set once to 0 in the static block.
 */
public abstract class PageItemBinding extends ViewDataBinding {
  public static final int NO_ID;

  public final ImageButton backButton;

  public final TextView dateView;

  public PageContainer mPageContainer;

  public final TextView pageNumberView;

  public final TextView priceView;

  public final ConstraintLayout rootLayout;

  public final TextView statusView;

  public final TextView subtitleView;

  public final TextView titleView;

  static {
    NO_ID = 0;
  }

  public PageItemBinding(DataBindingComponent _bindingComponent, View _root,
      TextView titleView, ImageButton backButton,
      TextView pageNumberView, TextView subtitleView,
      ConstraintLayout rootLayout, TextView dateView, TextView priceView,
      TextView statusView) {
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
    this.backButton = backButton;
    this.pageNumberView = pageNumberView;
    this.subtitleView = subtitleView;
    this.rootLayout = rootLayout;
    this.dateView = dateView;
    this.priceView = priceView;
    this.statusView = statusView;
  }
}
