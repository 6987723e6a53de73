/*
 * Draws many different screen fragments from one lambda class, choosing the body by the integer
 * caseId fixed at construction. Each instance holds three untyped slots, item, callback and state,
 * which each branch casts to the types that branch expects. For some branches the first invocation
 * argument also supplies the scaffold's inner padding. Most branches read a UI state, forward user
 * input as action objects to a callback, and draw a progress overlay on top while the state
 * reports loading. Casting happens on each call, so an instance whose caseId disagrees with the
 * stored values fails with a ClassCastException at invocation, not at construction.
 */
package app.ui.compose

import agreements.AgreementSettingsAction
import app.agreement.AgreementSettingsUiState
import app.agreement.AgreementUiModel
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import basketball.BasketballMainAction
import basketball.BasketballMainUiState
import basketball.basketballMainItems
import buttons.PrimaryButton
import calendar.AccountEventsCalendarState
import com.renneno.ecommerce.data.api.models.AgreementScope
import com.renneno.ecommerce.ui.common.composables.ProgressOverlay
import com.renneno.ecommerce.ui.modules.account.help.contact.TopicDropdownMenu
import com.renneno.ecommerce.ui.modules.account.loyalty.LoyaltyLevel
import com.renneno.ecommerce.ui.modules.account.settings.agreementsettings.BlogNotificationsSection
import com.renneno.ecommerce.ui.modules.auth.consents.login.ConsentItem
import com.renneno.ecommerce.ui.modules.auth.consents.login.ConsentsFooter
import com.renneno.ecommerce.ui.modules.auth.consents.login.ConsentsHeader
import com.renneno.ecommerce.ui.modules.auth.consents.login.SmsConsentItem
import com.renneno.ecommerce.ui.modules.deliverypoints.composables.DeliveryPointsMap
import com.renneno.ecommerce.ui.modules.deliverypoints.map.DeliveryPointMapDetails
import com.renneno.ecommerce.ui.modules.deliverypoints.map.MyLocationButton
import com.renneno.ecommerce.ui.modules.deliverypoints.search.DeliveryPointDetailsSheet
import com.renneno.ecommerce.ui.modules.deliverypoints.search.NearbyEmptyState
import com.renneno.ecommerce.ui.modules.deliverypoints.search.NearbyPointsSection
import com.renneno.ecommerce.ui.modules.deliverypoints.search.SearchResults
import components.ConsentCheckableItem
import consents.LoginConsentsAction
import app.auth.consents.LoginConsentsUiState
import contact.ContactAction
import app.account.contact.ContactUiState
import deliverymap.DeliveryPointsMapAction
import app.deliverypoints.DeliveryPointsMapUiState
import deliverysearch.DeliveryPointsAction
import app.deliverypoints2.DeliveryPointsUiState
import events.EventsAction
import events.EventsUiState
import events.eventsItems
import app.instruction.ProductInstructionUiState
import instructions.createInstructionView
import instructions.updateInstructionView
import links.linkAnnotatedString
import permissions.PermissionRequestState
import pl.com.renneno.ecommerce.R
import app.reviews.ProductReviewsUiState
import reviews.productReviewsItems
import searchintents.IntentGroupList
import app.compose.lambda.SearchIntentGroupUiModel
import searchintents.SearchIntentUiModel
import theme.AppColors
import theme.AppTypography

