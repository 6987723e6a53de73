package mappers

import com.renneno.ecommerce.data.api.models.RenneNoStore
import com.renneno.ecommerce.ui.modules.account.rma.store.RennenoStoreUiModel

/** A shop as the other version's store search lists it (declared nowhere; written from its loaders' calls). */
fun RenneNoStore.toUiModel() = RennenoStoreUiModel(
    id = id,
    wmsId = wmsId,
    city = city.orEmpty(),
    name = name.orEmpty(),
    street = street.orEmpty(),
)
