package app.ui.color

import theme.AppColors

/** Named colours of compiled holders (declared nowhere; written from `app/compose3/ComposeLambdaDispatcher`'s call). */
object ColorValue {
    /** A destructive action's colour (deleting the account): the app's error red. */
    val destructive get() = AppColors.errorRed
}
