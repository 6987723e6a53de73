/*
 * Holds a shared composable lambda instance and builds generic cart error actions, turning the
 * toolbar flag into its opposite for back mode.
 */
package app.cart2

import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.ScreenLambda

object CartErrorSingletons {
    val errorComposable = composableLambdaInstance(-1597151655, false, ScreenLambda(14))

    /**
     * With the default changeToolbarTitle = true the action gets isBackMode = false; passing false
     * gives isBackMode = true.
     */
    fun createGenericError(
        errorMessage: String,
        changeToolbarTitle: Boolean = true,
    ) = ActionToCartGenericError(
        errorMessage = errorMessage,
        isBackMode = !changeToolbarTitle,
    )
}
