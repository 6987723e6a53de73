/*
 * Draws the bottom-sheet content for choosing how many units of one order product to return.
 * ReturnsProductSelection reads the view model's state, finds the product by SKU and passes it to
 * ReturnsQuantityEditor. The editor lists one tappable ReturnsTextOption per returnable unit under
 * a ReturnItemCard, and a tap reports the product and quantity back to the view model. The same
 * file adds index checks that throw on bad list indexes or ranges. It also has a helper that turns
 * a FileNotFoundException into a DirectBootUsageException when credential-encrypted storage seems
 * locked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.util

import android.os.Parcel
import android.os.Process
import android.util.Log

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.datastore.core.DirectBootUsageException
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.renneno.ecommerce.ui.modules.account.rma.returns.selectproducts.ReturnSelectProductsViewModel as SelectProductsViewModel

import formatting.formatPrice
import image.ProductImage
import app.ui.rma2.ReturnSelectProductUiModel as ReturnProductItem
import theme.AppColors
import theme.AppTypography

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

import pl.com.renneno.ecommerce.R

/*
Lets the customer pick how many units of the selected product to return.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ReturnItemCard(item: ReturnProductItem) {
        Row(
                modifier = Modifier
                        .fillMaxWidth()
                        .background(AppColors.surface)
                        .padding(16.dp)
        ) {
                // The image has a fixed 54 by 72 dp size, and the weighted column beside it takes
                // all the remaining width.
                val product = item.rmaOrderProduct
                ProductImage(
                        product.imageUrl,
                        null,
                        Modifier
                                .size(54.dp, 72.dp)
                                .border(0.73.dp, AppColors.border)
                                .padding(2.dp)
                )
                Spacer(Modifier.width(8.dp))
                Column(modifier = Modifier.weight(1f)) {
                        Text(
                                text = product.name,
                                color = AppColors.textPrimary,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                                style = AppTypography.body.copy(fontWeight = FontWeight.Bold)
                        )
                        Spacer(Modifier.height(4.dp))
                        Text(
                                text = formatPrice(product.price),
                                color = AppColors.textPrimary,
                                style = AppTypography.label.copy(fontWeight = FontWeight.Bold)
                        )
                        Spacer(Modifier.height(4.dp))
                        // Attributes go in a FlowRow so they wrap onto new lines instead of
                        // overflowing the narrow column.
                        FlowRow(modifier = Modifier.fillMaxWidth()) {
                                ReturnItemAttributes(item)
                        }
                }
        }
}

@Composable
fun ReturnsTextOption(
        quantityText: String,
        onSelected: () -> Unit,
) {
        // The top padding comes before clickable and background, so the 8 dp gap between options
        // stays outside the tap area. The 16 dp padding after background stays inside the tappable
        // surface.
        Text(
                text = quantityText,
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                        .clickable(onClick = onSelected)
                        .background(AppColors.surface)
                        .padding(16.dp),
                color = AppColors.textPrimary,
                style = AppTypography.heading.copy(fontWeight = FontWeight.Bold)
        )
}

@Composable
fun ReturnsProductSelection(
        viewModel: SelectProductsViewModel,
        productSku: String,
) {
        // The state is collected with lifecycle awareness, so updates stop while the screen is
        // below the started state.
        val state = viewModel.state.collectAsStateWithLifecycle().value

        // This is null when no product has that SKU; the editor then shows only the header spacing
        // and bar.
        val selectedProduct = state.products.firstOrNull { it.rmaOrderProduct.sku == productSku }

        ReturnsQuantityEditor(
                orderProduct = selectedProduct,
                onSelected = remember(viewModel) {
                        { selected: ReturnProductItem, quantity: Int ->
                                viewModel.onQuantitySelected(selected, quantity)
                        }
                }
        )
}

@Composable
fun ReturnsQuantityEditor(
        orderProduct: ReturnProductItem?,
        onSelected: (ReturnProductItem, Int) -> Unit,
) {
        Column(
                modifier = Modifier
                        .fillMaxWidth()
                        .background(AppColors.background)
                        .padding(horizontal = 16.dp),
        ) {

                Spacer(modifier = Modifier.height(16.dp))

                // A 64 by 4 dp bar centered at the top of the sheet.
                Box(
                        modifier = Modifier
                                .size(64.dp, 4.dp)
                                .align(Alignment.CenterHorizontally)
                                .background(AppColors.handle)
                )

                Spacer(modifier = Modifier.height(16.dp))

                // Title, card and options appear only for a non-null product.
                orderProduct?.let { product ->
                        Column(
                                modifier = Modifier
                                        .fillMaxWidth()
                                        .verticalScroll(rememberScrollState()),
                        ) {
                                Text(
                                        text = stringResource(R.string.returns_quantity_title),
                                        color = AppColors.textPrimary,
                                        style = AppTypography.heading.copy(fontWeight = FontWeight.Bold),
                                )

                                Spacer(modifier = Modifier.height(16.dp))

                                ReturnItemCard(product)
                                // Offers every quantity from 1 up to the available amount
                                repeat(product.rmaOrderProduct.quantity) {
                                        // repeat counts from zero, so a quantity of 3 gives
                                        // options "1", "2" and "3". A quantity of 0 or less gives
                                        // none.
                                        val quantity = it + 1
                                        ReturnsTextOption(
                                                quantityText = quantity.toString(),
                                                onSelected = { onSelected(product, quantity) },
                                        )
                                }

                                Spacer(modifier = Modifier.height(16.dp))
                        }
                }
        }


}

/**
 * Valid element indexes are 0 to size - 1; for size 3, index 3 throws.
 */
