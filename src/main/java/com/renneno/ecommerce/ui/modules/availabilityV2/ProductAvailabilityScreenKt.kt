/*
 * Renders the product availability screen in Compose. It shows a store list when location is both
 * granted and enabled, and otherwise a header that leads to sign-up or to the system location
 * settings. Guests also get an email notification form. ProductAvailabilityScreen collects the
 * view model's UI state and routes user actions, as ProductAvailabilityEvent values, through
 * ProductAvailabilityEventHandler; ProductAvailabilityScreenContent keeps only a few saveable
 * flags of its own. Email can be entered in two places: an inline section for guests with
 * location, or a modal bottom sheet opened by the main button. The sheet closes on user dismissal,
 * which also sends ResetEmail, or on any emission from hideBottomSheetFlow.
 */
package com.renneno.ecommerce.ui.modules.availabilityV2

import android.content.Intent
import android.provider.Settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.availability4.ProductAvailabilityUiState
import app.availability4.ProductAvailabilityStoreUiModel as StoreUiModel
import app.availability4.ProductAvailabilityEvent
import app.availability4.EmailChanged
import app.availability4.LinkClicked
import availability.NotifyClicked
import availability.ResetEmail

import com.renneno.ecommerce.ui.common.utils.ObserveAsEvents
import com.renneno.ecommerce.ui.widgets.composables.AppTextField

import components.AppToolbar
import components.CheckboxWithText
import buttons.PrimaryButton

import html.htmlToAnnotatedString

import images.RemoteImage

import java.util.Locale

import kotlinx.coroutines.flow.Flow

import pl.com.renneno.ecommerce.R

import theme.AppColors
import theme.AppTypography

import units.dpToSp

/**
 * Inline email form shown below the store list. It holds no state itself: the checkbox value and
 * its toggle come from the caller, which keeps them in saveable state. emailError is a string
 * resource id; null means no error text is shown.
 */
@Composable
fun EmailNotifySection(
    email: String,
    emailError: Int?,
    showRegulations: Boolean,
    regulationsAccepted: Boolean,
    onRegulationsClick: () -> Unit,
    onChange: (String) -> Unit,
    onRegulationsLinkClick: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        // stringResource is a composable call, so the id is resolved here during composition and
        // only when an error id is present.
        val errorText = emailError?.let { stringResource(it) }

        AppTextField(
            value = email,
            onValueChange = onChange,
            modifier = Modifier.fillMaxWidth(),
            keyboardOptions = KeyboardOptions(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done,
            ),
            label = stringResource(R.string.general_email),
            placeholder = stringResource(R.string.general_email_short),
            error = errorText,
        )

        Spacer(modifier = Modifier.height(8.dp))
        // The info string is HTML in resources, converted to an AnnotatedString; no link handler
        // is passed here, unlike for the regulations text below.
        Text(
            text = htmlToAnnotatedString(stringResource(R.string.availability_notify_info)),
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.surface, RectangleShape)
                .padding(16.dp),
            style = AppTypography.caption,
        )

        // Tapping a link in the regulations text reports its argument through
        // onRegulationsLinkClick, while tapping the box calls onRegulationsClick so the caller can
        // flip its flag. isError is fixed to false, so an unticked box is never styled as an
        // error.
        if (showRegulations) {
            Spacer(modifier = Modifier.height(24.dp))
            CheckboxWithText(
                checked = regulationsAccepted,
                onCheckedChange = onRegulationsClick,
                text = htmlToAnnotatedString(
                    stringResource(R.string.availability_notify_regulations),
                    onRegulationsLinkClick,
                    SpanStyle(
                        color = AppColors.textPrimary,
                        textDecoration = TextDecoration.Underline,
                    ),
                ),
                modifier = Modifier.padding(horizontal = 16.dp),
                isError = false,
            )
        }
    }
}

/**
 * Bottom-sheet version of the email form. Unlike EmailNotifySection, it owns the regulations
 * checkbox state through rememberSaveable. The caller composes the sheet only while its show flag
 * is true, so the tick starts over as false each time the sheet is opened again.
 */
