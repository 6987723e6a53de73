package welbenix

import androidx.compose.runtime.Composable
import clothesmachinecoupon.WelbeNixErrorContent

/** The other version's WelbeNix error content (declared nowhere; written from its caller): the account version's. */
@Composable
fun ErrorContent(onClose: () -> Unit, onButtonClick: () -> Unit) = WelbeNixErrorContent(onClose, onButtonClick)
