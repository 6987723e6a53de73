/*
 * Bundles three one-argument callbacks in one function object, and kind selects which one runs.
 * One configures the receiver view's SurfaceHolder, one binds a product to a carousel item, and
 * one adds accessibility actions built from a pager state and coroutine scope. The constructors
 * store their arguments in primary, secondary and flag. invoke casts these back to the types its
 * branch expects, so kind and the stored values must match. Each branch returns Unit.
 */
package app.viewfinder

import accessibility.AccessibilityAction
import accessibility.SemanticsPropertyReceiver
import androidx.compose.foundation.pager.d_2
import androidx.compose.foundation.pager.e_2
import androidx.compose.ui.semantics.a_2
import androidx.compose.ui.semantics.f_2
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.ui.common.adapters.ProductCarouselAdapter
import app.ui.ProductCardLambda
import concurrent.CoroutineScope
import app.databinding.ProductCarouselItemBinding
import app.databinding.ProductDetailBaseBinding
import geometry.PackedIntSize
import pagecontainer.PageContainerCartClick
import pagecontainer.PageContainerClick

class ViewfinderBindingFunction : (Any?) -> Any? {
    @JvmField
    val kind: Int

    @JvmField
    val primary: Any?

    @JvmField
    val secondary: Any?

    @JvmField
    val flag: Boolean

    public override fun invoke(receiver: Any?): Any? {
        when(kind) {
            0 -> {
                val `viewfinderArc$ui_release$delegate` = primary as androidx.camera.viewfinder.compose.internal.b_2
                val block = secondary as (Any?) -> Any?
                val `detachableView$delegate` = flag
                val lastPaintCallback_ = receiver as AppsFlyerHelper
                // Runs only when the attached state changed: the state's f field is pointed at the
                // view before the view records it, and then block is called once with that state.
                if (lastPaintCallback_.getAttachedState() != `viewfinderArc$ui_release$delegate`) {
                    `viewfinderArc$ui_release$delegate`.f = lastPaintCallback_
                    lastPaintCallback_.setAttachedState(`viewfinderArc$ui_release$delegate`)
                    block(`viewfinderArc$ui_release$delegate`)
                }
                if (!PackedIntSize.equalsSize(0L, 0L)) {
                    lastPaintCallback_.holder.setFixedSize(0, 0)
                }
                else {
                    lastPaintCallback_.holder.setSizeFromLayout()
                }
                val holder = lastPaintCallback_.holder
                // -1 is an opaque pixel format, -3 a translucent one
                holder.setFormat(if (`detachableView$delegate`) -1 else -3)
                // Secure mode is switched off on every call, whatever the flag.
                lastPaintCallback_.setSecure(false)
                return Unit
            }
            1 -> {
                val onProductClicked2 = primary as Product
                val context = secondary as ProductCarouselAdapter
                val onFavouriteClicked1 = flag
                val viewBinding = receiver as ProductDetailBaseBinding
                // The Compose card content is set before the data-binding fields and receives the
                // product directly.
                viewBinding.composeView.setContent(androidx.compose.runtime.internal.a_2(ProductCardLambda(onProductClicked2, 2), 2043365372, true))
                (viewBinding as ProductCarouselItemBinding).product = onProductClicked2
                // Each dirty bit is ORed in under the binding's lock so that a concurrent update
                // of dirtyFlags is not lost; bit 1 follows the product and bit 2 the page.
                synchronized(viewBinding) {
                    viewBinding.dirtyFlags = viewBinding.dirtyFlags or 1L
                }
                viewBinding.notifyPropertyChanged(59)
                viewBinding.requestRebind()
                viewBinding.page = context.pageContainer
                synchronized(viewBinding) {
                    viewBinding.dirtyFlags = viewBinding.dirtyFlags or 2L
                }
                viewBinding.notifyPropertyChanged(9)
                viewBinding.requestRebind()
                // executeBindings applies both pending changes right away instead of waiting for
                // the scheduled rebind.
                viewBinding.executeBindings()
                viewBinding.root.setOnClickListener(PageContainerClick(context, onProductClicked2, 0))
                viewBinding.imageView.setOnClickListener(PageContainerClick(context, onProductClicked2, 1))
                viewBinding.favoriteButton.setSelected(onFavouriteClicked1)
                viewBinding.pageContainerCarouselItemCart.setOnClickListener(PageContainerClick(context, onProductClicked2, 2))
                val variants = onProductClicked2.variants
                // The cart button is hidden (8, GONE) when variants is null or empty or the
                // product is expanded, and shown (0) otherwise; for example, an empty variant list
                // gives 8.
                val v = if (variants == null || variants.isEmpty() || onProductClicked2.isExpanded) 8 else 0
                viewBinding.pageContainerCarouselItemCart.setVisibility(v)
                // The favourite listener gets the binding, the adapter, the product and the same
                // favourite flag that set the button's selected state above.
                viewBinding.favoriteButton.setOnClickListener(PageContainerCartClick(viewBinding, context, onProductClicked2, onFavouriteClicked1))
                return Unit
            }
            else -> {
                val contentDescription = flag
                val pagerState = primary as e_2
                val coroutineScope = secondary as CoroutineScope
                val focusTargetModifierNode = receiver as SemanticsPropertyReceiver
                // True sets the actions keyed a_2.y and a_2.A, and false sets those keyed a_2.z
                // and a_2.B. Each action wraps a d_2 built from the same pager state and scope,
                // with its own index from 0 to 3.
                if (contentDescription) {
                    val delegatedProperties = f_2.a
                    focusTargetModifierNode.set(a_2.y, AccessibilityAction(null, d_2(pagerState, coroutineScope, 0)))
                    focusTargetModifierNode.set(a_2.A, AccessibilityAction(null, d_2(pagerState, coroutineScope, 1)))
                }
                else {
                    val delegatedProperties = f_2.a
                    focusTargetModifierNode.set(a_2.z, AccessibilityAction(null, d_2(pagerState, coroutineScope, 2)))
                    val comparison = a_2.B
                    val span = d_2(pagerState, coroutineScope, 3)
                    focusTargetModifierNode.set(comparison, AccessibilityAction(null, span))
                }
                return Unit
            }
        }
    }

    /**
     * Takes kind as given; only 0 and 1 have their own branches, and any other value reaches the
     * else branch, which expects an e_2 and a CoroutineScope.
     */
    public constructor(primary: Any?, flag: Boolean, secondary: Any?, kind: Int) : super() {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.flag = flag
    }

    public constructor(forward: Boolean, pagerState: e_2, coroutineScope: CoroutineScope) : super() {
        kind = 2
        flag = forward
        primary = pagerState
        secondary = coroutineScope
    }
}