@Composable
fun EmailNotifyField(
    email: String,
    emailError: Int?,
    showRegulations: Boolean,
    onChange: (String) -> Unit,
    onRegulationsLinkClick: (String) -> Unit,
    onSave: () -> Unit,
) {
    val isChecked = rememberSaveable { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.surface, RectangleShape)
            .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 24.dp)
    ) {
        // Drawn 64×4 dp handle bar; the caller passes dragHandle = null to ModalBottomSheet, so
        // this box is the only handle shown.
        Box(
            modifier = Modifier
                .size(64.dp, 4.dp)
                .background(AppColors.divider, RectangleShape)
                .align(Alignment.CenterHorizontally)
        )

        Spacer(modifier = Modifier.height(16.dp))

        val errorText = emailError?.let { stringResource(it) }

        AppTextField(
            value = email,
            onValueChange = onChange,
            modifier = Modifier.fillMaxWidth(),
            keyboardOptions = KeyboardOptions(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done,
            ),
            label = stringResource(R.string.general_email),
            placeholder = stringResource(R.string.general_email_short),
            error = errorText,
        )

        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = htmlToAnnotatedString(stringResource(R.string.availability_notify_info)),
            modifier = Modifier.fillMaxWidth(),
            style = AppTypography.caption,
        )

        if (showRegulations) {
            Spacer(modifier = Modifier.height(16.dp))
            CheckboxWithText(
                checked = isChecked.value,
                onCheckedChange = { isChecked.value = !isChecked.value },
                text = htmlToAnnotatedString(
                    stringResource(R.string.availability_notify_regulations),
                    onRegulationsLinkClick,
                    SpanStyle(
                        color = AppColors.textPrimary,
                        textDecoration = TextDecoration.Underline,
                    ),
                ),
                isError = false,
            )
        }

        Spacer(modifier = Modifier.height(32.dp))
        // Uppercasing with Locale.ROOT keeps the label independent of the device locale's casing
        // rules, such as Turkish dotted and dotless i.
        PrimaryButton(
            text = stringResource(R.string.general_save).uppercase(Locale.ROOT),
            onClick = onSave,
            modifier = Modifier.fillMaxWidth(),
            // Saving requires the regulations to be accepted when they are shown
            enabled = !showRegulations || isChecked.value,
        )
    }
}

/**
 * Main bottom button with two roles. showSave is true only for a guest whose location counts as
 * granted: the label is then the save string and a tap calls onSave. In every other case it shows
 * the availability-button string and calls onClick, and it is always enabled. With showSave true,
 * it is enabled when isEmailValid is false or isLocationEnabled is true; for example, true/false
 * gives !true || !true || false = false, so the button is disabled.
 */
@Composable
fun SaveButton(
    isGuest: Boolean,
    isLocationGranted: Boolean,
    isLocationEnabled: Boolean,
    isEmailValid: Boolean,
    onSave: () -> Unit,
    onClick: () -> Unit,
) {
    val showSave = isGuest && isLocationGranted
    val text = stringResource(
        if (showSave) R.string.general_save else R.string.product_availability_button
    ).uppercase(Locale.ROOT)

    PrimaryButton(
        text = text,
        onClick = { if (showSave) onSave() else onClick() },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 24.dp),
        enabled = !showSave || !isEmailValid || isLocationEnabled,
    )
}

/**
 * A single isGuest flag chooses the title, description and button label together, and also the
 * button action: guests trigger onSignUp, others onSettings. The caller's modifier comes before
 * padding(32.dp), so any size the caller sets includes the padding.
 */
@Composable
fun AvailabilityHeader(
    isGuest: Boolean,
    onSettings: () -> Unit,
    onSignUp: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val titleId: Int =
        if (isGuest) R.string.product_availability_header_guest else R.string.product_availability_header_localization
    val descriptionId: Int =
        if (isGuest) R.string.product_availability_description_guest
        else R.string.product_availability_description_localization
    val buttonId: Int =
        if (isGuest) R.string.general_sign_up
        else R.string.settings_label

    Column(
        modifier = modifier.padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "\uD83D\uDD0D",
            fontSize = dpToSp(24.dp),
            lineHeight = 32.sp,
        )

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(titleId).uppercase(Locale.ROOT),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTypography.title.copy(fontWeight = FontWeight.ExtraBold),
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(descriptionId),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.textSecondary,
            textAlign = TextAlign.Center,
            style = AppTypography.body,
        )

        Spacer(modifier = Modifier.height(24.dp))

        PrimaryButton(
            text = stringResource(buttonId).uppercase(Locale.ROOT),
            onClick = if (isGuest) onSignUp else onSettings,
            shape = CircleShape,
            contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
            textStyle = AppTypography.button.copy(fontWeight = FontWeight.ExtraBold),
        )
    }
}

