package app.ui.model

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

/** A button's content that draws nothing (declared nowhere; written from `app/deliverypoints/ScreenContentLambda`'s product buttons). */
object EmptyActionHandler : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {}
}
