package storemapping

import com.renneno.ecommerce.data.api.models.RenneNoStore
import com.renneno.ecommerce.ui.modules.account.rma.store.RennenoStoreUiModel

/** A shop as the older store return lists it (declared nowhere; written from its location block's call). */
fun RenneNoStore.toRennenoStoreUiModel() = RennenoStoreUiModel(id, wmsId, city.orEmpty(), name.orEmpty(), street.orEmpty())