/**
 * collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Reading
 * .value here means each new UI state recomposes the content.
 */
@Composable
fun ProductAvailabilityScreen(
    viewModel: ProductAvailabilityViewModel,
    hideBottomSheetFlow: Flow<Unit>,
) {
    val uiState = viewModel.uiStateFlow.collectAsStateWithLifecycle().value

    ProductAvailabilityScreenContent(
        hideBottomSheetFlow = hideBottomSheetFlow,
        uiState = uiState,
        onAction = ProductAvailabilityEventHandler(viewModel),
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProductAvailabilityScreenContent(
    hideBottomSheetFlow: Flow<Unit>,
    uiState: ProductAvailabilityUiState,
    onAction: (ProductAvailabilityEvent) -> Unit,
) {
    val context = LocalContext.current
    // skipPartiallyExpanded = true makes the sheet open fully expanded, with no half-height
    // resting point.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Both flags use rememberSaveable, so an open sheet and a ticked checkbox survive
    // configuration changes.
    val shouldShowBottomSheet = rememberSaveable { mutableStateOf(false) }
    val regulationsAccepted = rememberSaveable { mutableStateOf(false) }

    // Location counts as granted only when both the permission flag and the enabled flag are true.
    // For example, granted but switched off shows the header with a settings button.
    val isLocationGranted = uiState.isLocationGranted && uiState.isLocationEnabled

    // Closing through this flow only clears the flag; unlike onDismissRequest it does not send
    // ResetEmail, so the email stays in uiState.
    ObserveAsEvents(hideBottomSheetFlow) {
        shouldShowBottomSheet.value = false
    }

    // Zero content insets stop Scaffold from adding system-bar padding, so the padding given to
    // the content covers only the top bar.
    Scaffold(
        topBar = {
            AppToolbar(onBackClick = { onAction(ProductAvailabilityEvent.BackClicked) })
        },
        containerColor = AppColors.background,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            // weight(1f) gives the scroll area whatever space SaveButton leaves, which keeps the
            // button pinned at the bottom while the content scrolls.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
            ) {
                // Non-guests get a settings button that starts the system location settings
                // activity straight from the context, with no event sent; guests send
                // SignUpClicked instead.
                if (isLocationGranted) {
                    // A null store list is treated as empty, so only the list heading is drawn.
                    StoreList(stores = uiState.stores.orEmpty())
                } else {
                    AvailabilityHeader(
                        isGuest = uiState.isGuest,
                        onSettings = {
                            context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                        },
                        onSignUp = { onAction(ProductAvailabilityEvent.SignUpClicked) },
                        modifier = Modifier.fillMaxWidth(),
                    )
                }

                // Shown under the same condition that makes SaveButton act as a save button.
                // Regulations are always shown here, and the tick is kept in regulationsAccepted.
                if (uiState.isGuest && isLocationGranted) {
                    EmailNotifySection(
                        email = uiState.email,
                        emailError = uiState.emailError,
                        showRegulations = true,
                        regulationsAccepted = regulationsAccepted.value,
                        onRegulationsClick = { regulationsAccepted.value = !regulationsAccepted.value },
                        onChange = { onAction(EmailChanged(it)) },
                        onRegulationsLinkClick = { onAction(LinkClicked(it)) },
                    )
                }
            }

            // isEmailValid is fixed to true, so enablement reduces to !showSave ||
            // regulationsAccepted. A guest with location can send NotifyClicked only after ticking
            // the checkbox; everyone else can always tap to open the sheet.
            SaveButton(
                isGuest = uiState.isGuest,
                isLocationGranted = isLocationGranted,
                isLocationEnabled = regulationsAccepted.value,
                isEmailValid = true,
                onSave = { onAction(NotifyClicked) },
                onClick = { shouldShowBottomSheet.value = true },
            )
        }
    }

    // The sheet is composed only while the flag is true. onDismissRequest covers swipe, scrim tap
    // and back press (shouldDismissOnBackPress); it hides the sheet and sends ResetEmail.
    if (shouldShowBottomSheet.value) {
        ModalBottomSheet(
            onDismissRequest = {
                shouldShowBottomSheet.value = false
                onAction(ResetEmail)
            },
            sheetState = bottomSheetState,
            shape = RectangleShape,
            dragHandle = null,
            properties = ModalBottomSheetProperties(shouldDismissOnBackPress = true),
        ) {
            // The sheet opens only when SaveButton is not in save mode, so showRegulations =
            // isGuest shows regulations to guests whose location is not granted and hides them for
            // signed-in users.
            EmailNotifyField(
                email = uiState.email,
                emailError = uiState.emailError,
                showRegulations = uiState.isGuest,
                onChange = { onAction(EmailChanged(it)) },
                onRegulationsLinkClick = { onAction(LinkClicked(it)) },
                onSave = { onAction(NotifyClicked) },
            )
        }
    }
}

