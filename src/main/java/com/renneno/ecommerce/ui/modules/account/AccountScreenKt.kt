/*
 * Renders the account screen with Jetpack Compose. AccountScreen collects the view model's UI
 * state in a lifecycle-aware way and passes it to AccountContent, along with the event callback,
 * the calendar paging flow and a one-shot event flow. AccountContent draws a header and then picks
 * one of three body layouts from the loyalty flags in the state. Each user action becomes an
 * AccountEvent and goes back through the single onEvent callback. The menu rows are thin wrappers
 * over expandableRow that choose their string resources and expansion from the guest, RMA and
 * related flags.
 */
package com.renneno.ecommerce.ui.modules.account

import account.nav.AccountUiState as AccountState
import account.nav.ConfigButtonUiModel
import account.nav.LoyaltyProgramUiModel
import app.compose.lambdas.ExpandableRow as expandableRow
import app.compose.lambdas.LoyaltyLevelCard as loyaltyCard
import app.compose.lambdas.GuestLoyaltyCard as loyaltyJoinCard
import app.compose.lambdas.SectionTitle as sectionTitle
import app.compose.lambdas.VersionRow as showVersion
import app.compose.lambdas.StickersMenuItem as stickersMenuItem
import app.compose.lambdas.UserInfoHeader as userInfoHeader
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import buttons.AppButton
import buttons.RoundedButton
import com.renneno.ecommerce.ui.common.composables.ProgressOverlay
import com.renneno.ecommerce.ui.common.utils.CollectAsEvent
import com.renneno.ecommerce.ui.modules.account.composables.AccountCouponsScreen
import com.renneno.ecommerce.ui.modules.account.composables.AccountEventsCalendar
import kotlinx.coroutines.flow.Flow
import pl.com.renneno.ecommerce.R
import textformat.htmlToAnnotatedString
import androidx.paging.PagingData
import app.compose.lambdas.DayModel
import app.compose.lambdas.toUiModel
import theme.BodyTextStyle
import theme.ButtonTextStyle
import theme.CardSectionBackgroundColor
import theme.HeaderBackgroundColor
import theme.ScreenBackgroundColor

@Composable
fun AccountScreen(viewModel: AccountViewModel) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED. Reading
    // .value here makes AccountScreen recompose on every new state and hand a fresh snapshot down.
    AccountContent(
        state = viewModel.uiStateFlow.collectAsStateWithLifecycle().value,
        onEvent = viewModel::onEvent,
        pagingData = viewModel.pagingData,
        events = viewModel.events,
    )
}

/**
 * Takes all its data as parameters and reports actions only through onEvent. It can therefore be
 * driven with any state and flows, without a view model.
 */
@Composable
fun AccountContent(
    state: AccountState,
    onEvent: (AccountEvent) -> Unit,
    pagingData: Flow<PagingData<DayModel>>,
    events: Flow<Unit>,
) = BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
    // heightIn(min = maxHeight) uses the BoxWithConstraints viewport height as the column's
    // minimum inside the unbounded scroll. That minimum gives the weighted Spacer below room to
    // grow, so the version row sits at the bottom when the content is shorter than the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ScreenBackgroundColor)
            .verticalScroll(rememberScrollState())
            .heightIn(min = maxHeight)
    ) {
        AccountHeader(
            avatar = state.avatar,
            userName = state.userName,
            isGuest = state.isGuest,
            isLoyaltyCardVisible = state.isLoyaltyCardVisible,
            isLoyaltyLevelsVisible = state.isLoyaltyLevelsVisible,
            loyaltyProgram = state.loyaltyProgram,
            onLoyaltyProgram = { onEvent(AccountEvent.LoyaltyProgramClick()) },
            onProfile = { onEvent(AccountEvent.AvatarClick()) },
            onOrders = { onEvent(AccountEvent.OrdersClick()) },
            onLogin = { onEvent(AccountEvent.LoginClick()) },
            onLoyaltyCardInfo = { onEvent(AccountEvent.LoyaltyCardInfoClick()) },
            storeCode = state.storeCode,
        )
        // Order decides the layout. If both isLoyaltyLevelsVisible and isLoyaltyCardVisible are
        // true, the levels layout wins. With only the card flag the compact layout is used, and
        // with neither the simple one.
        when {
            state.isLoyaltyLevelsVisible -> {
                LevelsEnabledAndCardEnabledContent(state, onEvent, pagingData, events)
            }
            state.isLoyaltyCardVisible -> {
                AccountCompactContent(state, onEvent)
            }
            else -> {
                AccountSimpleContent(state, onEvent)
            }
        }
        // The weight takes whatever vertical space is left over the minimum height. When the
        // content already overflows the viewport, it takes nothing.
        Spacer(modifier = Modifier.weight(1f))
        showVersion()
    }

    // Declared after the Column inside the same box, so the overlay is drawn on top of the
    // scrolling content whenever isLoading is true.
    if (state.isLoading) ProgressOverlay()
}


