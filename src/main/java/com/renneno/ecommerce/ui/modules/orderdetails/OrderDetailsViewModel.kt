/*
 * Drives the order details screen: it loads the order named in the navigation arguments, then
 * rebuilds a flat list of row models whenever the private uiState is reassigned. Each assignment
 * to uiState runs the companion's updateUI, which reads the loaded order and the documents being
 * downloaded and publishes rows through items. Row callbacks point back at private handlers here,
 * which add an item to the cart, post navigation targets, or fetch a Base64 document, write it to
 * a PDF file and emit its Uri once. Loading, messages and navigation are reported through
 * LiveData.
 */
package com.renneno.ecommerce.ui.modules.orderdetails

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.api.models.DeliveryDelay
import com.renneno.ecommerce.data.api.models.Order
import com.renneno.ecommerce.data.api.models.OrderDocument
import com.renneno.ecommerce.data.api.models.OrderItem
import com.renneno.ecommerce.data.api.models.PaymentRequest
import com.renneno.ecommerce.data.api.models.Price
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.repositories.FileRepository as FileStore
import com.renneno.ecommerce.ui.base.BaseRxViewModel
import core.AppInfo
import app.core.RxSchedulers as SchedulerProvider
import common.SingleLiveEvent
import details.AddToCartResult
import details.DocumentsHeaderItem
import details.OrderDetailsArgs
import details.OrderDetailsUiState
import details.OrderDocumentItem
import details.OrderFooterItem
import details.OrderHeaderItem
import details.OrderItemRow
import details.OrderStatusItem
import details.OrderSummaryItem
import details.PaymentNavigation
import details.ProductNavigation
import details.ShipmentTrackingItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.rx3.await
import pl.com.renneno.ecommerce.R
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.data.repositories.CartRepository
import java.time.LocalDate
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

