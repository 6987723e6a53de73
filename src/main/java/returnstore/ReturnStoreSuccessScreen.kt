package returnstore

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import components.AppButton
import components.TextButton
import pl.com.renneno.ecommerce.R
import theme.AppColors

/**
 * The store return's success screen (declared nowhere; written from ReturnStoreSuccessFragment's call and the compiled
 * screen of its other version, which waits): the close ([backClickListener]), the title and what happens next, CHECK
 * STATUS ([shippingInfoClickListener]) and the survey ([feedbackClickListener]).
 */
@Composable
fun ReturnStoreSuccessScreen(shippingInfoClickListener: () -> Unit, feedbackClickListener: () -> Unit, backClickListener: () -> Unit) =
    Column(Modifier.fillMaxSize().background(AppColors.background).padding(16.dp)) {
        IconButton(backClickListener) { Icon(Icons.Filled.Close, stringResource(R.string.general_back)) }
        Text(stringResource(R.string.returns_store_success_title), Modifier.padding(top = 32.dp), fontWeight = FontWeight.Bold)
        Text(stringResource(R.string.returns_store_success_description), Modifier.padding(top = 16.dp))
        AppButton(stringResource(R.string.returns_store_success_check_status).uppercase(), shippingInfoClickListener, Modifier.fillMaxWidth().padding(top = 16.dp))
        TextButton(stringResource(R.string.returns_store_success_feedback), feedbackClickListener, Modifier.fillMaxWidth().padding(top = 8.dp))
    }