/**
 * Shows a profile section whose rows depend on the guest state. A logged-in user gets coupons,
 * orders, profile, inbox and filters. A guest gets orders and filters only when the RMA or
 * isBrileMexEnabled flag allows them. Help and settings always appear.
 */
@Composable
fun AccountSimpleContent(state: AccountState, onEvent: (AccountEvent) -> Unit) = Column {
    sectionTitle(text = stringResource(R.string.account_profile))
    if (!state.isGuest) {
        CouponsMenuItem { onEvent(AccountEvent.AddCoupon()) }
    }
    // Orders is shown to logged-in users, or to guests when RMA is enabled. For example, a guest
    // with isRmaEnabled false gets no orders row.
    if (!state.isGuest || state.isRmaEnabled) {
        OrdersMenuItem(
            isRmaEnabled = state.isRmaEnabled,
            isGuest = state.isGuest,
            onOrders = { onEvent(AccountEvent.OrdersClick()) },
            isMyOrdersVisible = !state.isGuest,
        )
    }
    if (!state.isGuest) {
        ProfileMenuItem(onProfile = { onEvent(AccountEvent.ProfileClick()) })
        InboxMenuItem(
            unreadMessagesCount = state.unreadMessagesCount,
            onInbox = { onEvent(AccountEvent.InboxClick()) },
        )
    }
    if (!state.isGuest || state.isBrileMexEnabled) {
        FiltersMenuItem { onEvent(AccountEvent.FavoritesFiltersClick()) }
    }
    // The help description is expanded under the same condition that shows the orders row.
    HelpMenuItem(
        onHelp = { onEvent(AccountEvent.HelpClick()) },
        isCardDescriptionVisible = !state.isGuest || state.isRmaEnabled,
    )
    SettingsMenuItem(
        isAppUpdateAvailable = state.isAppUpdateAvailable,
        onSettings = { onEvent(AccountEvent.SettingsClick()) },
    )
}


/**
 * Shows the same rows, under the same conditions, as AccountSimpleContent.
 */
@Composable
fun AccountCompactContent(
    state: AccountState,
    onEvent: (AccountEvent) -> Unit,
) = Column {
    sectionTitle(text = stringResource(R.string.account_profile))
    if (!state.isGuest) {
        CouponsMenuItem { onEvent(AccountEvent.AddCoupon()) }
    }
    if (!state.isGuest || state.isRmaEnabled) {
        OrdersMenuItem(
            isRmaEnabled = state.isRmaEnabled,
            isGuest = state.isGuest,
            onOrders = { onEvent(AccountEvent.OrdersClick()) },
            isMyOrdersVisible = !state.isGuest,
        )
    }
    if (!state.isGuest) {
        ProfileMenuItem(onProfile = { onEvent(AccountEvent.ProfileClick()) })
        InboxMenuItem(
            unreadMessagesCount = state.unreadMessagesCount,
            onInbox = { onEvent(AccountEvent.InboxClick()) },
        )
    }
    if (!state.isGuest || state.isBrileMexEnabled) {
        FiltersMenuItem { onEvent(AccountEvent.FavoritesFiltersClick()) }
    }
    HelpMenuItem(
        onHelp = { onEvent(AccountEvent.HelpClick()) },
        isCardDescriptionVisible = !state.isGuest || state.isRmaEnabled,
    )
    SettingsMenuItem(
        isAppUpdateAvailable = state.isAppUpdateAvailable,
        onSettings = { onEvent(AccountEvent.SettingsClick()) },
    )
}