fun requireElementIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
        }
}

/**
 * A position may equal size, the slot after the last element; for size 3, index 3 passes and 4
 * throws.
 */
fun requirePositionIndex(index: Int, size: Int) {
        if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
        }
}

/**
 * Bounds are checked before order: from 2, to 2 is an empty valid range, from 5, to 2 with size 3
 * throws IllegalArgumentException, and from -1 throws IndexOutOfBoundsException first.
 */
fun requireRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
        if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }
        if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
}

/**
 * Returns the original exception unless the probe write below fails, in which case it returns the
 * exception wrapped in DirectBootUsageException.
 */
fun resolveDirectBootException(directory: String?, exception: FileNotFoundException): Exception {
        var ceAvailable = false
        try {
                val method = Class.forName("android.os.SystemProperties")
                        .getMethod("get", String::class.java, String::class.java)
                // The user id is the first int written by the process's UserHandle into a parcel,
                // or 0 if reading it fails.
                val userId = try {
                        val parcel = Parcel.obtain()
                        try {
                                Process.myUserHandle().writeToParcel(parcel, 0)
                                parcel.setDataPosition(0)
                                parcel.readInt()
                        } finally {
                                parcel.recycle()
                        }
                } catch (e: Throwable) {
                        Log.d("DirectBootExceptionUtil", "Error when reading current user id. Selected default user id `0`.")
                        0
                }
                // A missing property falls back to "false", so only an explicit "true" counts as
                // available.
                ceAvailable = (method.invoke(null, "sys.user.$userId.ce_available", "false") as String) == "true"
        } catch (e: Throwable) {
                // Any reflection failure is kept as a suppressed exception on the original, and
                // ceAvailable stays false.
                exception.addSuppressed(e)
        }
        if (ceAvailable || directory == null) {
                return exception
        }
        // A failing write next to the data file means credential-encrypted storage is still locked
        val file = File(directory, "siblingTestFile.txt")
        // An existing probe file is deleted first, because createNewFile does not write when the
        // file already exists.
        if (file.exists()) {
                file.delete()
        }
        try {
                file.createNewFile()
        } catch (e: IOException) {
                return DirectBootUsageException(exception)
        } finally {
                // The probe file is removed on every path, whether creation succeeded or failed.
                file.delete()
        }
        return exception
}
