/*
 * Renders the template preview sheet. LoyaltyTemplatePreviewDialog collects the view model's
 * loading flow and forwards its template, name and two actions to LoyaltyTemplatePreviewContent.
 * That composable is stateless and draws everything from its parameters. A dark column holds a
 * drag handle and a scrollable body with the card preview, texts and two buttons. A progress
 * overlay is stacked on top while loading.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.templatepreview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import components.AppButton
import com.renneno.ecommerce.ui.common.composables.ProgressOverlay
import com.renneno.ecommerce.ui.modules.account.loyalty.composables.LoyaltyCardTemplateUiModel
import java.util.Locale
import loyaltycard.cardPreview
import loyalty2.LoyaltyTemplatePreviewViewModel
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles

@Composable
fun LoyaltyTemplatePreviewDialog(
    viewModel: LoyaltyTemplatePreviewViewModel,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least started, so a
    // hidden sheet stops observing.
    val loading by viewModel.loading.collectAsStateWithLifecycle()
    // The activate button goes to onActivateClicked and the retract button to navigateToSource.
    // Keeping these lambdas here keeps the content composable free of the view model.
    LoyaltyTemplatePreviewContent(
        loading = loading,
        model = viewModel.template,
        templateName = viewModel.templateName,
        onActivate = {
            viewModel.onActivateClicked()
        },
        onRetract = {
            viewModel.navigateToSource()
        }
    )
}

@Composable
fun LoyaltyTemplatePreviewContent(
    loading: Boolean,
    model: LoyaltyCardTemplateUiModel,
    templateName: String,
    onActivate: () -> Unit,
    onRetract: () -> Unit,
) {
    // The outer Box exists so the overlay can be layered over the whole column rather than placed
    // after it.
    Box {
        Column(
            modifier = Modifier
                .background(color = AppColors.Black)
                .padding(horizontal = 16.dp, vertical = 24.dp)
        ) {
            // Drag handle
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .width(64.dp)
                    .height(4.dp)
                    .clip(CircleShape)
                    .background(color = AppColors.White)
            )

            Spacer(modifier = Modifier.height(16.dp))

            // rememberNestedScrollInteropConnection hands nested scroll deltas to an enclosing
            // Android View parent. Without it, a View-based host containing this Compose content
            // would not react to the inner scroll.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .nestedScroll(rememberNestedScrollInteropConnection())
                    .verticalScroll(rememberScrollState())
            ) {
                // Receives both the template model and its display name.
                cardPreview(model, templateName)

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = stringResource(id = R.string.loyalty_card_template_preview_title),
                    color = AppColors.White,
                    style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Bold)
                )

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = stringResource(id = R.string.loyalty_card_template_preview_description),
                    color = AppColors.White,
                    style = AppTextStyles.bodyMedium
                )

                Spacer(modifier = Modifier.height(16.dp))

                // Locale.ROOT keeps the upper-casing independent of the device language, so for
                // example a Turkish locale does not change how "i" is cased.
                AppButton(
                    stringResource(id = R.string.general_turning_on).uppercase(Locale.ROOT),
                    onActivate,
                    Modifier.fillMaxWidth(),
                    true
                )

                Spacer(modifier = Modifier.height(8.dp))

                // Unlike the activate button, no fourth argument is passed, so this button uses
                // that parameter's default.
                AppButton(
                    stringResource(id = R.string.general_retract).uppercase(Locale.ROOT),
                    onRetract,
                    Modifier.fillMaxWidth()
                )
            }
        }

        // Declared after the Column, so it is drawn above it. matchParentSize sizes it to the Box
        // without changing the Box's measured size.
        if (loading) {
            ProgressOverlay(Modifier.matchParentSize(), false, false, true)
        }
    }
}
