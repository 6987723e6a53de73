/*
 * Pairs a fabric section name with its composition text, both as display strings.
 */
package app.ui.productdetails

data class FabricUiModel(
    val sectionName: String,
    val fabricComposition: String,
)
