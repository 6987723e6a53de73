/*
 * Renders a static screen of instructions for returning products: two instruction sections and a
 * warning box stacked under a back-arrow top bar. RmaInfoScreen collects the view model's state
 * and passes it, with the view model's onEvent, to RmaInfoContent. The sections receive plain
 * click lambdas, and RmaInfoContent maps them to events: the package button sends ShowOrders, the
 * shop button sends ShowStores and the top-bar icon sends Back. Instruction texts are string
 * resources converted with toAnnotatedString, and ProcedureItem shows each one after its number.
 */
package com.renneno.ecommerce.ui.modules.account.rma.history.info

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import components.ElevatedButton
import pl.com.renneno.ecommerce.R
import formatting.toAnnotatedString
import rmainfo.RmaInfoEvent
import theme.AppColors
import theme.AppTextStyles
import app.delivery.rma.RmaInfoUiState

// A numbered line of a procedure: "1." followed by the formatted text
@Composable
fun ProcedureItem(index: Int, text: AnnotatedString) {
    Row(verticalAlignment = Alignment.Top) {
        // The 16dp minimum width gives single-digit numbers like "1." and "3." the same column
        // width, so the item texts start at the same horizontal position.
        Text(
            modifier = Modifier
                .widthIn(min = 16.dp),
            text = "${index}.",
            color = AppColors.Black,
            style = AppTextStyles.bodyMedium
        )
        // The Row measures this Text against the width left after the number, so a long item wraps
        // within its own column instead of under the number; Alignment.Top keeps the number beside
        // the first line.
        Text(
            text = text,
            color = AppColors.Black,
            style = AppTextStyles.bodyMedium
        )
    }
}

@Composable
fun PackageSection(
    onClick: () -> Unit,
) {
    // The background is applied before the padding, so the white fill also covers the 16dp and
    // 24dp padded margins.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.White)
            .padding(
                horizontal = 16.dp,
                vertical = 24.dp
            )
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_package),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppColors.Black
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(id = R.string.returns_info_package_title),
            color = AppColors.Black,
            style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Bold)
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The numbers are passed by hand and are not derived from position, so adding or
        // reordering an item means renumbering these calls.
        ProcedureItem(1, stringResource(id = R.string.product_returns_procedure_item_1).toAnnotatedString())
        ProcedureItem(2, stringResource(id = R.string.product_returns_procedure_item_2).toAnnotatedString())
        ProcedureItem(3, stringResource(id = R.string.returns_create_return).toAnnotatedString())
        Spacer(modifier = Modifier.height(16.dp))
        // The label is uppercased at composition time, so the string resource can stay in normal
        // case; the click goes straight to the caller's lambda.
        ElevatedButton(
            text = stringResource(id = R.string.cart_final_orders).uppercase(),
            onClick = onClick,
            shape = CircleShape,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            textStyle = AppTextStyles.button.copy(fontWeight = FontWeight.SemiBold)
        )
    }
}

@Composable
fun ShopSection(
    onClick: () -> Unit,
) {
    // Only bottom padding is set here, so the badge below runs edge to edge; the inner Column adds
    // the horizontal insets.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.White)
            .padding(
                bottom = 24.dp
            )
    ) {
        // The background comes before the padding, so the badge colour fills the 16dp by 8dp area
        // around the white text.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.BadgeBackground)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            text = stringResource(id = R.string.returns_info_shop_badge),
            color = AppColors.White,
            style = AppTextStyles.labelLarge.copy(fontWeight = FontWeight.Bold)
        )
        // There is no bottom padding because the outer Column already adds 24dp below this
        // content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_fav_showrooms),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AppColors.Black
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(id = R.string.returns_info_shop_title),
                color = AppColors.Black,
                style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Bold)
            )
            Spacer(modifier = Modifier.height(8.dp))
            ProcedureItem(1, stringResource(id = R.string.returns_info_shop_first_bullet_point).toAnnotatedString())
            ProcedureItem(2, stringResource(id = R.string.returns_info_shop_second_bullet_point).toAnnotatedString())
            Spacer(modifier = Modifier.height(8.dp))
            // This text also goes through toAnnotatedString, so formatting in the resource is kept
            // like the numbered items.
            Text(
                text = stringResource(id = R.string.returns_info_shop_bottom_text).toAnnotatedString(),
                color = AppColors.Black,
                style = AppTextStyles.bodyMedium
            )
            Spacer(modifier = Modifier.height(16.dp))
            ElevatedButton(
                text = stringResource(id = R.string.returns_info_shop_button_title).uppercase(),
                onClick = onClick,
                shape = CircleShape,
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                textStyle = AppTextStyles.button.copy(fontWeight = FontWeight.SemiBold)
            )
        }
    }
}

@Composable
fun RmaInfoScreen(viewModel: RmaInfoViewModel) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and the
    // delegated state triggers recomposition on each new value.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Passing the method reference viewModel::onEvent means RmaInfoContent depends only on a plain
    // callback and can be composed without a view model.
    RmaInfoContent(
        state = state,
        onEvent = viewModel::onEvent,
    )
}

@Composable
fun RmaInfoContent(
    state: RmaInfoUiState,
    onEvent: (RmaInfoEvent) -> Unit,
) {
    // The container colour shows wherever the white sections leave no cover, including around the
    // warning box.
    Scaffold(
        topBar = {
            IconButton(onClick = { onEvent(RmaInfoEvent.Back) }) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null
                )
            }
        },
        containerColor = AppColors.Swatch3,
        content = { padding ->
            Column(modifier = Modifier.padding(padding)) {
                // The Scaffold padding is applied to the whole Column, so the first section starts
                // below the top bar rather than under it.
                PackageSection(onClick = { onEvent(RmaInfoEvent.ShowOrders) })
                ShopSection(onClick = { onEvent(RmaInfoEvent.ShowStores) })
                // The warning box takes no callback; it only displays text and sends no event.
                WarningInfoBox()
            }
        }
    )
}

@Composable
fun WarningInfoBox() {
    // Modifier order matters: the outer 16dp horizontal padding sits outside the border, the
    // border and background share the 12dp rounded shape, and the final 16dp padding sits inside
    // them. On a 360dp-wide screen, for example, the border spans 328dp and the content 296dp. The
    // background matches the Scaffold's container colour, so mainly the border sets the box apart.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .border(1.dp, AppColors.Border, RoundedCornerShape(12.dp))
            .background(AppColors.Swatch3, RoundedCornerShape(12.dp))
            .padding(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Image is used instead of Icon, so the drawable keeps its own colours with no tint.
        Image(
            painter = painterResource(id = R.drawable.ic_warning_info),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        // This 8dp gap separates the icon from the text column; the text then takes the remaining
        // Row width and wraps there.
        Spacer(modifier = Modifier.width(8.dp))
        Column {
            Text(
                text = stringResource(id = R.string.returns_warning_info_box_title),
                color = AppColors.Black,
                style = AppTextStyles.labelLarge.copy(fontWeight = FontWeight.SemiBold)
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stringResource(id = R.string.returns_warning_info_box_description),
                color = AppColors.Black,
                style = AppTextStyles.labelLarge
            )
        }
    }
}
