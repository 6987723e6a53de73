/*
 * Draws an account calendar: a month header, a horizontally scrolling strip of paged days, and the
 * selected day's events with swipe-revealed actions. AccountEventsCalendar collects the paged days
 * and owns the strip's scroll state and the header month. It reports taps to the caller through
 * onChangeDate and expects the new selectedDate and selectedDateEvents to come back as parameters.
 * DayColumn, EventRow and EventText draw each day and its event slots, while EventListItem pairs
 * EventDetails with EventActions in a SwipeRevealBox. toEventItem turns an API CalendarEvent into
 * the UI model, parsing colour strings and filling defaults.
 */
package com.renneno.ecommerce.ui.modules.account.composables

import android.content.Intent
import android.provider.CalendarContract
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.compose.lambdas.DayModel
import calendar.DaySlot
import calendar.EventUiModel as EventItem
import calendar.EventSlot
import com.renneno.ecommerce.data.api.models.CalendarEvent
import components.SwipeRevealBox
import components.rememberSwipeRevealState
import dates.formatDate
import dates.formatZonedDateTime
import helpers.rememberClickHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.TextStyle
import java.time.temporal.TemporalAdjusters
import java.util.Locale
import pl.com.renneno.ecommerce.R
import strings.capitalizeFirstLetter as capitalizeFirst
import theme.AppColors
import theme.AppTextStyles
import utils.gradientBackground
import utils.parseColor

/**
 * Evaluated once, when this file's top-level properties are first initialised, not on each
 * composition, so MonthHeader's year checks and arrow limits stay tied to that moment for the life
 * of the process.
 */
internal val today = LocalDate.now()
/**
 * Together with nextYearDate, bounds how far MonthHeader's arrows can move: one year either side
 * of today.
 */
internal val previousYearDate = today.minusYears(1)
internal val nextYearDate = today.plusYears(1)

/**
 * Hosts the whole calendar and derives the header month from scroll position rather than from
 * selection. Selection only changes through onChangeDate, so the highlighted day and the event
 * list update only once the caller passes a new selectedDate back.
 */
