/*
 * Renders the taxonomy search field and connects it to TaxonomyViewModel. The stateful wrapper
 * reads the loading flag and the search text from the view model, then passes them to a stateless
 * content composable along with view model method references. The content composable draws the
 * field and reports focus changes back to the caller. It sends the current text when the
 * keyboard's search action fires, and shows scanner, clear and back buttons depending on the text
 * and the loading state. Focus is dropped whenever loading ends.
 */
package com.renneno.ecommerce.ui.modules.taxonomy.composables

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Clear
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renneno.ecommerce.ui.widgets.composables.AppTextFieldDefaults
import com.renneno.ecommerce.ui.modules.taxonomy.TaxonomyViewModel
import com.renneno.ecommerce.ui.widgets.composables.AppTextField as BasicAppTextField
import pl.com.renneno.ecommerce.R
import theme.AppColors

@Composable
fun TaxonomySearchBar(viewModel: TaxonomyViewModel) {
    val focusManager = LocalFocusManager.current
    // The value is false until the LiveData emits, so the field first renders as not active, with
    // its placeholder shown.
    val isLoading by viewModel.isLoadingLiveData.observeAsState(false)
    // The effect is keyed on isLoading, so it reruns on each change. It also runs on first
    // composition, when the value is false, so focus is cleared then too.
    LaunchedEffect(isLoading) {
        if (!isLoading) {
            focusManager.clearFocus()
        }
    }

    // The text comes from clearSearchFlow. A null value is shown as an empty field via orEmpty.
    val searchText by viewModel.clearSearchFlow.collectAsStateWithLifecycle()

    // searchActive is driven by the loading flag, not by whether any text has been typed.
    TaxonomySearchBarContent(
        searchText = searchText.orEmpty(),
        onValueChange = viewModel::updateSearchText,
        onClearClick = viewModel::clearSearch,
        onExitSearch = viewModel::exitSearchMode,
        onNavigateScanner = viewModel::navigateToScanner,
        onFocusChanged = viewModel::onSearchBarFocusChanged,
        onSearchConfirm = viewModel::onSearchConfirm,
        searchActive = isLoading,
    )
}

@Composable
fun TaxonomySearchBarContent(
    searchText: String,
    onValueChange: (String) -> Unit,
    onClearClick: () -> Unit,
    onExitSearch: () -> Unit,
    onNavigateScanner: () -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onSearchConfirm: (String) -> Unit,
    searchActive: Boolean,
) {
    // The source is remembered so the same instance survives recomposition. The text field
    // publishes its focus interactions to it, and collectIsFocusedAsState turns them into a
    // Boolean.
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    // Report focus changes of the text field to the caller.
    LaunchedEffect(focused) {
        // This also runs on first composition, so the caller receives an initial false before any
        // user interaction.
        onFocusChanged(focused)
    }
    // The placeholder is blanked while searchActive is true. onSearch sends the searchText of the
    // latest composition, which is the same value shown in the field.
    BasicAppTextField(
        value = searchText,
        onValueChange = onValueChange,
        modifier = Modifier
            .fillMaxWidth(),
        placeholder = if (searchActive) "" else stringResource(R.string.taxonomy_search),
        keyboardOptions =
            KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Search,
            ),
        keyboardActions =
            KeyboardActions(
                onSearch = {
                    onSearchConfirm(searchText)
                },
            ),
        interactionSource = interactionSource,
        colors = AppTextFieldDefaults.colors().copy(
            focusedContainerColor = AppColors.White,
            unfocusedContainerColor = AppColors.White,
            disabledContainerColor = AppColors.White,
        ),
        leadingIcon = {
            Icon(
                Icons.Rounded.Search,
                contentDescription = null,
            )
        },
        trailingIcon = {
            IconButton(onClick = onNavigateScanner) {
                Icon(
                    painterResource(id = R.drawable.ic_scanner_2),
                    contentDescription = null,
                )
            }
            if (searchText.isNotEmpty()) {
                // The clear button appears only when there is text. For an empty string, only the
                // scanner button is shown.
                IconButton(onClearClick) {
                    Icon(
                        Icons.Rounded.Clear,
                        contentDescription = null,
                    )
                }
            }
            if (searchActive) {
                // The back button appears only while searchActive is true. With text present and
                // loading true, all three buttons show, in the order scanner, clear, back.
                IconButton(onExitSearch) {
                    Icon(
                        Icons.AutoMirrored.Rounded.ArrowBack,
                        contentDescription = null,
                    )
                }
            }
        },
    )
}
