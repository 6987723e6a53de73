/*
 * Shows a three-step swipeable tutorial over a full-screen background image and reports only two
 * outcomes to the caller: Close from the top-bar icon and Finish from the bottom button on the
 * last step. TutorialScaffold owns a single PagerState built from the steps list. It passes that
 * state down to the pager pages and to PageIndicator, and it also uses it to choose the bottom
 * button label, so swiping, the back key and the button all move the same page index. Each page
 * stacks StepContent's image and overlay above StepHeader's text block.
 */
package com.renneno.ecommerce.ui.modules.account.prilera.tutorial

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.launch
import pl.com.renneno.ecommerce.R
import app.ui.screens3.ScreenViewModel
import app.ui.screens3.TutorialSteps
import theme.AppColors
import theme.AppTextStyles

/**
 * Order here is page order. The pager count is steps.size, and pages and labels index into this
 * list. The first two entries pass the shared next-button string, while the third passes its own
 * button string, so the label changes only on the last page.
 */
val steps = listOf(
    TutorialSteps(
        1,
        R.string.tutorial_step_1_title,
        R.string.tutorial_step_1_description,
        R.string.tutorial_next_button,
        R.drawable.img_first_step
    ),
    TutorialSteps(
        2,
        R.string.tutorial_step_2_title,
        R.string.tutorial_step_2_description,
        R.string.tutorial_next_button,
        R.drawable.img_second_step
    ),
    TutorialSteps(
        3,
        R.string.tutorial_step_3_title,
        R.string.tutorial_step_3_description,
        R.string.tutorial_step_3_button,
        R.drawable.img_third_step
    ),
)

@Composable
fun TutorialHeader() {
    // Outer 80dp circle drawn only as a 4dp white ring. The inner box is centred inside it.
    Box(
        modifier = Modifier
            .padding(bottom = 20.dp)
            .size(80.dp)
            .border(4.dp, AppColors.White, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // Filled 50dp white dot with a white glow from the drop shadow, sitting inside the ring.
        Box(
            modifier = Modifier
                .size(50.dp)
                .background(AppColors.White, CircleShape)
                .dropShadow(
                    RoundedCornerShape(10.dp),
                    Shadow(radius = 22.5.dp, color = AppColors.White, spread = 0.dp)
                ),
        )
    }
}

@Composable
fun PageIndicator(pagerState: PagerState) {
    // Draws one bar per pager page, centred as a group in the row.
    Row(modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        // The count comes from the pager state, so adding a step to steps adds a bar with no
        // change here.
        for (i in 0 until pagerState.pageCount) {
            // The current page gets a wider bar in a different colour. With 3 pages and page 1
            // current, widths run 12 gap + 14, 12 gap + 44, 12 gap + 14, which is 108dp in total.
            val color = if (i == pagerState.currentPage) AppColors.Swatch8 else AppColors.White
            // The spacer comes before every bar, including the first, so the group also carries a
            // 12dp leading gap.
            Spacer(modifier = Modifier.width(12.dp))
            Box(modifier = Modifier
                .height(14.dp)
                .width(if (i == pagerState.currentPage) 44.dp else 14.dp)
                .background(color))
        }
    }
}

@Composable
fun TutorialPage(
    step: TutorialSteps,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 24.dp, vertical = 48.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The weight makes the image area take whatever height the header leaves, so the header
        // stays at the page bottom at its natural height.
        StepContent(step, Modifier.weight(1f))
        // Each page shows its own position in the step list, so a page half swiped into view
        // shows its own number.
        StepHeader(step, stepsAmount = pagerState.pageCount, currentStep = steps.indexOf(step))
    }
}