/**
 * Builds the loyalty-levels layout in order: an optional events calendar, then either the
 * extra-elite card and coupons block for logged-in users or the team-status card for guests, and
 * then the profile menu.
 */
@Composable
fun LevelsEnabledAndCardEnabledContent(
    state: AccountState,
    onEvent: (AccountEvent) -> Unit,
    pagingData: Flow<PagingData<DayModel>>,
    events: Flow<Unit>,
) = Column {
    val teamStatusConfig = state.teamStatusConfig
    val extraEliteConfig = state.extraEliteConfig
    // The calendar is shown whenever currentDayEvents is non-null, including when it is an empty
    // list for the selected day.
    val isEventCalendarVisible = state.currentDayEvents != null

    if (isEventCalendarVisible) {
        sectionTitle(
            text = stringResource(R.string.account_calendar_title),
        )

        AccountEventsCalendar(
            daysFlow = pagingData,
            selectedDate = state.selectedCalendarDate,
            selectedDateEvents = state.currentDayEvents.orEmpty(),
            onChangeDate = { onEvent(AccountEvent.SelectEventCalendarDate(it)) },
            onEventClick = { onEvent(AccountEvent.EventClick(it)) },
            onEventRemindMeClick = { onEvent(AccountEvent.EventRemindMeClick(it)) },
            modifier = Modifier.animateContentSize(),
        )
    }

    if (!state.isGuest) {
        // remember keeps one requester across recompositions, so the event collector and the
        // bringIntoViewRequester modifier on the coupons screen refer to the same instance.
        val requester = remember { BringIntoViewRequester() }
        // Scrolls the coupons section into view whenever an event arrives
        events.CollectAsEvent { requester.bringIntoView() }
        val loyaltyProgram = state.loyaltyProgram
        // The extra-elite card needs three things together: a loyalty program, that program
        // flagged as extra elite, and a non-null extraEliteConfig.
        if (loyaltyProgram != null
            && loyaltyProgram.isExtraEliteUser
            && extraEliteConfig != null
        ) {
            // The 16dp gap above the extra-elite card is added only when the calendar is absent.
            if (state.currentDayEvents == null) {
                Spacer(modifier = Modifier.height(16.dp))
            }
            InfoCardCompact(
                info = extraEliteConfig,
                onClick = { onEvent(AccountEvent.ExtraEliteClick()) }
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        AccountCouponsScreen(
            selectedPage = state.couponsPage,
            coupons = state.coupons.orEmpty().map { it.toUiModel() },
            activities = state.activities.orEmpty(),
            onCouponClick = { onEvent(AccountEvent.CouponClick(it)) },
            onPageTabClick = { onEvent(AccountEvent.CouponPageClick(it)) },
            onActivityClick = { onEvent(AccountEvent.ActivityClick(it)) },
            onButtonActiveCouponsClick = { onEvent(AccountEvent.AddCoupon()) },
            onCouponSwipe = {},
            isLoggedIn = state.isCouponTabsVisible,
            modifier = Modifier.bringIntoViewRequester(requester),
        )
    }
    // The team-status card is reserved for guests and needs a config. A logged-in user never sees
    // it in this layout.
    if (teamStatusConfig != null && state.isGuest) {
        Spacer(modifier = Modifier.height(20.dp))
        InfoCard(
            info = teamStatusConfig,
            onClick = { onEvent(AccountEvent.TeamStatusClick()) }
        )
    }
    sectionTitle(text = stringResource(R.string.account_profile))

    // Unlike the other two layouts, here only guests get the coupons row. Logged-in users get the
    // stickers row instead, and only when isStickersVisible is set.
    if (state.isGuest) {
        CouponsMenuItem { onEvent(AccountEvent.AddCoupon()) }
    } else {
        if (state.isStickersVisible) {
            stickersMenuItem { onEvent(AccountEvent.StickersClick()) }
        }
    }
    if (!state.isGuest || state.isRmaEnabled) {
        OrdersMenuItem(
            isRmaEnabled = state.isRmaEnabled,
            isGuest = state.isGuest,
            onOrders = { onEvent(AccountEvent.OrdersClick()) },
            isMyOrdersVisible = state.isStickersVisible || state.isGuest,
        )
    }
    if (!state.isGuest) {
        ProfileMenuItem(onProfile = { onEvent(AccountEvent.ProfileClick()) })
        InboxMenuItem(
            unreadMessagesCount = state.unreadMessagesCount,
            onInbox = { onEvent(AccountEvent.InboxClick()) },
        )
    }
    if (!state.isGuest || state.isBrileMexEnabled) {
        FiltersMenuItem { onEvent(AccountEvent.FavoritesFiltersClick()) }
    }
    HelpMenuItem(
        onHelp = { onEvent(AccountEvent.HelpClick()) },
        isCardDescriptionVisible = true,
    )
    SettingsMenuItem(
        isAppUpdateAvailable = state.isAppUpdateAvailable,
        onSettings = { onEvent(AccountEvent.SettingsClick()) },
    )
}


/**
 * Draws a full-width section holding a rounded gradient row. The row has an HTML-formatted
 * description on the left and a white pill button on the right. A null description or button text
 * is rendered as an empty string.
 */
@Composable
fun InfoCard(
    info: ConfigButtonUiModel,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) = Box(
    modifier = modifier
        .fillMaxWidth()
        .background(CardSectionBackgroundColor)
        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(Brush.linearGradient(info.backgroundColors))
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = htmlToAnnotatedString(info.description ?: ""),
            modifier = Modifier.weight(1f),
            color = info.descriptionColor,
            style = BodyTextStyle,
        )
        Spacer(modifier = Modifier.width(16.dp))
        AppButton(
            text = info.text ?: "",
            onClick = onClick,
            shape = CircleShape,
            containerColor = Color.White,
            contentColor = info.textColor,
            textStyle = ButtonTextStyle,
            contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp),
        )
    }
}