@Composable
internal fun AccountEventsCalendar(
    daysFlow: Flow<PagingData<DayModel>>,
    selectedDate: LocalDate,
    selectedDateEvents: List<EventItem>,
    onChangeDate: (LocalDate) -> Unit,
    onEventClick: (EventItem) -> Unit,
    onEventRemindMeClick: (EventItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Unloaded positions are null placeholders. itemSnapshotList, used below for lookups, reads
    // loaded items without asking the pager for more, so dates outside the loaded range are not
    // found.
    val days = daysFlow.collectAsLazyPagingItems()

    // Month shown in the header, follows the scrolled day strip
    var visibleMonthDate by remember {
        mutableStateOf(selectedDate)
    }
    val coroutineScope = rememberCoroutineScope()

    val windowInfo = LocalWindowInfo.current
    val density = LocalDensity.current
    // Pixel sizes are needed because LazyListState offsets and firstVisibleItemScrollOffset are in
    // pixels.
    val circleSizePx = with(density) { 32.dp.toPx() }
    // Width assumed for every day item, 2 dp × 16 + the 32 dp circle = 64 dp. At density 2.0 that
    // is 128 px. The centring and centre-index maths below rely on each item being this wide.
    val itemWidthPx = with(density) { 2.dp.toPx() } * 16 + circleSizePx
    // Scroll offset that puts a day in the middle of the window
    val centerOffset = remember(windowInfo) {
        // For example, a 1080 px wide window with 128 px items gives 540 − 64 = 476 px. toInt
        // truncates any fraction.
        windowInfo.containerSize.width / 2 - itemWidthPx / 2
    }.toInt()

    // Keyed on whether any items exist, so the state is rebuilt once when the first page arrives
    // and the initial index is found in real data. Before that, indexOfFirst returns -1, which is
    // coerced to index 0.
    val listState = rememberSaveable(days.itemCount > 0, saver = LazyListState.Saver) {
        val initialIndex = days.itemSnapshotList.indexOfFirst { it?.date == selectedDate }.coerceAtLeast(0)
        // The negative offset shifts the first visible item right by centerOffset, placing the
        // selected day mid-window. selectDate passes the same offset to animateScrollToItem.
        LazyListState(initialIndex, -centerOffset)
    }

    LaunchedEffect(listState) {
        // Maps the scroll position to the item under the window centre. With index 10, offset 40,
        // centerOffset 476 and item width 128, (40 + 476 + 64) / 128 = 4.53, which truncates to 4,
        // so the centre index is 14.
        snapshotFlow { listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset }
            .collect { (index, offset) ->
                val centerIndex = index + ((offset + centerOffset + itemWidthPx / 2) / itemWidthPx).toInt()
                // If the centre index is a placeholder or past the loaded items, the header keeps
                // its previous month.
                days.itemSnapshotList.getOrNull(centerIndex)?.let { visibleMonthDate = it.date }
            }
    }

    // The caller is notified first. The strip scrolls only when the date is among the loaded
    // snapshot items. Otherwise it stays put and the header month does not change.
    fun selectDate(date: LocalDate) {
        onChangeDate(date)
        val index = days.itemSnapshotList.indexOfFirst { it?.date == date }
        if (index >= 0) {
            coroutineScope.launch { listState.animateScrollToItem(index, -centerOffset) }
        }
    }

    // Works from selectedDate, not from the month shown in the header, and always lands on the
    // 1st. From the 15th with delta -1, the result is the 1st of the previous month.
    fun changeMonth(monthDelta: Int) {
        selectDate(selectedDate.plusMonths(monthDelta.toLong()).withDayOfMonth(1))
    }

    Column(modifier = modifier.background(AppColors.Background, RectangleShape)) {
        // The header gets the scrolled month, so the arrow visibility in MonthHeader is judged on
        // that month while changeMonth moves relative to the selection.
        MonthHeader(
            date = visibleMonthDate,
            onChangeMonth = ::changeMonth,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 12.dp, bottom = 16.dp),
        )
        HorizontalDivider(modifier = Modifier.fillMaxWidth(), color = Color(0xFFEEEEF1))
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .clipToBounds(),
            state = listState,
            contentPadding = PaddingValues(horizontal = 16.dp),
        ) {
            // The count includes placeholders. Reading days[index] also signals the pager which
            // position is being shown, so nearby pages load as the row scrolls. Null items draw
            // nothing.
            items(count = days.itemCount) { index ->
                val day = days[index]
                if (day != null) {
                    DayColumn(
                        dayModel = day,
                        isSelected = selectedDate == day.date,
                        onClick = { selectDate(it.date) },
                    )
                }
            }
        }
        HorizontalDivider(modifier = Modifier.fillMaxWidth(), color = Color(0xFFEEEEF1))
        Spacer(Modifier.height(16.dp))
        // Compared with the current date at each composition, unlike the top-level today used by
        // MonthHeader.
        Text(
            text = if (selectedDate == LocalDate.now()) {
                stringResource(R.string.account_calendar_today)
            } else {
                capitalizeFirst(formatDate(selectedDate, "dd.MM.yyyy"))
            },
            modifier = Modifier.padding(horizontal = 16.dp),
            color = AppColors.Swatch6,
            style = AppTextStyles.titleSmall.copy(fontWeight = FontWeight.Bold),
        )
        Spacer(Modifier.height(16.dp))
        Column {
            // EmptyEventsState replaces the list only when the caller passes no events for the
            // selected date.
            if (selectedDateEvents.isEmpty()) {
                EmptyEventsState()
            } else {
                selectedDateEvents.forEach { event ->
                    EventListItem(
                        event = event,
                        onClick = {
                            onEventClick(event)
                        },
                        onRemindMeClick = {
                            onEventRemindMeClick(event)
                        },
                        onSaveClick = rememberClickHandler {
                            // ACTION_INSERT on the Events content URI opens a calendar app's
                            // new-event screen prefilled with the title. Begin and end times are
                            // added only when present, as epoch milliseconds of the zoned instant.
                            context.startActivity(
                                Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI).apply {
                                    putExtra(CalendarContract.Events.TITLE, event.name)
                                    event.dateFrom?.let {
                                        putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, it.toInstant().toEpochMilli())
                                    }
                                    event.dateTo?.let {
                                        putExtra(CalendarContract.EXTRA_EVENT_END_TIME, it.toInstant().toEpochMilli())
                                    }
                                },
                            )
                        },
                    )
                }
            }
        }
        Spacer(Modifier.height(24.dp))
    }
}

