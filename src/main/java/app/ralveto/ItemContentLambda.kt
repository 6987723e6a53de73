/*
 * Supplies UI pieces by number through one callable object: ItemContentLambda is built with an
 * index and, when invoked with three untyped arguments, either runs a measuring step or renders
 * content. For index 28 the arguments are read as a MeasureScope, a Measurable and Constraints and
 * go to measureWithoutMinimums. For every other index they are read as a scope value, a Composer
 * and change flags, and are passed to the shared itemContent lambda together with the index.
 * ItemContent then chooses what to emit with a when over that index. Its scope argument is read
 * only by index 15, as PaddingValues, and by the fallback branch, as LazyItemScope.
 */
package app.ralveto

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.renneno.ecommerce.ui.common.composables.ProgressOverlay
import com.renneno.ecommerce.ui.modules.account.orders.list.OrderListEmptyState
import com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.AmbassadorsHeader
import com.renneno.ecommerce.ui.modules.account.rma.claim.selectproducts.TelnoBexHeader
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.search.StoreListHeader
import com.renneno.ecommerce.ui.modules.account.prilera.info.PrileRaInfoDescription
import com.renneno.ecommerce.ui.modules.account.prilera.info.PrileRaInfoFooter
import com.renneno.ecommerce.ui.modules.account.prilera.info.PrileRaInfoHeader
import com.renneno.ecommerce.ui.modules.account.prilera.info.PrileRaInfoSectionTitle
import richtext.styledText
import menu.MenuSectionHeader
import gamerules.GameRule
import pl.com.renneno.ecommerce.R
import rules.GameRuleCard
import rules.GameRulesSection
import theme.AppColors
import theme.AppTextStyles
import theme.Swatch17
import theme.Swatch34
import theme.buttonLarge
import theme.headlineFontFamily

/**
 * Holds nothing but the index, so instances differ only in which branch they reach while sharing
 * the same invoke logic. Arguments that do not match the index make the casts below throw
 * ClassCastException.
 */
class ItemContentLambda(val index: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(a: Any?, b: Any?, c: Any?): Any? {
        // Index 28 never reaches ItemContent and returns a MeasureResult instead of Unit, so
        // callers must use this index as a measure function rather than as content.
        if (index == 28) {
            return (a as MeasureScope).measureWithoutMinimums(b as Measurable, c as Constraints)
        }
        // A composable lambda is compiled to a function that also takes the composer and the change flags.
        @Suppress("UNCHECKED_CAST")
        val content = itemContent as Function4<Any?, Int, Composer, Int, Unit>
        // The constructor's index is forwarded as ItemContent's index, so the branch chosen below
        // is fixed for the life of this object.
        content(a, index, b as Composer, c as Int)
        return Unit
    }
}

/**
 * One file-level lambda serves every instance; it only forwards its two parameters, so the cast
 * above always has the same target.
 */
private val itemContent: @Composable (Any?, Int) -> Unit = { scope, index -> ItemContent(scope, index) }

// Measures the content with the minimum width and height dropped to zero.
private fun MeasureScope.measureWithoutMinimums(measurable: Measurable, constraints: Constraints): MeasureResult {
    // The maximums are kept, so the content still cannot grow past the parent; only the lower
    // bounds are dropped. Example: with incoming widths of 200 to 400 px and content that wants
    // 120 px, the content is measured at 120 instead of being stretched to 200.
    val placeable = measurable.measure(Constraints(0, constraints.maxWidth, 0, constraints.maxHeight))
    // The reported size is the child's own measured size, not a size pushed up to the incoming
    // minimums.
    return layout(placeable.width, placeable.height) {
        // Single child at the origin, with no offset or centering.
        placeable.place(0, 0)
    }
}

