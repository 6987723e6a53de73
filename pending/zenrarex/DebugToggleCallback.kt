/*
 * Two-argument callback for the same view model. Indexes 0 and 1 report a toggle of the first
 * argument's Product name, and any other index shows the second argument's PageContainer title.
 */
package zenrarex

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.ui.modules.account.settings.debug.containers.ZenraRexViewModel

internal class DebugToggleCallback(private val index: Int, private val owner: ZenraRexViewModel) : (Any?, Any?) -> Unit {
  override fun invoke(item: Any?, extra: Any?) {
    when (index) {
      0 -> owner.showMessage("Toggle ${(item as Product?)?.name}")
      1 -> owner.showMessage("Toggle ${(item as Product?)?.name}")
      else -> owner.showMessage((extra as PageContainer).title ?: "")
    }
  }
}
