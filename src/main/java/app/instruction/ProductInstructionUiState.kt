/*
 * Product instruction screen state: loading and fuel flags, instruction HTML, base URL.
 */
package app.instruction

data class ProductInstructionUiState(
  val isLoading: Boolean,
  val isFuel: Boolean,
  val instructionHtml: String?,
  val baseUrl: String?,
)
