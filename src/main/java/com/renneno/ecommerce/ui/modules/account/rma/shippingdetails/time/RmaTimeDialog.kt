package com.renneno.ecommerce.ui.modules.account.rma.shippingdetails.time

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import rmatime.RmaTimeViewModel

/** The picked slot's fragment result and its bundle key, which the older shipment details read (declared nowhere). */
const val REQ_KEY_TIME = "rma_time_result"
const val EXTRA_TIME = "rma_time_result"

/** The older pick-up time dialog's list (declared nowhere; written from the fragment's call): a tap picks a slot. */
@Composable
fun RmaTimeDialog(viewModel: RmaTimeViewModel) {
    LazyColumn {
        items(viewModel.times) { time ->
            Text("${time.from} - ${time.to}", Modifier.clickable { viewModel.selectTime(time) }.padding(16.dp))
        }
    }
}