/**
 * Row with an image on the left and text on the right. sizes is passed to RemoteImage as its url,
 * with null becoming an empty string. The address is formatted into the availability_notify_size
 * string.
 */
@Composable
fun StoreDetails(
    name: String?,
    address: String?,
    sizes: String?,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.surface, RectangleShape)
            .padding(16.dp)
    ) {
        RemoteImage(
            url = sizes.orEmpty(),
            contentDescription = null,
            modifier = Modifier.size(104.dp, 144.dp),
        )

        Spacer(modifier = Modifier.width(4.dp))

        Column(modifier = Modifier.weight(1f)) {
            // A null or blank name skips both the text and the spacer after it, so no empty gap
            // remains; the name is kept to one line and cut with an ellipsis.
            if (!name.isNullOrBlank()) {
                Text(
                    text = name,
                    color = AppColors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.body.copy(fontWeight = FontWeight.Bold),
                )
                Spacer(modifier = Modifier.height(4.dp))
            }

            // Same rule for the address: null or blank hides the text and its 8 dp spacer.
            if (!address.isNullOrBlank()) {
                Text(
                    text = stringResource(R.string.availability_notify_size, address),
                    color = AppColors.textSecondary,
                    style = AppTypography.body,
                )
                Spacer(modifier = Modifier.height(8.dp))
            }

            // The whole link-styled text is the click target for onClick.
            Text(
                text = stringResource(R.string.cart_product_similar_products),
                modifier = Modifier.clickable(onClick = onClick),
                color = AppColors.textPrimary,
                textDecoration = TextDecoration.Underline,
                style = AppTypography.caption.copy(fontWeight = FontWeight.Bold),
            )
        }
    }
}

/**
 * Uses a plain Column with forEach rather than a lazy list, so every store is composed at once.
 * This lets it sit inside the parent's verticalScroll, where a lazy list would get unbounded
 * height.
 */
@Composable
fun StoreList(
    stores: List<StoreUiModel>,
) {
    // The first padding comes before background, which leaves an 8 dp strip above the card in the
    // parent's color; the second padding comes after and insets the content inside the card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .background(AppColors.surface, RectangleShape)
            .padding(16.dp)
    ) {
        Text(
            text = stringResource(R.string.product_availability_store_list_header),
            color = AppColors.textPrimary,
            style = AppTypography.body.copy(fontWeight = FontWeight.Bold),
        )

        Spacer(modifier = Modifier.height(16.dp))

        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            stores.forEach { store ->
                StoreItem(store = store)
            }
        }
    }
}

/**
 * One card per store: bold name, secondary-colored address, then the size chips.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun StoreItem(
    store: StoreUiModel,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.background, RectangleShape)
            .padding(16.dp)
    ) {
        Text(
            text = store.name,
            color = AppColors.textPrimary,
            style = AppTypography.caption.copy(fontWeight = FontWeight.Bold),
        )

        Spacer(modifier = Modifier.height(4.dp))

        Text(
            text = store.address,
            color = AppColors.textSecondary,
            style = AppTypography.caption,
        )

        Spacer(modifier = Modifier.height(12.dp))

        // FlowRow moves chips to a new line when they run past the width, with 8 dp gaps both
        // ways. An empty size list draws no chips but keeps the 12 dp spacer above.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            store.sizes.forEach { size ->
                Text(
                    text = size.name,
                    modifier = Modifier
                        .background(AppColors.surface, RectangleShape)
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    color = AppColors.textPrimary,
                    style = AppTypography.caption,
                )
            }
        }
    }
}