/**
 * Shared implementation of several screen lambdas; [caseId] selects which body runs
 * and how [item], [callback] and [state] are interpreted.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ComposeLambda(
    val item: Any?,
    val callback: Any?,
    val state: Any?,
    val caseId: Int
) : (Any?, Any?, Any?) -> Unit {

  /**
   * Note the reordering: onRetry goes into the state slot and the calendar state into callback,
   * which is where the else branch reads them back. Case id 14 matches none of 0 to 13, so it
   * always reaches the else branch.
   */
  constructor(
      reviewsState: ProductReviewsUiState,
      onRetry: () -> Unit,
      reviews: AccountEventsCalendarState
  ) : this(reviewsState, reviews, onRetry, 14)

  /**
   * Only the first argument is read, and only by the branches that draw inside a scaffold body (1,
   * 3, 5, 11, 12 and else), which cast it to PaddingValues; b and c are ignored by every branch.
   */
  override fun invoke(
    a: Any?,
    b: Any?,
    c: Any?
  ) {
    // Any caseId outside 0 to 13 falls into the else branch and is treated as the product reviews
    // list.
    when (caseId) {
      0 -> {
        // A null level is allowed and selects the default coupon icon; title and onClick must be
        // non-null.
        val level = item as LoyaltyLevel?
        val title = callback as String
        val onClick = state as () -> Unit
        Row(
            modifier = Modifier.padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
          // The icon has no content description, so screen readers skip it.
          Image(
              painter = painterResource(level?.iconRes ?: R.drawable.ic_coupon_default),
              contentDescription = null,
              modifier = Modifier.size(40.dp)
          )
          Spacer(Modifier.width(8.dp))
          // weight(1f) lets the title take all width left over by the icon, the two 8.dp spacers
          // and the 32.dp button, which pins the arrow to the row's end.
          Text(
              text = title,
              modifier = Modifier.weight(1f),
              color = AppColors.Black,
              style = AppTypography.body.copy(fontWeight = FontWeight.SemiBold)
          )
          Spacer(Modifier.width(8.dp))
          IconButton(onClick = onClick, modifier = Modifier.size(32.dp)) {
            Icon(imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
          }
        }
      }
      1 -> {
        // Cast to the map screen's state, event source and action sink; innerPadding comes from
        // the invocation argument.
        val uiState = item as DeliveryPointsMapUiState
        val mapEvents = callback as la0.e_2
        val onAction = state as (DeliveryPointsMapAction) -> Unit
        val innerPadding = a as PaddingValues
        // Children are stacked in declaration order, so the map is lowest, then the location
        // button and details card, with the loading overlay on top.
        Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
          // Marker clicks, map taps and camera moves are each wrapped into a distinct action, so
          // the map composable never sees the action type.
          DeliveryPointsMap(
              mapEvents,
              uiState.points,
              uiState.kind,
              { point -> onAction(DeliveryPointsMapAction.PointClick(point)) },
              { onAction(DeliveryPointsMapAction.MapClick) },
              { position -> onAction(DeliveryPointsMapAction.CameraMove(position)) },
              Modifier.fillMaxSize()
          )
          MyLocationButton(
              { onAction(DeliveryPointsMapAction.MyLocationClick) },
              Modifier.align(Alignment.BottomEnd).padding(16.dp)
          )
          // The lambda returns the full height as the offset, so the details card slides in from
          // just below the bottom edge and leaves the same way.
          AnimatedVisibility(
              visible = uiState.isDetailsVisible,
              modifier = Modifier.align(Alignment.BottomCenter),
              enter = slideInVertically { it },
              exit = slideOutVertically { it }
          ) {
            DeliveryPointMapDetails(uiState, onAction)
          }
          // The overlay has no background, so the map stays visible while loading.
          if (uiState.isLoading) {
            ProgressOverlay(showBackground = false)
          }
        }
      }
      2 -> {
        val it = item as AgreementUiModel
        val uiState = callback as AgreementSettingsUiState
        val onAction = state as (AgreementSettingsAction) -> Unit
        // Only the blog-notifications agreement gets extra content here; every other scope emits
        // nothing from this branch.
        if (it.scope == AgreementScope.BLOG_NOTIFICATIONS) {
          // The section receives the agreement's current checked state, and clicking it dispatches
          // a single action without any category payload.
          BlogNotificationsSection(uiState.blogCategories, it.isChecked) {
            onAction(AgreementSettingsAction.BlogCategoriesClick)
          }
        }
      }
      3 -> {
        val uiState = item as DeliveryPointsUiState
        val onAction = callback as (DeliveryPointsAction) -> Unit
        val sheetState = state as SheetState
        val innerPadding = a as PaddingValues
        Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
          val isLocationAvailable = uiState.isLocationAvailable
          val kind = uiState.kind
          val nearbyPoints = uiState.nearbyPoints
          val searchPoints = uiState.searchPoints
          // The branches are exclusive and checked in order: search results need location
          // available, the nearby list and the empty state need it unavailable. With location
          // available but no search results, nothing is drawn besides the possible overlay.
          if (isLocationAvailable && searchPoints != null) {
            SearchResults(searchPoints) { point -> onAction(DeliveryPointsAction.SearchPointClick(point)) }
          } else if (!isLocationAvailable && nearbyPoints != null) {
            NearbyPointsSection(
                { point -> onAction(DeliveryPointsAction.NearbyPointClick(point)) },
                kind,
                nearbyPoints
            )
          } else if (!isLocationAvailable && uiState.hasNearbyPoints == false) {
            NearbyEmptyState(kind)
          }
          if (uiState.isLoading) {
            ProgressOverlay(showBackground = false)
          }
        }
        // The sheet exists only while a point is selected; dismissing it dispatches DismissDetails
        // and relies on the state clearing selectedPoint to remove it.
        if (uiState.selectedPoint != null) {
          // A rectangular shape and no drag handle give a flat sheet; back press still dismisses
          // it through onDismissRequest.
          ModalBottomSheet(
              onDismissRequest = { onAction(DeliveryPointsAction.DismissDetails) },
              sheetState = sheetState,
              shape = RectangleShape,
              containerColor = AppColors.White,
              dragHandle = null,
              properties = ModalBottomSheetProperties(shouldDismissOnBackPress = true)
          ) {
            DeliveryPointDetailsSheet(uiState, onAction)
          }
        }
      }
      4 -> {
        // Selection is tracked by position in the list, not by option text.
        val options = item as List<String>
        val selectedIndexes = callback as List<Int>?
        val onOptionClick = state as ((Int) -> Unit)?
        options.forEachIndexed { index, option ->
          val checked = selectedIndexes != null && selectedIndexes.contains(index)
          // With no click callback, null is passed so the item gets no click handler; otherwise
          // each item gets its own lambda capturing its index, e.g. the third option reports 2.
          ConsentCheckableItem(
              option,
              checked,
              onOptionClick?.let { onClick -> { onClick(index) } }
          )
        }
      }
      5 -> {
        val uiState = item as LoginConsentsUiState
        val onAction = callback as (LoginConsentsAction) -> Unit
        val permissionState = state as PermissionRequestState
        val innerPadding = a as PaddingValues
        Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
          // The consent list scrolls as one column, and the Next button is part of that scrolling
          // content.
          Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            ConsentsHeader()
            // The "all" item has no description (null) and reflects the aggregated isAllChecked
            // flag.
            ConsentItem(
                stringResource(R.string.agreement_settings_all_check),
                null,
                uiState.isAllChecked,
                { checked -> onAction(LoginConsentsAction.AllCheckedChange(checked)) },
                { link -> onAction(LoginConsentsAction.LinkClick(link)) }
            )
            Spacer(Modifier.height(8.dp))
            ConsentItem(
                stringResource(R.string.agreement_settings_newsletter_title),
                stringResource(R.string.agreement_marketing),
                uiState.isMarketingChecked,
                { checked -> onAction(LoginConsentsAction.MarketingCheckedChange(checked)) },
                { link -> onAction(LoginConsentsAction.LinkClick(link)) }
            )
            Spacer(Modifier.height(8.dp))
            ConsentItem(
                stringResource(R.string.agreement_settings_partners_title),
                stringResource(R.string.agreement_personal),
                uiState.isPersonalChecked,
                { checked -> onAction(LoginConsentsAction.PersonalCheckedChange(checked)) },
                { link -> onAction(LoginConsentsAction.LinkClick(link)) }
            )
            Spacer(Modifier.height(8.dp))
            ConsentItem(
                stringResource(R.string.agreement_settings_push_title),
                stringResource(R.string.agreement_settings_push_description),
                uiState.isPushChecked,
                { checked -> onAction(LoginConsentsAction.PushCheckedChange(checked)) },
                { link -> onAction(LoginConsentsAction.LinkClick(link)) }
            )
            // The SMS item and its spacer appear only when the state says SMS consent is shown.
            if (uiState.isSmsVisible) {
              Spacer(Modifier.height(8.dp))
              SmsConsentItem(
                  uiState.isSmsChecked,
                  { checked -> onAction(LoginConsentsAction.SmsCheckedChange(checked)) },
                  { link -> onAction(LoginConsentsAction.LinkClick(link)) }
              )
            }
            ConsentsFooter()
            Spacer(Modifier.weight(1f))
            // The label comes from a resource and is uppercased for the current locale.
            PrimaryButton(
                stringResource(R.string.general_next).uppercase(),
                {
                  // With push consent checked, Next first launches the permission request instead
                  // of dispatching NextClick; what follows the permission result is left to the
                  // permission state.
                  if (uiState.isPushChecked) {
                    permissionState.launchPermissionRequest()
                  } else {
                    onAction(LoginConsentsAction.NextClick)
                  }
                },
                Modifier
                    .fillMaxWidth()
                    .background(AppColors.White)
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                enabled = if (uiState.isSmsVisible) uiState.isSmsChecked else true
            )
          }
          // Drawn after the column inside the Box, so it covers the consents while loading.
          if (uiState.isLoading) {
            ProgressOverlay(showBackground = false)
          }
        }
      }
      6 -> {
        val group = item as SearchIntentGroupUiModel
        val highlightedQuery = callback as String
        val onIntentClick = state as (SearchIntentUiModel) -> Unit
        IntentGroupList(
            group,
            highlightedQuery,
            onIntentClick,
            Modifier
                .fillMaxWidth()
                // Lets the group extend 16.dp past the list's side padding
                .layout { measurable, constraints ->
                  val bleed = 16.dp.roundToPx()
                  // Measuring with a larger max width lets the child be up to two bleeds wider
                  // than the parent allows. For example, at density 2 the bleed is 32px, so a
                  // 328px maximum becomes 392px.
                  val placeable = measurable.measure(
                      constraints.copy(maxWidth = constraints.maxWidth + bleed * 2)
                  )
                  // The layout reports the child's own size and places it at the origin without
                  // offsetting it.
                  layout(placeable.width, placeable.height) { placeable.place(0, 0) }
                }
        )
      }
      7 -> {
        // Attaching the requester lets other code ask any scrollable parent to bring this message
        // into view.
        val requester = item as BringIntoViewRequester
        val message = callback as String
        val onLinkClick = state as (String) -> Unit
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .bringIntoViewRequester(requester)
        ) {
          // Link spans in the message are drawn bold and underlined, and a click passes its target
          // to onLinkClick.
          Text(
              text = linkAnnotatedString(
                  message,
                  onLinkClick,
                  SpanStyle(fontWeight = FontWeight.Bold, textDecoration = TextDecoration.Underline)
              ),
              color = AppColors.White,
              style = AppTypography.body
          )
          // The trailing spacer belongs to the requested area, so bringing it into view also
          // reveals 16.dp below the text.
          Spacer(Modifier.height(16.dp))
        }
      }
      8 -> {
        val options = item as List<String>
        val selectedOption = callback as MutableState<String>
        val expanded = state as MutableState<Boolean>
        // Each item writes straight into the shared MutableStates: choosing an option stores it
        // and closes the menu by setting expanded to false.
        options.forEach { option ->
          DropdownMenuItem(
              text = { Text(option) },
              onClick = {
                selectedOption.value = option
                expanded.value = false
              },
              contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding
          )
        }
      }
      9 -> {
        val channel = callback as kotlinx.coroutines.channels.a_2
        val select = state as sa0.c_2
        // The comparison uses reference identity, so only that exact instance is skipped; any
        // other item, equal or not, is passed on.
        if (item !== ka0.b_2.l) {
          oa0.b_2.a(channel.e, item, (select as kotlinx.coroutines.selects.b_2).d)
        }
      }
      10 -> {
        val listState = item as LazyListState
        val uiState = callback as BasketballMainUiState
        val onAction = state as (BasketballMainAction) -> Unit
        // listState is supplied by the caller, so the row's scroll position survives as long as
        // that state object does.
        LazyRow(
            state = listState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
          basketballMainItems(uiState, onAction)
        }
      }
      11 -> {
        val scrollBehavior = item as TopAppBarScrollBehavior
        val uiState = callback as EventsUiState
        val onAction = state as (EventsAction) -> Unit
        val paddingValues = a as PaddingValues
        // Only the scaffold's bottom inset is used as content padding. Nested scrolling feeds list
        // scroll into the top bar's scroll behavior.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.Black)
                .nestedScroll(scrollBehavior.nestedScrollConnection),
            contentPadding = PaddingValues(bottom = paddingValues.calculateBottomPadding()),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
          eventsItems(uiState, onAction)
        }
        // The full-screen overlay is emitted after the list and covers it while loading.
        if (uiState.isLoading) {
          ProgressOverlay(isFullScreen = true)
        }
      }
      // The instruction screen lives in its own method; it reuses the stored slots and takes the
      // padding from the first argument.
      12 -> composeContent(a as PaddingValues)
      13 -> {
        val uiState = item as ContactUiState
        val onAction = callback as (ContactAction) -> Unit
        val showTopics = state as MutableState<Boolean>
        // Picking a topic hides the menu before dispatching the selection, so the menu closes even
        // if handling the action recomposes the screen.
        TopicDropdownMenu(uiState.topics) { topic ->
          showTopics.value = false
          onAction(ContactAction.TopicSelected(topic))
        }
      }
      else -> {
        // Slots are read in the order the secondary constructor stores them: calendar state in
        // callback, retry callback in state.
        val uiState = item as ProductReviewsUiState
        val onRetry = state as () -> Unit
        val reviews = callback as AccountEventsCalendarState
        val paddingValues = a as PaddingValues
        // Padding is applied before the background, so the white fill stays inside the scaffold
        // insets; 24.dp bottom content padding leaves space after the last item.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .background(AppColors.White),
            contentPadding = PaddingValues(bottom = 24.dp)
        ) {
          // Rendering of the list items, retry included, is delegated to the reviews item builder.
          productReviewsItems(reviews, uiState, onRetry)
        }
      }
    }
  }

  /**
   * The instruction page is shown in an Android view and shares the page-loading flag with it
   * through a MutableState.
   */
  @Composable private fun composeContent(innerPadding: PaddingValues) {
    val uiState = item as ProductInstructionUiState
    val isContentVisible = callback as MutableState<Boolean>
    val isPageLoading = state as MutableState<Boolean>
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .background(AppColors.White)
    ) {
      // The view is created only while content is marked visible and a URL exists; if either goes
      // away, the view leaves composition and a later return builds it again through the factory.
      if (isContentVisible.value && uiState.url != null) {
        // The factory runs once per view creation, while update runs on recomposition to resync
        // the view with the loading flag.
        AndroidView(
            factory = { context -> createInstructionView(context, uiState, isPageLoading) },
            modifier = Modifier.fillMaxSize(),
            update = { view -> updateInstructionView(view, isPageLoading) }
        )
      }
      // The overlay shows only while both the screen state and the page itself report loading, and
      // it is not centered.
      if (uiState.isLoading && isPageLoading.value) {
        ProgressOverlay(showBackground = false, isCentered = false)
      }
    }
  }
}