/**
 * Picks one of three descriptions from the guest and RMA flags. Expansion comes from the caller's
 * isMyOrdersVisible.
 */
@Composable
fun OrdersMenuItem(
    isRmaEnabled: Boolean,
    isGuest: Boolean,
    onOrders: () -> Unit,
    isMyOrdersVisible: Boolean,
) = expandableRow(
    text = stringResource(R.string.account_orders_title),
    onClick = onOrders,
    description = stringResource(
        when {
            // For example, isGuest=true with isRmaEnabled=true gives the guest RMA text, and
            // isGuest=false with isRmaEnabled=true gives the plain RMA text. Every caller hides
            // the row for guests without RMA, so in practice the no-RMA text is reached only by
            // logged-in users without RMA.
            isGuest && isRmaEnabled -> R.string.account_orders_description_rma_guest
            !isGuest && isRmaEnabled -> R.string.account_orders_description_rma
            else -> R.string.account_orders_description_no_rma
        }
    ),
    isExpanded = isMyOrdersVisible
)


@Composable
fun FiltersMenuItem(onFavoritesFilters: () -> Unit) = expandableRow(
    text = stringResource(R.string.account_filters_personalization),
    onClick = onFavoritesFilters,
    description = stringResource(R.string.account_filters_description_app)
)


@Composable
fun ProfileMenuItem(onProfile: () -> Unit) =
    expandableRow(
        text = stringResource(R.string.account_profile_and_addresses_title),
        onClick = onProfile,
        description = stringResource(R.string.account_profile_and_addresses_description)
    )


/**
 * Settings has no description. When an update is available the label gets a literal suffix, so a
 * label X becomes "X (+1)".
 */
@Composable
fun SettingsMenuItem(
    isAppUpdateAvailable: Boolean,
    onSettings: () -> Unit,
) = expandableRow(
    text = if (isAppUpdateAvailable) {
        stringResource(R.string.settings_label)
            .plus(" (+1)")
    } else {
        stringResource(R.string.settings_label)
    },
    onClick = onSettings,
)


/**
 * Same structure as InfoCard, with four differences: 16dp inner padding instead of 12dp, bold
 * description text, and a RoundedButton whose container colour comes from the config.
 * RoundedCornerShape(80) is given as a percentage of the button's size, not in dp.
 */