/**
 * Draws one day: a tappable header with the weekday letter and day number, then one row per event
 * slot. Only the header part responds to taps.
 */
@Composable
fun DayColumn(
    dayModel: DayModel,
    isSelected: Boolean,
    onClick: (DayModel) -> Unit,
) {
    // Inactive days use a dimmer day-number colour, and EventRow switches their events to neutral
    // colours.
    val isInactive = dayModel.isInactive
    val events = dayModel.events
    val date = dayModel.date

    val color = if (isInactive) AppColors.Swatch4 else AppColors.Swatch5
    // Uses the first letter of the full localized weekday name, uppercased and remembered per
    // date.
    val dayOfWeekLetter = remember(date) {
        date.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault()).first().uppercase()
    }
    // With IntrinsicSize.Min, the column is as wide as its narrowest fitting content, at least the
    // minimum width. The fillMaxWidth children, including event rows, then share that one width.
    Column(
        modifier = Modifier
            .defaultMinSize(minWidth = 51.43.dp)
            .padding(vertical = 16.dp)
            .width(IntrinsicSize.Min),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick(dayModel) },
        ) {
            Text(
                text = dayOfWeekLetter,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .defaultMinSize(minHeight = 24.dp)
                    .wrapContentHeight(),
                color = AppColors.Swatch6,
                style = AppTextStyles.bodyMedium,
            )
            Spacer(Modifier.height(4.dp))
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .size(32.dp, 32.dp)
                    .then(if (isSelected) Modifier.background(Color(0xFFEEEEF1), CircleShape) else Modifier),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = date.dayOfMonth.toString(),
                    color = color,
                    style = AppTextStyles.titleMedium.copy(fontWeight = FontWeight.Medium),
                )
            }
            Spacer(Modifier.height(4.dp))
        }
        // Each slot takes a row plus a 4 dp gap.
        if (events.isNotEmpty()) {
            events.forEach { slot ->
                EventRow(slot = slot, isInactive = isInactive)
                Spacer(Modifier.height(4.dp))
            }
        } else {
            // At font scale 1.0, an EventRow is 2 × 4 dp + 12 sp = 20 dp tall. This spacer
            // therefore gives an eventless day the height of one row.
            Spacer(Modifier.height(20.dp))
        }
    }
}

/**
 * Draws one event pill inside a slot of the given row width.
 */
@Composable
fun EventText(
    text: String,
    textColor: Color,
    backgroundColor: Color,
    lineHeight: TextUnit,
    height: Dp,
    verticalPadding: Dp,
    width: Dp,
    eventWidth: Dp,
    alignment: Alignment.Horizontal,
) {
    // width(width) fixes the outer slot. wrapContentWidth with unbounded = true then lets the
    // inner width(eventWidth) be measured without that constraint and places it at the start or
    // end. A 60 dp slot with a 0.5 fraction gives a 30 dp pill. A fraction above 1 draws past the
    // slot edge instead of being clamped.
    Text(
        text = text,
        modifier = Modifier
            .height(height)
            .width(width)
            .wrapContentWidth(alignment, unbounded = true)
            .width(eventWidth)
            .background(backgroundColor, CircleShape)
            .padding(horizontal = 8.dp, vertical = verticalPadding),
        color = textColor,
        textAlign = TextAlign.Start,
        lineHeight = lineHeight,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        style = AppTextStyles.bodySmall.copy(fontWeight = FontWeight.Medium),
    )
}

/**
 * Draws one slot row of a day. Any slot that is not an EventSlot leaves the row empty but still
 * takes its height, so rows stay aligned with neighbouring days.
 */
