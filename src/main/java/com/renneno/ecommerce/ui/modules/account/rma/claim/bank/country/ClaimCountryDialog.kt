/*
 * Shows a scrolling list of country strings and passes the tapped entry to the view model.
 * ClaimCountryDialog reads the list from ClaimCountryViewModel and passes onSelectCountryCode as
 * the callback, so CountryList and CountryItem never touch the view model. CountryList draws a
 * small bar and then one CountryItem per entry, in list order. Each item reports the raw list
 * string, not the uppercased text it displays.
 */
package com.renneno.ecommerce.ui.modules.account.rma.claim.bank.country

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import claim.country.ClaimCountryViewModel
import theme.AppColors
import theme.AppTextStyles
import java.util.Locale

@Composable
fun ClaimCountryDialog(viewModel: ClaimCountryViewModel) {
    // With a method reference, onSelectCountryCode receives the list entry exactly as stored, e.g.
    // "de" rather than the shown "DE".
    CountryList(
        countries = viewModel.countries,
        onSelectCountry = viewModel::onSelectCountryCode,
    )
}

@Composable
fun CountryList(
    countries: List<String>,
    onSelectCountry: (String) -> Unit,
) {
    Column(
        Modifier
            .fillMaxWidth(1f)
            .background(AppColors.Swatch3, RectangleShape)
            .padding(horizontal = 16.dp)
    ) {
        Spacer(Modifier.height(16.dp))
        // Small centered bar above the list
        Box(
            Modifier
                .size(64.dp, 4.dp)
                .align(Alignment.CenterHorizontally)
                .background(AppColors.Handle, RectangleShape)
        )
        Spacer(Modifier.height(16.dp))

        // The nested scroll connection is placed before verticalScroll so that scrolling inside
        // this Compose column can work with a View-based scrolling parent. verticalScroll lays out
        // every row at once rather than lazily.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .nestedScroll(rememberNestedScrollInteropConnection())
                .verticalScroll(rememberScrollState()),
        ) {
            // An empty list shows only the bar and spacers. Duplicate entries become separate rows
            // that report the same string.
            for (country in countries) {
                CountryItem(
                    country = country,
                    onClick = { onSelectCountry(country) },
                )
            }
            // The spacer sits inside the scrolling column, so the last row keeps a 16dp gap below
            // it when the list is scrolled to the end.
            Spacer(Modifier.height(16.dp))
        }
    }
}

@Composable
fun CountryItem(country: String, onClick: () -> Unit) {
    // The order of modifiers sets the layout: the 8dp top padding comes before clickable and
    // background, so that gap is neither tappable nor white. The 16dp padding after background
    // insets the text inside a fully clickable white row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .clickable(onClick = onClick)
            .background(AppColors.White, RectangleShape)
            .padding(16.dp)
    ) {
        // Locale.ROOT makes the uppercasing independent of the device language. For example, "id"
        // becomes "ID" even under a Turkish locale, where the default rules would give a dotted
        // capital I. Only the display changes.
        Text(
            text = country.uppercase(Locale.ROOT),
            modifier = Modifier.weight(1f),
            color = AppColors.Text,
            style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Medium),
        )
    }
}
