package app.ui.font

import androidx.compose.ui.text.font.FontWeight

/** Font weights of compiled holders (declared nowhere; written from `app/compose3/ComposeLambdaDispatcher`'s call). */
object FontWeights {
    /** A button label's weight: bold, as the app's other button labels (the name tells no other). */
    val label = FontWeight.Bold
}
