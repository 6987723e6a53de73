/*
 * Compose UI for choosing a loyalty card template. LoyaltyCardPersonalizationScreen collects the
 * view model's state and passes it to LoyaltyCardPersonalizationContent, along with the view
 * model's onEvent as the only callback. The content builds a scaffold with back and close actions
 * and a horizontal pager with one LoyaltyCardTemplate page per template. User actions go back up
 * as LoyaltyCardPersonalizationEvent values, and which page counts as selected comes from
 * state.selectedTemplate, not from local state.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.cardpersonalization

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import buttons.AppButton
import cardtemplate.LoyaltyCardTemplateCard
import com.renneno.ecommerce.ui.modules.account.loyalty.composables.LoyaltyCardTemplateType
import com.renneno.ecommerce.ui.modules.account.loyalty.composables.LoyaltyCardTemplateUiModel
import app.loyalty.ui.LoyaltyCardPersonalizationUiState
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles

/**
 * Draws one pager page: the card, the activity name on a white strip, a title, and then a
 * description block chosen by type and premium flag. It keeps no state; selection and clicks come
 * from the caller.
 */
@Composable
fun LoyaltyCardTemplate(
    model: LoyaltyCardTemplateUiModel,
    activityName: String,
    userName: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    onLinkClick: (LoyaltyCardTemplateType) -> Unit,
) {
    val isPremium = model.isPremium
    val type = model.type
    Column(modifier = Modifier.fillMaxSize()) {
        LoyaltyCardTemplateCard(
            model = model,
            userName = userName,
            isSelected = isSelected,
            onClick = onClick
        )
        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = activityName,
            modifier = Modifier
                .background(AppColors.White, RectangleShape)
                .padding(horizontal = 8.dp)
                .align(Alignment.CenterHorizontally),
            color = AppColors.Black,
            style = AppTextStyles.labelText.copy(fontWeight = FontWeight.Bold),
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The title resource is formatted with the template's name as its argument.
        Text(
            text = stringResource(type.titleRes, model.name),
            color = AppColors.White,
            style = AppTextStyles.headline2.copy(fontWeight = FontWeight.Bold),
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The order of branches matters. A non-premium MILITARY or STUDENT template gets a "how it
        // works" link, while a premium MILITARY template falls to else and shows descriptionRes.
        // Every other type also falls to else.
        when {
            type == LoyaltyCardTemplateType.MILITARY && !isPremium -> {
                HowItWorksLink(
                    onClick = { onLinkClick(LoyaltyCardTemplateType.MILITARY) },
                    text = stringResource(R.string.military_card_template_description),
                )
            }

            type == LoyaltyCardTemplateType.STUDENT && !isPremium -> {
                HowItWorksLink(
                    onClick = { onLinkClick(LoyaltyCardTemplateType.STUDENT) },
                    text = stringResource(R.string.student_card_template_description),
                )
            }

            else -> {
                // fromHtml parses the resource text, so markup stored in descriptionRes shows as
                // styled text instead of raw tags.
                Text(
                    text = AnnotatedString.fromHtml(stringResource(type.descriptionRes)),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppColors.White,
                    lineHeight = 20.sp,
                    fontSize = 14.sp,
                    letterSpacing = 0.sp,
                    style = AppTextStyles.bodyMedium,
                )
            }
        }
    }
}

/**
 * One page per entry of list. The pager's page count comes from pagerState, so it must match
 * list.size, or list[page] can go out of range.
 */
@Composable
fun CardTemplateList(
    pagerState: PagerState,
    list: List<LoyaltyCardTemplateUiModel>,
    title: String,
    model: LoyaltyCardTemplateUiModel?,
    templateClick: (model: LoyaltyCardTemplateUiModel) -> Unit,
    onSelect: (type: LoyaltyCardTemplateType) -> Unit,
    modifier: Modifier,
) {
    Column(modifier = modifier) {
        // verticalScroll lets a page taller than the screen scroll inside the horizontal pager.
        // The content padding and page spacing let neighbouring cards peek in at the edges.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            contentPadding = PaddingValues(16.dp),
            pageSpacing = 16.dp,
            verticalAlignment = Alignment.Top,
        ) { page ->
            val card = list[page]
            // Selection is an equality check against model, so a null model leaves every page
            // unselected. The card's own name is passed as userName, and every page shares the
            // same activity title.
            LoyaltyCardTemplate(
                model = card,
                activityName = title,
                userName = card.name,
                isSelected = card == model,
                onClick = { templateClick(card) },
                onLinkClick = onSelect,
            )
        }
    }
}

/**
 * Shows a description paragraph above an outlined, rectangular button whose label is the
 * uppercased "how it works" string.
 */
@Composable
fun HowItWorksLink(onClick: () -> Unit, text: String) {
    Column {
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.White,
            style = AppTextStyles.bodyMedium,
        )
        Spacer(modifier = Modifier.height(16.dp))
        AppButton(
            text = stringResource(R.string.coupon_details_how_it_works).uppercase(),
            onClick = onClick,
            isOutlined = true,
            shape = RectangleShape,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            textStyle = AppTextStyles.buttonRegularText.copy(fontWeight = FontWeight.Bold),
        )
    }
}

/**
 * The gradient is drawn on the Scaffold modifier, and the container colour is transparent so the
 * gradient shows through. In the content, null templates become an empty list, which gives a pager
 * with zero pages, and a null carNumber becomes empty title text. The list's top padding comes
 * from the scaffold so it sits below the top bar.
 */
@Composable
fun LoyaltyCardPersonalizationContent(
    state: LoyaltyCardPersonalizationUiState,
    onEvent: (event: LoyaltyCardPersonalizationEvent) -> Unit
) = Scaffold(
    modifier = Modifier
        .fillMaxSize()
        .background(
            Brush.verticalGradient(
                colors = listOf(AppColors.Black, Color(0xFF1E1D20))
            )
        ),
    topBar = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Back is not handled here; it only emits OnBack for the view model to act on.
            AppBarWithBack(
                onBackClick = { onEvent(LoyaltyCardPersonalizationEvent.OnBack) },
                title = stringResource(id = R.string.loyalty_card_personalization_title)
            )

            // The close icon emits OnTemplateOpen. Its empty content description gives
            // accessibility services no label to read.
            IconButton(onClick = { onEvent(LoyaltyCardPersonalizationEvent.OnTemplateOpen) }) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_close_x),
                    tint = AppColors.White,
                    contentDescription = "",
                    modifier = Modifier.padding(12.dp)
                )
            }
        }
    },
    containerColor = Color.Transparent,
    content = {
        val templates = state.templates.orEmpty()
        CardTemplateList(
            pagerState = rememberPagerState { templates.size },
            list = templates,
            title = state.carNumber.orEmpty(),
            model = state.selectedTemplate,
            templateClick = { onEvent(LoyaltyCardPersonalizationEvent.OnTemplateClick(it)) },
            onSelect = { onEvent(LoyaltyCardPersonalizationEvent.OnSelect(it)) },
            modifier = Modifier.padding(top = it.calculateTopPadding()),
        )
    },
)

/**
 * Entry point that connects the view model to the stateless content, which keeps the content
 * previewable with any state.
 */
@Composable
fun LoyaltyCardPersonalizationScreen(viewModel: LoyaltyCardPersonalizationViewModel) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least started, so hidden
    // screens do not keep collecting.
    val state by viewModel.state.collectAsStateWithLifecycle()

    LoyaltyCardPersonalizationContent(
        state = state,
        onEvent = viewModel::onEvent,
    )
}
