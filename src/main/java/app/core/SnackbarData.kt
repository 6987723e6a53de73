/*
 * Immutable snackbar settings: colours, label resource ids, anchor and click action.
 */
package app.core

data class SnackbarData(
    val backgroundColor: Int? = null,
    val snackbarLabel: Int,
    val buttonLabel: Int,
    val anchor: Any? = null,
    val onButtonClick: () -> Unit = {}
)