@Composable
private fun ItemContent(scope: Any?, index: Int) {
    // Several branches (1, 3, 11 and 22) emit more than one child with no wrapping layout, so how
    // those children line up depends on the layout the caller places this content in.
    when (index) {
        0 -> PrileRaInfoHeader()
        1 -> {
            PrileRaInfoSectionTitle(stringResource(R.string.game_enter_rules_title), null)
            // The rules carry the fixed labels 01 to 05 and share the Swatch34 color; the first
            // argument is null.
            GameRulesSection(
                null,
                AppColors.Swatch34,
                listOf(
                    GameRule(
                        "01",
                        stringResource(R.string.game_enter_rule_first_title),
                        buildAnnotatedString {
                            // Each description joins resource parts with single spaces and sets
                            // some parts in bold. Here the order is plain, bold, plain, and the
                            // space after the bold part is appended inside the bold span.
                            append(stringResource(R.string.game_enter_rule_first_description_1))
                            append(" ")
                            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                append(stringResource(R.string.game_enter_rule_first_description_2))
                                append(" ")
                            }
                            append(stringResource(R.string.game_enter_rule_first_description_3))
                        }
                    ),
                    GameRule(
                        "02",
                        stringResource(R.string.game_enter_rule_second_title),
                        buildAnnotatedString {
                            // The order here is plain, bold, plain, bold, with every separating
                            // space outside the bold spans.
                            append(stringResource(R.string.game_enter_rule_second_description_1))
                            append(" ")
                            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                append(stringResource(R.string.game_enter_rule_second_description_2))
                            }
                            append(" ")
                            append(stringResource(R.string.game_enter_rule_second_description_3))
                            append(" ")
                            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                append(stringResource(R.string.game_enter_rule_second_description_4))
                            }
                        }
                    ),
                    GameRule(
                        "03",
                        stringResource(R.string.game_enter_rule_third_title),
                        buildAnnotatedString {
                            // Only two parts, so the text ends on the bold part with no trailing
                            // space.
                            append(stringResource(R.string.game_enter_rule_third_description_1))
                            append(" ")
                            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                append(stringResource(R.string.game_enter_rule_third_description_2))
                            }
                        }
                    ),
                    GameRule(
                        "04",
                        stringResource(R.string.game_enter_rule_fourth_title),
                        buildAnnotatedString {
                            // Plain, bold, plain, the same pattern as the fifth rule.
                            append(stringResource(R.string.game_enter_rule_fourth_description_1))
                            append(" ")
                            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                append(stringResource(R.string.game_enter_rule_fourth_description_2))
                            }
                            append(" ")
                            append(stringResource(R.string.game_enter_rule_fourth_description_3))
                        }
                    ),
                    GameRule(
                        "05",
                        stringResource(R.string.game_enter_rule_fifth_title),
                        buildAnnotatedString {
                            append(stringResource(R.string.game_enter_rule_fifth_description_1))
                            append(" ")
                            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                append(stringResource(R.string.game_enter_rule_fifth_description_2))
                            }
                            append(" ")
                            append(stringResource(R.string.game_enter_rule_fifth_description_3))
                        }
                    )
                )
            )
        }
        2 -> PrileRaInfoDescription()
        3 -> {
            // Reuses the rules title from index 1, then shows a single prize rule in a card
            // instead of the numbered section.
            PrileRaInfoSectionTitle(stringResource(R.string.game_enter_rules_title), null)
            // The prize rule has a null label, and its description goes through styledText instead
            // of buildAnnotatedString.
            GameRuleCard(
                GameRule(
                    null,
                    stringResource(R.string.game_enter_rule_prize_title),
                    styledText(stringResource(R.string.game_enter_rule_prize_description))
                ),
                AppColors.Swatch5,
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            )
        }
        4 -> PrileRaInfoFooter()
        // Indices 5 and 6 differ only in their string resource; both use the large button style
        // forced to bold.
        5 -> Text(
            text = stringResource(R.string.game_enter_action_button),
            color = AppColors.Swatch2,
            style = AppTextStyles.buttonLarge.copy(fontWeight = FontWeight.Bold)
        )
        6 -> Text(
            text = stringResource(R.string.game_enter_action_second_button),
            color = AppColors.Swatch2,
            style = AppTextStyles.buttonLarge.copy(fontWeight = FontWeight.Bold)
        )
        // fillMaxWidth followed by wrapContentWidth lets the indicator keep its own width while
        // centering it across the full width. Index 27 is the same but with 48 dp of vertical
        // padding instead of 32 dp.
        7 -> CircularProgressIndicator(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth()
                .padding(vertical = 32.dp)
        )
        8 -> OrderListEmptyState()
        // A full-width 16 dp band whose only content is its background color.
        9 -> Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(16.dp)
                .background(AppColors.Swatch3)
        )
        // Kotlin's uppercase() is locale-independent, so the header is capitalized the same way
        // whatever the device language.
        10 -> Text(
            text = stringResource(R.string.basketball_teams_header).uppercase(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            color = AppColors.Swatch21,
            style = AppTextStyles.captionText.copy(fontWeight = FontWeight.Bold),
        )
        11 -> {
            // Spacers of 16 dp sit before and after the header.
            Spacer(modifier = Modifier.height(16.dp))
            // background comes before the horizontal padding in the chain, so the color also fills
            // the padded area.
            Text(
                text = stringResource(R.string.basketball_news_header).uppercase(),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.Swatch3)
                    .padding(horizontal = 16.dp),
                color = AppColors.Swatch21,
                style = AppTextStyles.captionText.copy(fontWeight = FontWeight.Bold),
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
        // Box children are drawn in order, so the image is at the bottom, the gradient lies over
        // it and the text column is on top, all within a fixed height of 480 dp.
        12 -> Box(
            Modifier
                .fillMaxWidth()
                .height(480.dp)
        ) {
            // Crop keeps the image's aspect ratio, fills the whole box and cuts off whatever falls
            // outside it.
            Image(
                painter = painterResource(id = R.drawable.background_renneno_events),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // The gradient runs from transparent at the top to black at the bottom, darkening the
            // image where the column is placed.
            Box(
                Modifier
                    .fillMaxSize()
                    .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black)))
            )
            // BottomStart anchors the column to the lower left corner, inset by its padding.
            Column(
                Modifier
                    .align(Alignment.BottomStart)
                    .padding(horizontal = 16.dp, vertical = 24.dp)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_dashboard_logo),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = AppColors.Swatch2
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(R.string.elrinia_header_title),
                    color = AppColors.Swatch2,
                    style = AppTextStyles.headingPrimary.copy(fontWeight = FontWeight.Bold)
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(R.string.elrinia_header_description),
                    color = AppColors.Swatch2,
                    style = AppTextStyles.bodyMedium
                )
            }
        }
        13 -> Spacer(modifier = Modifier.height(16.dp))
        14 -> AmbassadorsHeader(
            Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp)
        )
        15 -> {
            // This is the only branch that reads scope here, and it must be PaddingValues or the
            // cast throws.
            val innerPadding = scope as PaddingValues
            // Order matters here: the inner padding is applied outside the colored, scrolling
            // area, while the final 16 dp padding is inside the scroll and moves with the content.
            Box(
                Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .background(AppColors.Swatch21)
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp)
            ) {
                // BiasAlignment(0, 0.7) centers horizontally and puts the text 85 percent of the
                // way down the free vertical space, since bias -1 is the top and 1 is the bottom.
                // With 1000 px of free space, its top lands at 850 px. A line height of 81 sp
                // under a 100 sp font packs wrapped lines tighter than the glyph size.
                Text(
                    text = stringResource(id = R.string.start_last_jump).uppercase(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .align(BiasAlignment(0.0f, 0.7f)),
                    color = AppColors.Swatch2,
                    fontSize = 100.sp,
                    fontFamily = AppTextStyles.headlineFontFamily,
                    letterSpacing = 0.09.em,
                    textAlign = TextAlign.Center,
                    lineHeight = 81.sp
                )
                // Because it is declared after the text, the image is drawn above it wherever the
                // two overlap, and it is anchored to the bottom center.
                Image(
                    painter = painterResource(id = R.drawable.img_ski_jumping_start),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter),
                    contentScale = ContentScale.Crop
                )
            }
        }
        16 -> TelnoBexHeader()
        17 -> Text(
            text = stringResource(id = R.string.returns_info_shop_button_title).uppercase(),
            style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Bold)
        )
        // Indices 18 and 19 differ only in their string resource.
        18 -> Text(
            text = stringResource(R.string.survey_image_picker_add),
            color = AppColors.Swatch2,
            style = AppTextStyles.buttonLarge.copy(fontWeight = FontWeight.Bold)
        )
        19 -> Text(
            text = stringResource(R.string.survey_image_picker_add_another),
            color = AppColors.Swatch2,
            style = AppTextStyles.buttonLarge.copy(fontWeight = FontWeight.Bold)
        )
        // No color is passed here, so the text takes its color from the style or the surrounding
        // defaults, unlike the camera label below, which sets Swatch21.
        20 -> Text(
            text = stringResource(R.string.survey_image_source_dialog_gallery_button).uppercase(),
            style = AppTextStyles.buttonLarge.copy(fontWeight = FontWeight.Bold),
        )
        21 -> Text(
            text = stringResource(R.string.survey_image_source_dialog_camera_button).uppercase(),
            color = AppColors.Swatch21,
            style = AppTextStyles.buttonLarge.copy(fontWeight = FontWeight.Bold),
        )
        // Two icons with a 4 dp spacer between them; the spacer separates them only if the caller
        // lays children out in a row.
        22 -> {
            Icon(
                painter = painterResource(id = R.drawable.ic_barcode),
                contentDescription = null,
                modifier = Modifier.padding(5.dp)
            )
            Spacer(modifier = Modifier.width(4.dp))
            Icon(painter = painterResource(id = R.drawable.ic_account_coupon_tag), contentDescription = null)
        }
        // A fixed 120 by 164 dp tile whose children are centered vertically as a group.
        23 -> Column(
            Modifier
                .size(120.dp, 164.dp)
                .background(AppColors.Swatch17),
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = stringResource(R.string.taxonomy_show_all),
                Modifier.fillMaxWidth(1f),
                color = AppColors.Swatch21,
                textAlign = TextAlign.Center,
                style = AppTextStyles.labelLarge.copy(fontWeight = FontWeight.SemiBold)
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The icon centers itself horizontally, while the text above is centered through its
            // full width and TextAlign.Center.
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_right_circle),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .size(24.dp),
                tint = AppColors.Swatch21
            )
        }
        24 -> MenuSectionHeader(
            stringResource(R.string.fav_showroom_menu_fav_showroom).uppercase(),
            null
        )
        // Indices 25 and 26 differ only in the title resource.
        25 -> StoreListHeader(
            stringResource(R.string.cart_showroom_list_favourite)
        )
        26 -> StoreListHeader(
            stringResource(R.string.cart_showroom_list_others)
        )
        27 -> CircularProgressIndicator(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth()
                .padding(vertical = 48.dp)
        )
        else -> with(scope as LazyItemScope) {
            // The fallback for any index without its own branch, including negatives; scope must
            // be LazyItemScope. fillParentMaxSize(0.7f) sizes the box to 70 percent of the lazy
            // list's viewport in both directions, for example 700 by 1400 px in a 1000 by 2000 px
            // viewport.
            Box(
                Modifier
                    .fillParentMaxSize(0.7f)
            ) {
                ProgressOverlay()
            }
        }
    }
}
