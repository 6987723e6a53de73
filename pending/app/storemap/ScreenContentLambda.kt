/*
 * Holds four untyped slots and an integer kind, and its invoke method switches on kind to cast
 * those slots back to concrete types and draw one Compose screen: a store map, a confirmation
 * sheet, a labeled item, an order cancellation screen, a summary card, an event popup, a gift card
 * locator, an ambassador activation popup, or a contact form. The secondary constructors fill the
 * slots in a fixed order for kinds 1, 2 and 6; the other kinds come from the primary constructor
 * with the same slot layout. The argument passed to invoke carries the per-call value, such as
 * scaffold padding or a container scope. A slot whose runtime type does not match its branch's
 * cast throws ClassCastException during composition.
 */
package app.storemap

import ambassador.details.AmbassadorDetailsUiState
import analytics.TrackScreen
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import attachments.AttachmentPicker
import com.renneno.ecommerce.analytics.AnalyticsScreenName
import com.renneno.ecommerce.ui.common.composables.LoadingOverlay
import com.renneno.ecommerce.ui.modules.account.help.contact.ContactAttachments
import com.renneno.ecommerce.ui.modules.account.help.contact.ContactTopicField
import com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.details.AmbassadorActivationPopup
import com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.details.AmbassadorDetailsViewModel
import com.renneno.ecommerce.ui.modules.giftcardlocator.GiftCardLocatorEmptyList
import com.renneno.ecommerce.ui.modules.giftcardlocator.GiftCardLocatorTab
import com.renneno.ecommerce.ui.modules.giftcardlocator.GiftCardLocatorTabs
import com.renneno.ecommerce.ui.modules.product.card.stores.map.StoresList
import com.renneno.ecommerce.ui.modules.product.card.stores.map.StoresMap
import com.renneno.ecommerce.ui.widgets.composables.AppTextField
import components.MapListToggle
import components.OrderCancelButtons
import contactform.ContactFormEvent
import contactform.ContactFormUiState
import eventaction.EventActionPopup
import giftcardlocator.GiftCardLocatorEvent
import giftcardlocator.GiftCardLocatorPage
import giftcardlocator.GiftCardLocatorStoreDetails
import app.ui.screens2.GiftCardLocatorUiState
import html.htmlToAnnotatedString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import labeleditem.LabeledItemContainerScope
import labeleditem.LabeledItemScope
import maps.MapViewState
import ordercancel.OrderCancelEvent
import ordercancel.OrderCancelReasonItem
import app.ordercancel.OrderCancelUiState
import phone.PhonePrefixPicker
import pl.com.renneno.ecommerce.R
import sheets.ConfirmationSheetContent
import terms.TermsCheckbox
import theme.AppColors
import theme.AppTypography

