/*
 * Renders the language-switch prompt. A stateful wrapper collects the view model's UI state and
 * passes it, with skip and confirm callbacks, to a stateless content composable. The content shows
 * a title, a description and two full-width buttons, with the description and confirm button
 * naming the target language. While loading, a progress overlay covers everything. Keeping state
 * apart from layout lets the content be drawn from any DeeplinkLanguageUiState without a view
 * model.
 */
package com.renneno.ecommerce.ui.modules.deeplinklanguage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import buttons.AppButton
import com.renneno.ecommerce.ui.common.composables.ProgressOverlay
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import deeplink.language.DeeplinkLanguageUiState
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles

@Composable
internal fun DeeplinkLanguageDialog(
    viewModel: DeeplinkLanguageViewModel,
) {
    // Recomposes on each state emission; collection pauses while the lifecycle is below STARTED.
    val state by viewModel.state.collectAsStateWithLifecycle()

    DeeplinkLanguageDialogContent(
        state = state,
        onSkip = viewModel::navigateToSource,
        onConfirm = viewModel::changeLanguage,
    )
}

@Composable
internal fun DeeplinkLanguageDialogContent(
    state: DeeplinkLanguageUiState,
    onSkip: () -> Unit,
    onConfirm: () -> Unit,
) {
    // A null countryResId gives an empty language, which is still inserted into the description
    // and button texts. A label "Deutsch / German" splits to "Deutsch ", then trims and lowercases
    // to "deutsch".
    val languageName = state.countryResId?.let { stringResource(it) }
    // Keeps only the part of the label before the first "/"
    val language = languageName?.split("/")?.firstOrNull().orEmpty().trim().lowercase()

    Box {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.background),
        ) {
            Spacer(Modifier.height(24.dp))
            // Uppercased first and then parsed as HTML, so markup in the resource becomes styled
            // text.
            val title = stringResource(R.string.deeplink_language_title).uppercase()
            Text(
                text = AnnotatedString.fromHtml(title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = AppColors.textPrimary,
                style = AppTextStyles.title24.copy(fontWeight = FontWeight.Bold),
            )
            Spacer(Modifier.height(16.dp))
            // The lowercased language name is the format argument of the description resource.
            Text(
                text = stringResource(R.string.deeplink_language_description, language),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = AppColors.textPrimary,
                style = AppTextStyles.body14,
            )
            Spacer(Modifier.height(16.dp))
            // The label is uppercased after formatting, so the language name shows in capitals
            // here but lowercase in the description.
            AppButton(
                text = stringResource(R.string.deeplink_language_button, language).uppercase(),
                onClick = onConfirm,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                isPrimary = true,
            )
            Spacer(Modifier.height(8.dp))
            // Skip leads to navigateToSource, which only navigates back and changes nothing.
            AppButton(
                text = stringResource(R.string.general_skip).uppercase(),
                onClick = onSkip,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            )
            Spacer(Modifier.height(24.dp))
        }

        if (state.isLoading) {
            // Declared after the Column inside the Box, so it draws on top; matchParentSize sizes
            // it to the Column without adding to the Box's measured size.
            ProgressOverlay(Modifier.matchParentSize())
        }
    }
}
