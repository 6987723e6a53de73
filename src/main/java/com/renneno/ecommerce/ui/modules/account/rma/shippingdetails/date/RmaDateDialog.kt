package com.renneno.ecommerce.ui.modules.account.rma.shippingdetails.date

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import rmadate.RmaDateViewModel

/** The picked date's fragment result and its bundle key (declared nowhere; the values are guesses). */
const val REQ_KEY_DATE = "rma_date_result"
const val EXTRA_DATE = "rma_date"

/** The older pick-up date dialog's list (declared nowhere; written from the fragment's call): a tap picks a day. */
@Composable
fun RmaDateDialog(viewModel: RmaDateViewModel) {
    LazyColumn {
        items(viewModel.dates) { date ->
            Text(date.label, Modifier.clickable { viewModel.dateSelected(date) }.padding(16.dp))
        }
    }
}
