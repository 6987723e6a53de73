/*
 * Pairs an icon string with the description text of a washing rule.
 */
package app.ui.productdetails

data class WashingRuleUiModel(
    val icon: String,
    val description: String,
)