// Composable content shared by several screens; kind selects which one is drawn.
@OptIn(ExperimentalMaterial3Api::class)
class ScreenContentLambda(
    val content: Any,
    val onAction: Any,
    val extra: Any,
    val extra2: Any,
    val kind: Int
) {
    /**
     * Builds kind 1, the confirmation sheet. The parameters are reordered into the slots: scope
     * goes to content, onResult to onAction, sheetState to extra and showSheet to extra2. Branch 1
     * casts the slots in exactly this order, so the two must be changed together.
     */
    constructor(
        sheetState: SheetState,
        scope: CoroutineScope,
        onResult: (Boolean) -> Unit,
        showSheet: MutableState<Boolean>
    ) : this(
        scope,
        onResult,
        sheetState,
        showSheet,
        1
    )

    /**
     * Builds kind 2, a labeled item. The label is a composable lambda, so it is resolved inside
     * composition, for example from a string resource. It is not stored as a String. Slots are
     * content = label, onAction = scope, extra = itemContent and extra2 = onClick, matching the
     * casts in branch 2.
     */
    constructor(
        label: @Composable () -> String,
        scope: LabeledItemScope,
        itemContent: @Composable LabeledItemContainerScope.() -> Unit,
        onClick: () -> Unit
    ) : this(
        label,
        scope,
        itemContent,
        onClick,
        2
    )

    /**
     * Builds kind 6, the gift card locator. mapState goes into extra and pagerState into extra2,
     * which is the reverse of the parameter order. The parameter is typed ScrollableState, but
     * renderGiftCardLocator casts extra2 to PagerState, so the value passed here must be a
     * PagerState or that cast fails.
     */
    constructor(
        uiState: GiftCardLocatorUiState,
        onEvent: (GiftCardLocatorEvent) -> Unit,
        pagerState: ScrollableState,
        mapState: MapViewState
    ) : this(
        uiState,
        onEvent,
        mapState,
        pagerState,
        6
    )

    /**
     * Draws the screen selected by kind. argument is cast differently per branch: PaddingValues
     * for kinds 0, 3, 6 and the default, and LabeledItemContainerScope for kind 2. Branches 1, 5
     * and 7 and renderCard do not read it. Because the casts happen on every recomposition, a
     * wrong slot type fails as soon as the branch is composed.
     */
    @Composable
    operator fun invoke(argument: Any) {
        // Kinds 0 to 7 have explicit branches. Every other value, including 8 or a negative
        // number, falls through to the contact form in the else branch.
        when (kind) {
            0 -> {
                val uiState = content as StoresMapUiState
                val onStoresMapAction = onAction as (StoresMapAction) -> Unit
                val mapState = extra as MapViewState
                val locationState = extra2 as MapViewState
                val innerPadding = argument as PaddingValues
                // Children of a Box are drawn in declaration order, later ones on top. That order
                // gives this stack from bottom to top: the toggle and map column, then the sliding
                // store details, then the full-screen list, then the loading overlay. Reordering
                // these blocks changes which layer covers which.
                Box(Modifier.padding(innerPadding)) {
                    Column(Modifier.fillMaxSize()) {
                        MapListToggle(
                            uiState.isListSelected,
                            { onStoresMapAction(StoresMapAction.ListSelected(it)) }
                        )
                        // A null mapStores is drawn as an empty map rather than skipped. The map
                        // takes weight(1f), so it fills whatever height remains below the toggle
                        // inside the column.
                        StoresMap(
                            mapState,
                            locationState,
                            uiState.mapStores ?: emptyList(),
                            { onStoresMapAction(StoresMapAction.MarkerClicked(it)) },
                            { onStoresMapAction(StoresMapAction.MapClicked) },
                            Modifier.fillMaxWidth().weight(1f)
                        )
                    }
                    // slideInVertically { it } uses the full content height as the start offset,
                    // so the panel enters from just below the bottom edge. slideOutVertically { it
                    // } leaves the same way. Alignment.BottomCenter keeps the panel anchored to
                    // the bottom of the map.
                    AnimatedVisibility(
                        visible = uiState.isStoreDetailsVisible,
                        modifier = Modifier.align(Alignment.BottomCenter),
                        enter = slideInVertically { it },
                        exit = slideOutVertically { it }
                    ) {
                        StoreDetails(uiState, onStoresMapAction)
                    }
                    // When isListVisible is true, the list box fills the whole area and sits above
                    // the map and details panel, hiding them. Its own loading overlay covers only
                    // the list, while the isLoading overlay below covers everything.
                    if (uiState.isListVisible) {
                        Box(Modifier.fillMaxSize()) {
                            StoresList(
                                uiState.listStores ?: emptyList(),
                                { onStoresMapAction(StoresMapAction.StoreClicked(it)) }
                            )
                            if (uiState.isListLoading) {
                                LoadingOverlay()
                            }
                        }
                    }
                    if (uiState.isLoading) {
                        LoadingOverlay()
                    }
                }
            }
            1 -> {
                val scope = content as CoroutineScope
                val onResult = onAction as (Boolean) -> Unit
                val sheetState = extra as SheetState
                val showSheet = extra2 as MutableState<Boolean>
                // Both callbacks hide the sheet in a coroutine and reset showSheet only in
                // invokeOnCompletion. This keeps the sheet composed until the hide animation
                // finishes. invokeOnCompletion also runs if the hide job is cancelled, so
                // showSheet is still cleared in that case.
                ConfirmationSheetContent(
                    {
                        scope.launch { sheetState.hide() }.invokeOnCompletion { showSheet.value = false }
                    },
                    {
                        // In the confirming path, onResult(true) runs after showSheet is cleared,
                        // once the hide job completes. The dismissing path above reports nothing
                        // to onResult.
                        scope.launch { sheetState.hide() }.invokeOnCompletion {
                            showSheet.value = false
                            onResult(true)
                        }
                    }
                )
            }
            2 -> {
                val label = content as @Composable () -> String
                val scope = onAction as LabeledItemScope
                val itemContent = extra as @Composable LabeledItemContainerScope.() -> Unit
                val onClick = extra2 as () -> Unit
                val containerScope = argument as LabeledItemContainerScope
                // The label lambda is called during composition, so it may read composition locals
                // such as resources.
                val labelText = label()
                // require throws IllegalArgumentException during composition if the resolved label
                // is empty or whitespace. For example, a label of " " fails here before
                // LabeledItem is called. The true argument is passed through to LabeledItem
                // unchanged.
                require(labelText.isNotBlank()) { "Label must not be blank" }
                scope.LabeledItem(labelText, true, containerScope, itemContent, onClick)
            }
            3 -> {
                val uiState = content as OrderCancelUiState
                val onEvent = onAction as (OrderCancelEvent) -> Unit
                val onCancelOrder = extra as () -> Unit
                val onBack = extra2 as () -> Unit
                val paddingValues = argument as PaddingValues
                Column(Modifier.fillMaxSize().padding(paddingValues)) {
                    val isCashOnDelivery = uiState.isCashOnDelivery
                    val isLoading = uiState.isLoading
                    // Cash-on-delivery orders get a different, uppercased title. Other orders use
                    // the order-details cancel string as is. The subtitle below switches on the
                    // same flag in the opposite branch order.
                    val title = if (!isCashOnDelivery) {
                        stringResource(R.string.order_details_cancel_order)
                    } else {
                        stringResource(R.string.order_cancel_title).uppercase()
                    }
                    Text(
                        title,
                        Modifier.padding(16.dp, 16.dp, 16.dp, 4.dp),
                        color = AppColors.primary,
                        style = AppTypography.title.copy(fontWeight = FontWeight.Bold)
                    )
                    val subtitle = if (isCashOnDelivery) {
                        stringResource(R.string.order_cancel_subtitle_cod)
                    } else {
                        stringResource(R.string.order_cancel_subtitle)
                    }
                    Text(
                        subtitle,
                        Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                        color = AppColors.secondaryText,
                        style = AppTypography.body
                    )
                    // The spinner replaces the list only when loading and no reasons are loaded
                    // yet. If reasons are already present during a reload, the list stays visible
                    // instead of flashing to a spinner.
                    if (isLoading && uiState.reasons.isEmpty()) {
                        Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator(color = AppColors.primary)
                        }
                    } else {
                        // weight(1f) gives the reasons list all height left over after the titles,
                        // spacer, timer row and buttons. This keeps the buttons pinned to the
                        // bottom.
                        LazyColumn(
                            Modifier.weight(1f),
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            items(uiState.reasons) { reason ->
                                OrderCancelReasonItem(reason, uiState, onEvent)
                            }
                        }
                    }
                    Spacer(Modifier.height(16.dp))
                    // The remaining-time row appears only when both conditions hold. A
                    // cash-on-delivery order with a null remainingTime shows no row. A non-COD
                    // order never shows it, even if remainingTime is set.
                    if (isCashOnDelivery && uiState.remainingTime != null) {
                        Row(
                            Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                stringResource(R.string.order_cancel_remaining_time),
                                color = AppColors.primary,
                                style = AppTypography.caption
                            )
                            Text(
                                uiState.remainingTime,
                                color = AppColors.primary,
                                style = AppTypography.caption.copy(fontWeight = FontWeight.Bold)
                            )
                        }
                    }
                    // The third argument enables the action. It is true only when a reason is
                    // selected, nothing is loading, and no cancellation is in progress. For
                    // example, selectedReason set with isCancelling = true gives false.
                    OrderCancelButtons(
                        onCancelOrder,
                        onBack,
                        uiState.selectedReason != null && !isLoading && !uiState.isCancelling
                    )
                }
            }
            // Card content comes from four String slots, documented in renderCard.
            4 -> renderCard(argument)
            5 -> {
                val title = content as String
                val message = onAction as String
                val onConfirm = extra as () -> Unit
                val onDismiss = extra2 as () -> Unit
                // TrackScreen is composed before the popup, so the screen event is tied to the
                // popup being in composition.
                TrackScreen(AnalyticsScreenName.EVENT_ACTION_POPUP)
                EventActionPopup(title, message, onConfirm, onDismiss)
            }
            6 -> renderGiftCardLocator(argument)
            7 -> {
                val scope = content as CoroutineScope
                val sheetState = onAction as SheetState
                val viewModel = extra as AmbassadorDetailsViewModel
                // The slot must hold a MutableState, because that is the cast. It is then only
                // read through the read-only State view. Reading value here subscribes this branch
                // to recomposition when the ambassador state changes.
                val uiState: State<AmbassadorDetailsUiState> = extra2 as MutableState<AmbassadorDetailsUiState>
                TrackScreen(AnalyticsScreenName.AMBASSADOR_ACTIVATION_POPUP)
                val name = uiState.value.name
                val imageUrl = uiState.value.imageUrl
                val description = uiState.value.description
                AmbassadorActivationPopup(
                    name,
                    description,
                    imageUrl,
                    {
                        // Unlike kind 1, the hide is launched and onActivationPopupClosed is
                        // called right away, without waiting for the hide to complete. The view
                        // model is therefore notified while the sheet may still be animating out.
                        scope.launch { sheetState.hide() }
                        viewModel.onActivationPopupClosed()
                    }
                )
            }
            else -> {
                // Slots for the contact form: content = ContactFormUiState, onAction = event
                // handler, extra = AttachmentPicker, extra2 = the flag that opens the topic
                // picker. argument supplies the scaffold padding.
                val uiState = content as ContactFormUiState
                val onEvent = onAction as (ContactFormEvent) -> Unit
                val attachmentPicker = extra as AttachmentPicker
                val showTopicPicker = extra2 as MutableState<Boolean>
                val paddingValues = argument as PaddingValues
                Box(Modifier.fillMaxSize()) {
                    val isLoading = uiState.isLoading
                    val termsError = uiState.termsError
                    // While isLoading, the whole form is replaced by an undimmed overlay, so no
                    // fields are composed. isSending, further down, instead draws the overlay on
                    // top of the composed form.
                    if (isLoading) {
                        LoadingOverlay(dimBackground = false)
                    } else {
                        Column(
                            Modifier.fillMaxSize()
                                .padding(paddingValues)
                                .padding(horizontal = 16.dp)
                                .verticalScroll(rememberScrollState())
                        ) {
                            Spacer(Modifier.height(24.dp))
                            Text(
                                stringResource(R.string.account_contact_form_title).uppercase(),
                                color = AppColors.primary,
                                style = AppTypography.title.copy(fontWeight = FontWeight.Bold)
                            )
                            Spacer(Modifier.height(16.dp))
                            val emailLabel = stringResource(R.string.general_email)
                            val emailPlaceholder = stringResource(R.string.general_type_your_email)
                            // Field errors are held as string resource ids and resolved here. A
                            // null id means no error text is passed to the field.
                            val emailError = uiState.emailError?.let { stringResource(it) }
                            AppTextField(
                                value = uiState.email,
                                onValueChange = { onEvent(ContactFormEvent.EmailChanged(it)) },
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Email,
                                    imeAction = ImeAction.Next
                                ),
                                label = emailLabel,
                                placeholder = emailPlaceholder,
                                error = emailError
                            )
                            Spacer(Modifier.height(16.dp))
                            val topicLabel = stringResource(R.string.account_contact_topic)
                            val topic = uiState.topic
                            val topicPlaceholder = stringResource(R.string.account_contact_topic_placeholder)
                            val topicError = uiState.topicError?.let { stringResource(it) }
                            ContactTopicField(
                                topicLabel,
                                topic,
                                topicPlaceholder,
                                topicError,
                                { showTopicPicker.value = true }
                            )
                            Spacer(Modifier.height(16.dp))
                            val orderNumberLabel = stringResource(R.string.account_contact_order_number)
                            val orderNumberPlaceholder =
                                stringResource(R.string.account_contact_order_number_placeholder)
                            AppTextField(
                                value = uiState.orderNumber,
                                onValueChange = { onEvent(ContactFormEvent.OrderNumberChanged(it)) },
                                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                                label = orderNumberLabel,
                                placeholder = orderNumberPlaceholder
                            )
                            Spacer(Modifier.height(16.dp))
                            Row {
                                PhonePrefixPicker(
                                    uiState.phonePrefix,
                                    { onEvent(ContactFormEvent.PhonePrefixChanged(it)) },
                                    uiState.phonePrefixes
                                )
                                Spacer(Modifier.width(8.dp))
                                val phoneLabel = stringResource(R.string.account_contact_phone_number)
                                val phonePlaceholder =
                                    stringResource(R.string.account_contact_phone_number_placeholder)
                                val phone = uiState.phone
                                val phoneError = uiState.phoneError?.let { stringResource(it) }
                                AppTextField(
                                    value = phone,
                                    onValueChange = { onEvent(ContactFormEvent.PhoneChanged(it)) },
                                    keyboardOptions = KeyboardOptions(
                                        keyboardType = KeyboardType.Phone,
                                        imeAction = ImeAction.Next
                                    ),
                                    label = phoneLabel,
                                    placeholder = phonePlaceholder,
                                    error = phoneError
                                )
                            }
                            Spacer(Modifier.height(16.dp))
                            Text(
                                stringResource(R.string.account_contact_attachments_label),
                                Modifier.padding(bottom = 4.dp),
                                color = AppColors.primary,
                                style = AppTypography.body.copy(fontWeight = FontWeight.SemiBold)
                            )
                            val attachmentsError = uiState.attachmentsError?.let { stringResource(it) }
                            // The last argument allows adding attachments while fewer than five
                            // are attached. For example, with 4 attachments it is true, and with 5
                            // it becomes false. Removal is always offered through
                            // AttachmentRemoved.
                            ContactAttachments(
                                attachmentsError,
                                { attachmentPicker.launch() },
                                uiState.attachments,
                                { onEvent(ContactFormEvent.AttachmentRemoved(it)) },
                                uiState.attachments.size < 5
                            )
                            Spacer(Modifier.height(24.dp))
                            val messageLabel = stringResource(R.string.account_contact_message)
                            val messagePlaceholder = stringResource(R.string.account_contact_message_placeholder)
                            val message = uiState.message
                            val messageError = uiState.messageError?.let { stringResource(it) }
                            // The message field grows from 3 to 6 visible lines. It has no
                            // keyboard options, so it keeps the default IME action, unlike the
                            // fields above that use Next.
                            AppTextField(
                                value = message,
                                onValueChange = { onEvent(ContactFormEvent.MessageChanged(it)) },
                                label = messageLabel,
                                placeholder = messagePlaceholder,
                                error = messageError,
                                maxLines = 6,
                                minLines = 3
                            )
                            Spacer(Modifier.height(16.dp))
                            // The toggle handler sends the negation of the current termsAccepted
                            // value, not the checkbox's reported value. The view model must apply
                            // it for the box to change. The label is HTML converted to annotated
                            // text, with links styled underlined and routed to LinkClicked.
                            TermsCheckbox(
                                uiState.termsAccepted,
                                { onEvent(ContactFormEvent.TermsAcceptedChanged(!uiState.termsAccepted)) },
                                htmlToAnnotatedString(
                                    stringResource(R.string.account_contact_terms_html),
                                    { onEvent(ContactFormEvent.LinkClicked(it)) },
                                    SpanStyle(color = AppColors.primary, textDecoration = TextDecoration.Underline)
                                )
                            )
                            if (termsError != null) {
                                Spacer(Modifier.height(4.dp))
                                // The terms error is indented 32dp, so it lines up past the
                                // checkbox rather than under it.
                                Text(
                                    stringResource(termsError),
                                    Modifier.padding(start = 32.dp),
                                    color = AppColors.error,
                                    style = AppTypography.caption
                                )
                            }
                            Spacer(Modifier.height(16.dp))
                        }
                    }
                    // The sending overlay is declared after the form in the same Box, so it is
                    // drawn on top. It blocks interaction while leaving the entered values
                    // visible.
                    if (uiState.isSending) {
                        LoadingOverlay(dimBackground = false)
                    }
                }
            }
        }
    }

    /**
     * Draws a four-line summary card. extra2 is the title, and content, onAction and extra are the
     * three lines below it. Each line is clipped to one line with an ellipsis. argument is not
     * read.
     */
    @Composable
    private fun renderCard(argument: Any) {
        val firstLine = content as String
        val secondLine = onAction as String
        val thirdLine = extra as String
        val title = extra2 as String
        Box(Modifier.fillMaxWidth()) {
            Column(Modifier.fillMaxWidth().padding(16.dp, 10.dp, 8.dp, 16.dp)) {
                // The title takes weight(1f) so the fixed 24dp pen icon keeps its size and a long
                // title is ellipsized instead.
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        title,
                        Modifier.weight(1f),
                        color = AppColors.primary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTypography.body.copy(fontWeight = FontWeight.SemiBold)
                    )
                    // A null content description means accessibility services skip the pen icon.
                    Icon(painterResource(R.drawable.ic_pen), null, Modifier.size(24.dp))
                }
                Spacer(Modifier.height(8.dp))
                Text(
                    firstLine,
                    color = AppColors.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.body
                )
                Spacer(Modifier.height(5.dp))
                Text(
                    secondLine,
                    color = AppColors.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.body
                )
                Spacer(Modifier.height(5.dp))
                Text(
                    thirdLine,
                    color = AppColors.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.body
                )
            }
        }
    }

    /**
     * Draws the gift card locator: a header, tabs and a pager of pages, with the store list, store
     * details and loading overlay layered over them in that order. Tab clicks only emit
     * TabSelected. Moving the pager is left to whoever owns pagerState.
     */
    @Composable
    private fun renderGiftCardLocator(argument: Any) {
        val uiState = content as GiftCardLocatorUiState
        val onEvent = onAction as (GiftCardLocatorEvent) -> Unit
        val pagerState = extra2 as PagerState
        val mapState = extra as MapViewState
        val innerPadding = argument as PaddingValues
        Box(Modifier.padding(innerPadding).fillMaxSize()) {
            Column(Modifier.fillMaxSize()) {
                Text(
                    stringResource(R.string.gift_card_locator_title),
                    Modifier.padding(16.dp, 16.dp, 16.dp, 8.dp).fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = AppTypography.body.copy(fontWeight = FontWeight.SemiBold)
                )
                Text(
                    stringResource(R.string.gift_card_locator_subtitle),
                    Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                    color = AppColors.secondaryText,
                    textAlign = TextAlign.Center,
                    style = AppTypography.body
                )
                Spacer(Modifier.height(8.dp))
                GiftCardLocatorTabs(
                    uiState.selectedTab,
                    { onEvent(GiftCardLocatorEvent.TabSelected(it)) }
                )
                // userScrollEnabled = false stops swiping, so the page changes only when
                // pagerState is driven in code. beyondViewportPageCount = 1 keeps one neighbouring
                // page composed outside the viewport.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.weight(1f),
                    beyondViewportPageCount = 1,
                    userScrollEnabled = false
                ) { page ->
                    GiftCardLocatorPage(page, uiState, mapState, onEvent)
                }
            }
            // The list overlay has an opaque background so it fully hides the pager beneath. An
            // empty store list shows the empty-state composable instead of a blank list.
            if (uiState.isStoreListVisible) {
                Box(Modifier.fillMaxSize().background(AppColors.background)) {
                    if (uiState.stores.isEmpty()) {
                        GiftCardLocatorEmptyList()
                    } else {
                        StoresList(
                            uiState.stores,
                            { onEvent(GiftCardLocatorEvent.StoreClicked(it)) }
                        )
                    }
                }
            }
            // Details slide up only when all three conditions hold: a store is selected, the MAP
            // tab is active, and the list overlay is hidden. Switching tabs or opening the list
            // therefore slides the panel out even while selectedStore is still set.
            AnimatedVisibility(
                visible = uiState.selectedStore != null &&
                    uiState.selectedTab == GiftCardLocatorTab.MAP &&
                    !uiState.isStoreListVisible,
                modifier = Modifier.align(Alignment.BottomCenter),
                enter = slideInVertically { it },
                exit = slideOutVertically { it }
            ) {
                GiftCardLocatorStoreDetails(uiState, onEvent)
            }
            // The loading overlay is the last child, so it covers the list overlay and the details
            // panel as well.
            if (uiState.isLoading) {
                LoadingOverlay()
            }
        }
    }
}