@Composable
fun InfoCardCompact(
    info: ConfigButtonUiModel,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) = Box(
    modifier = modifier
        .fillMaxWidth()
        .background(CardSectionBackgroundColor)
        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(Brush.linearGradient(info.backgroundColors))
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = htmlToAnnotatedString(info.description ?: ""),
            modifier = Modifier.weight(1f),
            color = info.descriptionColor,
            style = BodyTextStyle.copy(fontWeight = FontWeight.Bold),
        )
        Spacer(modifier = Modifier.width(16.dp))
        RoundedButton(
            text = info.text ?: "",
            onClick = onClick,
            containerColor = info.buttonColor,
            contentColor = info.textColor,
            shape = RoundedCornerShape(80),
            contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp),
        )
    }
}


/**
 * Passes isExpanded = false explicitly, so the coupons description stays collapsed wherever this
 * row is used.
 */
@Composable
fun CouponsMenuItem(onCoupons: () -> Unit) =
    expandableRow(
        text = stringResource(R.string.account_coupons_menu_item_title),
        onClick = onCoupons,
        description = stringResource(R.string.account_coupons_menu_item_description),
        isExpanded = false
    )


@Composable
fun HelpMenuItem(onHelp: () -> Unit, isCardDescriptionVisible: Boolean) =
    expandableRow(
        text = stringResource(R.string.account_help_title),
        onClick = onHelp,
        description = stringResource(R.string.account_help_description),
        isExpanded = isCardDescriptionVisible
    )


/**
 * Any non-null count is appended, zero included. A count of 3 gives "label (+3)", 0 gives "label
 * (+0)", and only null leaves the label bare.
 */
@Composable
fun InboxMenuItem(
    unreadMessagesCount: Int?,
    onInbox: () -> Unit,
) = expandableRow(
    text = if (unreadMessagesCount != null) {
        stringResource(R.string.general_mail_box).plus(" (+${unreadMessagesCount})")
    } else {
        stringResource(R.string.general_mail_box)
    },
    onClick = onInbox,
    description = stringResource(R.string.account_inbox_description),
)

/**
 * Draws the top area. The user info header is always shown. In levels mode, either a loyalty level
 * card or a join card follows. The vertical gradient holds HeaderBackgroundColor through the top
 * half and then blends into the fixed colour at the bottom.
 */
@Composable
fun AccountHeader(
    avatar: String?,
    userName: String?,
    isGuest: Boolean,
    isLoyaltyCardVisible: Boolean,
    isLoyaltyLevelsVisible: Boolean,
    loyaltyProgram: LoyaltyProgramUiModel?,
    onLoyaltyProgram: () -> Unit,
    onProfile: () -> Unit,
    onOrders: () -> Unit,
    onLogin: () -> Unit,
    onLoyaltyCardInfo: () -> Unit,
    storeCode: String?
) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .background(
            Brush.verticalGradient(
                0.5f to HeaderBackgroundColor,
                1f to Color(0xFF1E1D20),
            )
        )
        .padding(horizontal = 8.dp, vertical = 16.dp)
) {
    userInfoHeader(
        avatarUrl = avatar,
        name = userName,
        isUserGuest = isGuest,
        isLoyaltyActive = isLoyaltyCardVisible,
        onLoginClick = onLogin,
        onEditAvatarClick = onProfile,
        onLoyaltyCardClick = onLoyaltyProgram,
    )
    // Loyalty cards appear only in levels mode. A logged-in user with a loyalty program gets the
    // level card. A guest, or a user without a program, gets the join card.
    if (isLoyaltyLevelsVisible) {
        if (loyaltyProgram != null && !isGuest) {
            Spacer(modifier = Modifier.height(16.dp))
            // The arguments are positional, so their order must match the loyaltyCard parameter
            // list exactly. A null storeCode is passed as an empty string.
            loyaltyCard(
                loyaltyProgram.points,
                loyaltyProgram.pointsToNextLevel,
                loyaltyProgram.level,
                loyaltyProgram.nextLevel,
                loyaltyProgram.completedLevel,
                storeCode.orEmpty(),
                loyaltyProgram.isActive,
                loyaltyProgram.isUserBanned,
                onLoyaltyCardInfo,
                onLoyaltyProgram,
            )
        } else {
            Spacer(modifier = Modifier.height(16.dp))
            loyaltyJoinCard(onLoyaltyProgram)
        }
    }
}
