/*
 * Renders the country picker. ReturnCountryDialog feeds the view model's countries into
 * CountryList and routes taps to onSelectCountryCode. CountryList draws a small bar above a
 * vertically scrolling column with one CountryListItem per code. Each row shows its code
 * uppercased but passes the original string to onSelect.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.bank.country

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.returns.hilt.ReturnCountryViewModel
import theme.AppColors
import theme.AppTextStyles

@Composable
fun ReturnCountryDialog(viewModel: ReturnCountryViewModel) {
    CountryList(
        countries = viewModel.countries,
        onSelect = viewModel::onSelectCountryCode,
    )
}

@Composable
fun CountryList(
    countries: List<String>,
    onSelect: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.Background)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // A fixed 64 by 4 dp bar, centred horizontally between two 16 dp spacers.
        Box(
            modifier = Modifier
                .size(width = 64.dp, height = 4.dp)
                .align(Alignment.CenterHorizontally)
                .background(AppColors.Swatch14),
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The interop connection lets this inner scroll take part in nested scrolling with the
        // View system hosting the composable.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .nestedScroll(rememberNestedScrollInteropConnection())
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each row's lambda captures its own code. An empty list renders only the spacers.
            countries.forEach { countryCode ->
                CountryListItem(countryCode) { onSelect(countryCode) }
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

@Composable
fun CountryListItem(
    countryCode: String,
    onClick: () -> Unit,
) {
    // Order matters here. The top 8 dp padding sits outside clickable and background, leaving an
    // untappable gap between rows, while the inner 16 dp padding is part of the white, tappable
    // area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .clickable(onClick = onClick)
            .background(AppColors.White)
            .padding(16.dp),
    ) {
        // Only the displayed text is uppercased; onSelect still receives the original string.
        Text(
            text = countryCode.uppercase(),
            modifier = Modifier.weight(1f),
            style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
            color = AppColors.Black,
        )
    }
}
