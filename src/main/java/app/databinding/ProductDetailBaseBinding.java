/*
 * Abstract holder for a product detail layout. It keeps back and favorite buttons, an image,
 * title, subtitle and price views and a ComposeView, plus page and product fields. It implements
 * no rebind logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renneno.ecommerce.data.api.models.PageContainer;
import com.renneno.ecommerce.data.api.models.Product;

public abstract class ProductDetailBaseBinding extends ViewDataBinding {

	public static final int NO_VIEW_ID;

	public final ImageButton backButtonImageView;
	public final ComposeView composeView;
	public final ImageButton favoriteImageButton;
	public final ImageView imageView;
	public final TextView priceTextView;
	public final TextView subtitleTextView;
	public final TextView titleTextView;

	/**
	 * page and product are plain fields with no setters, so assigning either schedules no rebind.
	 */
	public PageContainer page;

	public Product product;

	static {
		NO_VIEW_ID = 0;
	}

	public ProductDetailBaseBinding(
					DataBindingComponent bindingComponent,
					View root,
					ComposeView composeView,
					ImageButton backButton,
					ImageView imageView,
					TextView titleView,
					TextView subtitleView,
					TextView priceView,
					ImageButton favoriteButton) {
		// No observed local fields are reserved.
		super(bindingComponent, root, 0);
		// The constructor arguments arrive in a different order from the field declarations, and
		// each is matched by role, so take care when reordering them.
		this.composeView = composeView;
		this.backButtonImageView = backButton;
		this.imageView = imageView;
		this.titleTextView = titleView;
		this.subtitleTextView = subtitleView;
		this.priceTextView = priceView;
		this.favoriteImageButton = favoriteButton;
	}
}
