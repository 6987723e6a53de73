package app.instruction

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import pl.com.renneno.ecommerce.R

/**
 * The instruction dialog's top bar: its title (how to use the product for fuel, else the size guide) and closing
 * (declared nowhere as a composable; its compiled lambda app.instruction.SizeInstructionAction, kind 0, waits in pending/).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SizeInstructionAction(uiState: ProductInstructionUiState, onClose: () -> Unit) = TopAppBar(
    title = { Text(stringResource(if (uiState.isFuel) R.string.size_instruction_fuel_title else R.string.size_instruction_normal_title)) },
    actions = { IconButton(onClick = onClose) { Icon(Icons.Filled.Close, contentDescription = null) } },
    windowInsets = WindowInsets(0, 0, 0, 0),
)