class OrderDetailsViewModel(
    private val schedulers: SchedulerProvider,
    private val cartRepository: CartRepository,
    private val accountRepository: AccountRepository,
    private val fileStore: FileStore,
    private val appInfo: AppInfo,
    savedStateHandle: SavedStateHandle,
) : BaseRxViewModel() {

    private val navArgs = OrderDetailsArgs.fromSavedStateHandle(savedStateHandle)

    private val _loadingState = MutableLiveData<Boolean>()
    override val loading: MutableLiveData<Boolean> = _loadingState

    /**
     * Seeded from the navigation argument and not replaced by loadData, so document downloads take
     * the order id from here rather than from uiState.
     */
    private val _order = MutableLiveData<Order?>(navArgs.order)
    val order: LiveData<Order?>
        get() = _order

    private val _itemsState = MutableLiveData<List<Any>>()
    val items: LiveData<List<Any>> = _itemsState

    private val _documentUri = SingleLiveEvent<Uri>()
    val documentUri: LiveData<Uri>
        get() = _documentUri

    /**
     * The setter calls updateUI on every assignment, so each copy() rebuilds the whole row list.
     * Assigning the same state again still re-emits the rows.
     */
    private var uiState = OrderDetailsUiState(
        order = null,
        downloading = listOf()
    )
        set(value) {
            field = value
            updateUI(this)
        }

    /**
     * Runs after the property initializers above, so uiState and its setter exist before loadData
     * can assign it.
     */
    init {
        loadData()
    }

    private fun loadData() {
        launch("order_details", true) {
            _loadingState.value = true
            runCatching {
                // A null order id is sent as an empty symbol.
                accountRepository.getOrder(orderSymbol = navArgs.order.id.orEmpty()).await()
            }
                .onFailure { processError(it) }
                .onSuccess {
                    uiState = uiState.copy(
                        order = it
                    )
                }
            // Reached after either outcome, so the spinner is cleared on errors too.
            _loadingState.value = false
        }
    }

    @OptIn(ExperimentalEncodingApi::class)
    private fun onDocumentDownload(document: OrderDocument) {
        // The key includes the document symbol, so each document gets its own job.
        launch("document_download_${document.documentSymbol}", false) {
            _message.value = R.string.order_details_download_start
            // Adding the document makes its row render as downloading. The later contains check
            // relies on OrderDocument equality.
            uiState = uiState.copy(
                downloading = uiState.downloading.plus(document)
            )

            runCatching {
                // The result of writeIntoFile becomes the Uri. For example, wmsAppDocumentNumber
                // 123 gives the file name 4F_123.pdf.
                accountRepository.getOrderDocument(
                    orderSymbol = this@OrderDetailsViewModel._order.value?.id.orEmpty(),
                    documentSymbol = document.documentSymbol.orEmpty(),
                ).await().let { pdfString ->
                    // The document arrives Base64-encoded
                    fileStore.writeIntoFile(
                        fileName = "4F_${document.wmsAppDocumentNumber}.pdf",
                        bytes = Base64.decode(pdfString.toByteArray())
                    )
                }
            }
                .onFailure { processError(it) }
                .onSuccess {
                    // SingleLiveEvent delivers the Uri once, so it is not replayed to a later
                    // observer.
                    _documentUri.value = it
                }
            // Runs after success or failure, so the row always leaves the downloading state.
            uiState = uiState.copy(
                downloading = uiState.downloading.minus(document)
            )
        }
    }

    private fun addOrderItemToCart(orderItem: OrderItem) {
        // Both SKUs must be non-null. The !! checks run before the Rx chain exists, so a null
        // throws to the caller instead of reaching processError.
        disposables.add(
            cartRepository.addToCart(orderItem.parentSku!!, orderItem.sku!!)
                .ignoreElement()
                .subscribeOn(schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _loadingState.value = true }
                .doFinally { _loadingState.value = false }
                .subscribeBy(
                    onError = { processError(it) },
                    onComplete = { _navigation.value = AddToCartResult(true) }
                )
        )
    }

    private fun navigateToProduct(product: Product) {
        _navigation.value = ProductNavigation(0, product.id, null, false)
    }

    private fun navigateToPayment(order: Order) {
        _navigation.value = PaymentNavigation(
            false,
            PaymentRequest(
                orderId = order.incrementId.toString(),
                deliveryDelay = order.sfsPackages?.let {
                    // isDelay is true only for more than two packages. For example, 3 gives true
                    // and 2 gives false.
                    DeliveryDelay(
                        isDelay = it.packagesNumber > 2,
                        description = it.message
                    )
                },
                paymentMethod = order.paymentMethod!!
            ),
            null
        )
    }

    companion object {
        /**
         * Lives in the companion but takes the view model, so it can read its private state. It
         * returns early until an order has loaded.
         */
        private fun updateUI(viewModel: OrderDetailsViewModel) {
            val order = viewModel.uiState.order ?: return

            // Row order: status, tracking entries, summary, header, one row per item, footer, then
            // an optional documents header and the documents.
            viewModel._itemsState.value = mutableListOf<Any>().apply {

                // Shipments count only when there are at least two. With one shipment, packages is
                // empty, so there are no tracking rows, no shipping numbers and shippingCount is
                // 0.
                val packages = order.shipments.takeIf { it.size > 1 } ?: emptyList()

                add(
                    OrderStatusItem(
                        order = order,
                        packaged = !order.sfsPackages?.message.isNullOrBlank(),
                        onPaymentClick = viewModel::navigateToPayment
                    )
                )

                // Tracking entries from all packages are numbered consecutively. Packages with 2
                // and 1 entries give 1/3, 2/3 and 3/3, because size here is the flattened list's
                // size.
                packages.flatMap { it.tracking }
                    .run {
                        addAll(
                            mapIndexed { index, item ->
                                ShipmentTrackingItem(item, index + 1, size)
                            }
                        )
                    }

                add(OrderSummaryItem(order))

                add(
                    OrderHeaderItem(
                        order = order
                    )
                )

                addAll(
                    order.items.orEmpty().map { orderItem ->
                        OrderItemRow(
                            order = order,
                            orderItem = orderItem,
                            shippingNumbers = packages
                                .mapIndexedNotNull { index, p ->
                                    index.takeIf {
                                        // Produces 1-based numbers of the packages that contain
                                        // this SKU. A SKU found in packages at indexes 0 and 2
                                        // gets [1, 3].
                                        p.items.any { item -> item.productSku == orderItem.sku }
                                    }?.plus(1)
                                },
                            shippingCount = packages.size,
                            onProductNavigation = viewModel::navigateToProduct,
                            onAddToCartClick = viewModel::addOrderItemToCart
                        )
                    }
                )

                add(
                    OrderFooterItem(
                        order = order
                    )
                )

                // With the flag set, documents are listed only for orders created after the cut-off date
                val documents = order.documents?.takeIf {
                    // With the flag set, an order whose createdAt is null is treated as before the
                    // cut-off, so its documents are hidden. takeIf then yields null, which orEmpty
                    // turns into an empty list.
                    if (viewModel.appInfo.limitDocuments) {
                        order.createdAt?.toLocalDate()?.isAfter(
                            LocalDate.of(2030, 6, 1)
                        ) == true
                    } else {
                        true
                    }
                }.orEmpty()

                // The header appears only when at least one document is listed.
                if (documents.isNotEmpty()) {
                    add(DocumentsHeaderItem())
                }

                addAll(
                    documents.map {
                        // The price pairs the document's gross total with the currency of the
                        // order's grand total, which is null when the order has no prices.
                        OrderDocumentItem(
                            document = it,
                            total = Price(
                                value = it.grossTotal,
                                currency = order.prices?.grandTotal?.currency
                            ),
                            downloading = viewModel.uiState.downloading.contains(it),
                            onDownloadDocumentButtonClick = viewModel::onDocumentDownload
                        )
                    }
                )
            }.toList()
        }
    }
}
