package pagecontainers

import android.view.View
import com.renneno.ecommerce.data.api.models.PageElement
import com.renneno.ecommerce.ui.modules.dashboard.PageContainerTextBannerSlimAdapter

/**
 * A slim banner's element (declared nowhere in this form; written from PageContainerTextBannerSlimAdapter): hands the
 * element to the adapter's click listener; kind 0 is the mini banner, 1 the text banner, both alike.
 */
class ElementClickListener(
    private val adapter: PageContainerTextBannerSlimAdapter,
    private val element: PageElement,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) = adapter.onClickListener(element)
}