@Composable
fun EventRow(
    slot: DaySlot,
    isInactive: Boolean,
) {
    val density = LocalDensity.current
    val fontSize = 12.sp
    val spacing = 4.dp
    // The font size is converted through density, so the row grows with font scale. At scale 1.3
    // it is 8 + 15.6 = 23.6 dp.
    val rowHeight = 2 * spacing + with(density) { fontSize.toDp() }
    // The row's own measured width. It is 0 on the first composition, so the pill starts at zero
    // width, and the onSizeChanged update recomposes it with the real width.
    var widthPx by remember { mutableIntStateOf(0) }
    val width = with(density) { widthPx.toDp() }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(rowHeight)
            .onSizeChanged { widthPx = it.width },
    ) {
        if (slot is EventSlot) {
            // Inactive days ignore the event's own background colour and use fixed neutral
            // colours.
            val (textColor, backgroundColor) = if (isInactive) {
                Pair(AppColors.Accent, AppColors.Surface)
            } else {
                Pair(AppColors.Swatch6, slot.event.backgroundColor)
            }
            EventText(
                text = slot.event.name,
                textColor = textColor,
                backgroundColor = backgroundColor,
                lineHeight = fontSize,
                height = rowHeight,
                verticalPadding = spacing,
                width = width,
                eventWidth = slot.widthFraction * width,
                alignment = if (slot.alignEnd) Alignment.End else Alignment.Start,
            )
        }
    }
}

/**
 * The first padding acts as an outer margin, and the second pads the text inside the rounded
 * background.
 */
@Composable
fun EmptyEventsState() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(AppColors.Surface, RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        Text(
            text = stringResource(R.string.account_calendar_empty_title),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.Swatch6,
            textAlign = TextAlign.Center,
            style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Bold),
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.account_calendar_empty_content),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.TextSecondary,
            textAlign = TextAlign.Center,
            style = AppTextStyles.bodyMedium,
        )
    }
}

/**
 * Draws one event as swipeable content over its actions, followed by a divider.
 */
@Composable
fun EventListItem(
    event: EventItem,
    onClick: () -> Unit,
    onRemindMeClick: () -> Unit,
    onSaveClick: () -> Unit,
) {
    val revealState = rememberSwipeRevealState()
    val coroutineScope = rememberCoroutineScope()
    // The list is built with forEach and no keys, so this state belongs to a position in the list.
    // Hiding it whenever the event at that position changes stops a revealed state from carrying
    // over to another event, for example after picking another date.
    LaunchedEffect(event) {
        revealState.hide()
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Actions hide the panel again after running, and the dots icon in the details reveals it.
        SwipeRevealBox(
            state = revealState,
            actions = {
                EventActions(
                    event = event,
                    onRemindMeClick = onRemindMeClick,
                    onSaveClick = onSaveClick,
                    onActionClick = { coroutineScope.launch { revealState.hide() } },
                )
            },
            content = {
                EventDetails(
                    event = event,
                    onClick = onClick,
                    onMoreClick = { coroutineScope.launch { revealState.reveal() } },
                )
            },
        )
        HorizontalDivider(modifier = Modifier.fillMaxWidth(), color = Color(0xFFEEEEF1))
    }
}

/**
 * Emits the action panels as siblings into the reveal slot. Each click runs its callback first,
 * then onActionClick, which closes the panel.
 */
