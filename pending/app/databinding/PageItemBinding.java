package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renneno.ecommerce.data.api.models.PageContainer;

import aa.d_2;
import aa.m_2;

/**
 * Abstract page item binding; a subclass binds mPageContainer into the eight views.
 */
public abstract class PageItemBinding extends m_2 {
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

  public PageItemBinding(d_2 _bindingComponent, View _root,
      TextView titleView, ImageButton backButton,
      TextView pageNumberView, TextView subtitleView,
      ConstraintLayout rootLayout, TextView dateView, TextView priceView,
      TextView statusView) {
    // Zero observable fields, so mPageContainer is not observed for changes.
    super(0, _root, _bindingComponent);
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
