package com.renneno.ecommerce.ui.modules.account.orders.online.addreview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renneno.ecommerce.data.api.models.Product
import image.ProductImage
import pl.com.renneno.ecommerce.R

/** The product's code (its SKU) and first picture, as the screen shows them (declared nowhere; written from the screen). */
internal val Product.code: String? get() = sku.ifEmpty { null }
internal val Product.firstImageUrl: String? get() = (mediaGallery?.firstOrNull() ?: image)?.url

/** The reviewed product: its picture, name and code (declared nowhere; written from ReviewAddFragment). */
@Composable
fun ReviewAddProductInformation(code: String, image: String, title: String?) {
    Row(Modifier.padding(16.dp)) {
        ProductImage(image.ifEmpty { null }, title, Modifier.size(80.dp))
        Column(Modifier.padding(start = 16.dp)) {
            Text(title.orEmpty())
            Text(code)
        }
    }
}

/**
 * The review's field (declared nowhere; written from ReviewAddFragment): loads the product when shown, and takes the
 * review's text; the view model holds no review to send, so the text stays on the screen.
 */
@Composable
fun ReviewAddFields(viewModel: ReviewAddViewModel) {
    LaunchedEffect(viewModel) { viewModel.loadData() }
    val loading by viewModel.loading.observeAsState(false)
    var text by rememberSaveable { mutableStateOf("") }
    OutlinedTextField(
        value = text,
        onValueChange = { text = it },
        enabled = !loading,
        label = { Text(stringResource(R.string.review_add_text)) },
        modifier = Modifier.fillMaxWidth().padding(16.dp),
    )
}