@Composable
fun EventActions(
    event: EventItem,
    onRemindMeClick: () -> Unit,
    onSaveClick: () -> Unit,
    onActionClick: () -> Unit,
) {
    // The remind-me action and its divider appear only when push subscription is offered. Saving
    // to the calendar is always offered.
    if (event.pushSubscriptionAvailable) {
        Column(
            modifier = Modifier
                .clickable {
                    onRemindMeClick()
                    onActionClick()
                }
                .fillMaxHeight()
                .background(Color(0xFFFBFBFD), RectangleShape)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_bell),
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .size(24.dp),
                tint = AppColors.Swatch6,
            )
            Text(
                text = stringResource(R.string.account_calendar_remind_me),
                color = AppColors.Swatch6,
                style = AppTextStyles.bodySmall.copy(fontWeight = FontWeight.Medium),
            )
        }
    }
    if (event.pushSubscriptionAvailable) {
        VerticalDivider(modifier = Modifier.fillMaxHeight(), color = Color(0xFFEEEEF1))
    }
    // clickable comes before background and padding, so the whole padded area takes the tap.
    Column(
        modifier = Modifier
            .clickable {
                onSaveClick()
                onActionClick()
            }
            .fillMaxHeight()
            .background(Color(0xFFFBFBFD), RectangleShape)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_menu_calendar),
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = 8.dp)
                .size(24.dp),
            tint = AppColors.Swatch6,
        )
        Text(
            text = stringResource(R.string.account_calendar_save_in_calendar),
            color = AppColors.Swatch6,
            style = AppTextStyles.bodySmall.copy(fontWeight = FontWeight.Medium),
        )
    }
}

/**
 * Shows an event's badge, name, subtitle and time range, with a link arrow and a dots button that
 * opens the swipe actions.
 */
@Composable
fun EventDetails(
    event: EventItem,
    onClick: () -> Unit,
    onMoreClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val link = event.link
    val startColor = event.badgeStartColor
    val endColor = event.badgeEndColor
    // When one badge colour is missing, Swatch6 is used in its place. Only a start colour gives
    // [start, Swatch6], and neither gives two Swatch6 entries, which is a flat fill.
    val badgeColors = if (startColor != null && endColor != null) {
        listOf(startColor, endColor)
    } else {
        listOf(startColor ?: AppColors.Swatch6, endColor ?: AppColors.Swatch6)
    }
    val baseModifier = Modifier
        .fillMaxWidth()
        .background(AppColors.Background, RectangleShape)
    // The whole block is tappable only when link is non-blank, so onClick never fires from here
    // for events without a link. Padding comes after clickable, so the padded edges are tappable
    // too.
    Column(
        modifier = (if (!link.isNullOrBlank()) baseModifier.then(Modifier.clickable(onClick = onClick)) else baseModifier)
            .padding(horizontal = 16.dp),
    ) {
        Spacer(Modifier.height(12.dp))
        val badge = event.badge
        if (!badge.isNullOrBlank()) {
            Text(
                text = badge,
                modifier = Modifier
                    .clip(CircleShape)
                    .gradientBackground(badgeColors, 88.5f)
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                color = event.badgeTextColor,
                style = AppTextStyles.bodySmall.copy(fontWeight = FontWeight.Bold),
            )
            Spacer(Modifier.height(8.dp))
        }
        Row(verticalAlignment = Alignment.Top) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = event.name,
                    color = AppColors.Swatch6,
                    style = AppTextStyles.titleSmall.copy(fontWeight = FontWeight.Medium),
                )
                val subtitle = event.subtitle
                if (!subtitle.isNullOrBlank()) {
                    Spacer(Modifier.height(4.dp))
                    Text(
                        text = subtitle,
                        color = AppColors.Swatch6,
                        style = AppTextStyles.bodyMedium,
                    )
                }
                EventTimeRange(dateFrom = event.dateFrom, dateTo = event.dateTo)
            }
            Spacer(Modifier.width(8.dp))
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(bottom = 12.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.End,
            ) {
                // Without a link, a 24 dp spacer keeps the dots icon in the same place.
                if (!link.isNullOrBlank()) {
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_right),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .rotate(-45f),
                        tint = AppColors.Swatch6,
                    )
                } else {
                    Spacer(Modifier.size(24.dp))
                }
                Spacer(Modifier.weight(1f))
                // This inner clickable takes taps on the dots itself, so they open the actions
                // rather than reaching the outer link click.
                Icon(
                    painter = painterResource(R.drawable.ic_dots),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { onMoreClick() },
                    tint = AppColors.Swatch6,
                )
            }
        }
        Spacer(Modifier.height(12.dp))
    }
}

/**
 * Shows the month name with previous and next arrows, limited to one year either side of today.
 */
