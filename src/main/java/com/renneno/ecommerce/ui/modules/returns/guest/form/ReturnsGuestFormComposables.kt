/*
 * Small wrappers give the guest return form the app theme, a scrolling titled page, text fields,
 * cards, a primary button and a full-screen loader. ComposeNavigator ties a screen's content to
 * its view model and shows the loader while that model's loading flow reports true.
 */
package com.renneno.ecommerce.ui.modules.returns.guest.form

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.ui.AppTheme
import com.renneno.ecommerce.ui.common.composables.LoadingIndicator
import kotlinx.coroutines.flow.Flow

// The guest form's Compose helpers (declared nowhere; written from ReturnsGuestFormScreen's calls).

@Composable
internal fun ComposeAppTheme(content: @Composable () -> Unit) = AppTheme(content)

/** The screen's view model (the fragment's, from the view's owner) as the content's receiver, with the full-screen loader over it. */
@Composable
internal inline fun <reified VM : ViewModel> ComposeNavigator(
    noinline fullscreenLoadingFlow: (VM) -> Flow<Boolean>,
    content: @Composable VM.() -> Unit,
) {
    // The owner is read from the composition and the !! throws when there is none. With an owner,
    // the provider returns the view model already stored there for this class and creates it only
    // on the first request.
    val viewModel = ViewModelProvider(LocalViewModelStoreOwner.current!!)[VM::class.java]
    // Starts as false, so the loader stays hidden until the flow first emits true.
    val loading by fullscreenLoadingFlow(viewModel).collectAsState(false)
    viewModel.content()
    // Emitted after the content, so it is placed later in the same parent and drawn after it.
    if (loading) FullScreenLoader()
}

/** A screen with its title (and the analytics screen name) over a scrolling padded column. */
@Composable
internal fun ScreenBase(screenName: String, title: Int, content: @Composable ColumnScope.() -> Unit) {
    // Padding is applied inside the scroll, so the 16 dp margin scrolls with the content instead
    // of staying fixed.
    Column(Modifier.fillMaxSize().testTag(screenName).verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(stringResource(title), style = MaterialTheme.typography.titleLarge)
        content()
    }
}

@Composable
internal fun Spacer16() = Spacer(Modifier.height(16.dp))

@Composable
internal fun AppTextBody2(content: @Composable () -> Unit) = ProvideTextStyle(MaterialTheme.typography.bodyMedium, content)

@Composable
internal fun AppCard(content: @Composable () -> Unit) = Card { content() }

/**
 * The field is marked as an error exactly when error is non-null, and that text is then shown
 * below it. With no error the supporting slot stays empty, and input keeps to one line.
 */
@Composable
internal fun AppTextField(
    modifier: Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    error: String?,
    visualTransformation: VisualTransformation,
    keyboardOptions: KeyboardOptions,
) = OutlinedTextField(value, onValueChange, modifier, label = { Text(label) }, isError = error != null,
    supportingText = error?.let { { Text(it) } }, visualTransformation = visualTransformation, keyboardOptions = keyboardOptions, singleLine = true)

/** Shows the typed text in lower case. */
internal object LowerCaseTransformation : VisualTransformation {
    // Only the drawn text is lowered and the field's value keeps what was typed, so "AbC" is
    // stored as typed but shown as "abc".
    override fun filter(text: AnnotatedString) = TransformedText(AnnotatedString(text.text.lowercase()), OffsetMapping.Identity)
}

/**
 * The test tag is added to the caller's modifier, so tests find the button by contentId.
 */
@Composable
internal fun AppPrimaryButton(modifier: Modifier, label: String, contentId: String, onClick: () -> Unit) =
    Button(onClick, modifier.testTag(contentId)) { Text(label) }

@Composable
internal fun FullScreenLoader() = LoadingIndicator(fullScreen = true)
