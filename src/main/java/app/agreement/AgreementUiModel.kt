/*
 * One agreement row holding its scope, checked state, integer title and content text.
 */
package app.agreement

import com.renneno.ecommerce.data.api.models.AgreementScope
import com.renneno.ecommerce.ui.common.utils.TextSource

data class AgreementUiModel(
    val scope: AgreementScope,
    val isChecked: Boolean,
    val title: Int,
    val content: TextSource,
)