@Composable
fun MonthHeader(
    date: LocalDate,
    onChangeMonth: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // LLLL is the standalone month name. The year is appended only when it differs from today's
    // year.
    val monthName = remember(date) {
        if (date.year != today.year) formatDate(date, "LLLL yyyy") else formatDate(date, "LLLL")
    }
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = capitalizeFirst(monthName),
            modifier = Modifier.weight(1f),
            color = AppColors.Swatch6,
            style = AppTextStyles.titleLarge.copy(fontWeight = FontWeight.Bold),
        )
        // The previous arrow stays while the month's first day is after previousYearDate.
        // Otherwise, a 24 dp spacer matching ArrowButton keeps the title width steady.
        if (previousYearDate < date.withDayOfMonth(1)) {
            ArrowButton(
                onClick = { onChangeMonth(-1) },
                modifier = Modifier.rotate(90f),
            )
        } else {
            Spacer(modifier = Modifier.size(24.dp))
        }
        Spacer(modifier = Modifier.width(8.dp))
        // The next arrow shows only while the month's last day is before nextYearDate. If today is
        // the 10th, the month eleven months ahead ends in time, but the month twelve months ahead
        // ends after the 10th and hides the arrow.
        if (nextYearDate > date.with(TemporalAdjusters.lastDayOfMonth())) {
            ArrowButton(
                onClick = { onChangeMonth(1) },
                modifier = Modifier.rotate(-90f),
            )
        } else {
            Spacer(modifier = Modifier.size(24.dp))
        }
    }
}

/**
 * One icon serves both header arrows, rotated in opposite directions by the caller. The fixed 24
 * dp size matches the spacers used when an arrow is hidden.
 */
@Composable
fun ArrowButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier.size(24.dp),
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = null,
        )
    }
}

/**
 * Formats an event's start and end as hours and minutes. The formatted values are remembered per
 * value.
 */
@Composable
fun EventTimeRange(
    dateFrom: ZonedDateTime?,
    dateTo: ZonedDateTime?,
) {
    val fromTime = remember(dateFrom) { dateFrom?.let { formatZonedDateTime(it, "HH:mm") } }
    val toTime = remember(dateTo) { dateTo?.let { formatZonedDateTime(it, "HH:mm") } }

    // With both times, this gives "09:00 - 10:30". With one time, it is the lowercased from or to
    // label followed by that time. With neither, nothing is drawn.
    val eventTimeString = when {
        fromTime != null && toTime != null -> "$fromTime - $toTime"
        fromTime != null -> "${stringResource(R.string.general_from).lowercase()} $fromTime"
        toTime != null -> "${stringResource(R.string.general_to).lowercase()} $toTime"
        else -> null
    }

    if (eventTimeString != null) {
        Column {
            Spacer(Modifier.height(4.dp))
            Text(
                text = eventTimeString,
                color = AppColors.Swatch6,
                style = AppTextStyles.bodyMedium,
            )
        }
    }
}

/**
 * Converts an API event into the UI model. Colour strings go through parseColor, blank text
 * becomes null, and missing values get defaults.
 */
fun CalendarEvent.toEventItem(): EventItem {
    val startColor = badgeStartColor?.let { parseColor(it) }
    val endColor = badgeEndColor?.let { parseColor(it) }
    // Badge start and end colours stay null when absent so EventDetails can substitute. Text and
    // item background colours get defaults here instead.
    val textColor = badgeTextColor?.let { parseColor(it) } ?: AppColors.Background
    val itemBackgroundColor = backgroundColor?.let { parseColor(it) } ?: AppColors.Accent
    // Arguments are positional, so their order must follow EventItem's constructor. Several
    // neighbours share a type, such as the two badge colours and the two dates, and would swap
    // without a compile error. A null name becomes empty, a null push flag becomes false, and link
    // and note pass through unchanged.
    return EventItem(
        id,
        type,
        calendarId,
        dateFrom,
        dateTo,
        badge?.takeIf { it.isNotBlank() },
        startColor,
        endColor,
        textColor,
        itemBackgroundColor,
        name ?: "",
        subtitle?.takeIf { it.isNotBlank() },
        link,
        note,
        pushSubscriptionAvailable ?: false,
    )
}
