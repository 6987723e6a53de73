package com.renneno.ecommerce.ui.modules.account.help.contact

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import theme.AppTextStyles

/**
 * The contact form's topics as menu items (declared nowhere; written from its calls in `app/deliverypoints2/StoreMapContent`
 * and the pending `app/ui/compose/ComposeLambda`): a tap hands the topic on.
 */
@Composable
fun TopicDropdownMenu(topics: List<String>, onTopicClick: (String) -> Unit) {
    topics.forEach { topic -> DropdownMenuItem(text = { Text(topic, style = AppTextStyles.body14) }, onClick = { onTopicClick(topic) }) }
}