@Composable
fun StepHeader(
    step: TutorialSteps,
    currentStep: Int,
    stepsAmount: Int,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppColors.Swatch15)
            .padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The index is 0-based, so adding 1 gives the shown step. Index 2 of 3 pages reads "KROK
        // 3/3".
        Text(
            text = "KROK ${currentStep + 1}/${stepsAmount}",
            color = AppColors.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppTextStyles.fontFamily,
            letterSpacing = 1.2.sp,
            lineHeight = 18.sp,
        )
        // title and description are string resource ids, resolved against the current locale at
        // composition.
        Text(
            text = stringResource(step.title),
            color = AppColors.White,
            fontSize = 26.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppTextStyles.fontFamily,
            letterSpacing = 1.2.sp,
            lineHeight = 32.sp,
        )
        Text(
            text = stringResource(step.description),
            color = AppColors.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppTextStyles.fontFamily,
            letterSpacing = 1.sp,
            lineHeight = 18.sp,
        )
    }
}

@Composable
fun StepContent(step: TutorialSteps, modifier: Modifier) {
    Column(modifier = modifier) {
        // Box children stack in order, so the overlay below is drawn on top of the cropped image
        // at the box's top-start corner.
        Box(modifier = Modifier.fillMaxSize()) {
            Image(
                painter = painterResource(step.image),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            // The first step shows the static header, the others the jump animation
            if(step.stepNumber == 1) {
                TutorialHeader()
            } else {
                // The composition loads from a raw resource and is remembered across
                // recompositions. The animation can only draw once loading has produced a
                // composition.
                val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.tutorial_ski_anim))
                // IterateForever keeps the animation looping for as long as this page stays
                // composed.
                LottieAnimation(
                    composition = composition,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                    iterations = LottieConstants.IterateForever,
                    contentScale = ContentScale.FillWidth,
                )
            }
        }
    }
}

/**
 * Hands the view model's event handler to the scaffold, so the scaffold itself only depends on a
 * callback.
 */
@Composable
fun PrileRaTutorialScreen(viewModel: ScreenViewModel) =
    TutorialScaffold(viewModel::onEvent)

@Composable
fun TutorialScaffold(
    onEvent: (PrileRaTutorialEvent) -> Unit
) {
    // Scope tied to this composition. animateScrollToPage is a suspend call, so click and back
    // handlers must launch it here.
    val scope = rememberCoroutineScope()
    // The count is read through a lambda from steps.size.
    val pagerState = rememberPagerState(pageCount = { steps.size })
    // Reading currentPage here makes the screen recompose when the page changes, so the button
    // label follows the page being shown.
    val step = steps[pagerState.currentPage]

    // Back goes to the previous step while not on the first one
    BackHandler(enabled = pagerState.currentPage > 0) {
        // Scrolls by one page with animation. When the back key is pressed on page 0, the handler
        // is disabled and back falls through to other handlers.
        scope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.Background),
        contentAlignment = Alignment.TopCenter,
    ) {
        // The background image fills the screen behind everything. The Scaffold below uses a
        // transparent container so the image shows through.
        Image(
            painter = painterResource(R.drawable.img_start_jump),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                IconButton(onClick = { onEvent(PrileRaTutorialEvent.Close) }) {
                    // Close is sent on every page, not only the last, so the tutorial can be left
                    // at any step.
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            },
            bottomBar = {
                Column(modifier = Modifier.padding(horizontal = 24.dp, vertical = 24.dp)) {
                    PageIndicator(pagerState)
                    // With 3 steps, lastIndex is 2. On pages 0 and 1 a press scrolls forward one
                    // page. On page 2 it sends Finish and does not scroll.
                    Button(
                        onClick = {
                            if (pagerState.currentPage < steps.lastIndex) {
                                scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                            } else {
                                onEvent(PrileRaTutorialEvent.Finish)
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        // Label of the settled current page, taken from the step chosen above
                        // rather than from the page rendered inside the pager.
                        Text(text = stringResource(step.buttonText))
                    }
                }
            },
            containerColor = Color.Transparent,
        ) { paddingValues ->
            HorizontalPager(state = pagerState, modifier = Modifier.padding(paddingValues)) { page ->
                TutorialPage(steps[page], pagerState)
            }
        }
    }
}
