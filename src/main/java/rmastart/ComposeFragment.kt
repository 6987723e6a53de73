package rmastart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

/** Base of the older return start (declared nowhere; written from its subclass's calls): its page is [FragmentContent]; it has no view model. */
abstract class ComposeFragment : Fragment() {

    @Composable
    abstract fun FragmentContent()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply { setContent { FragmentContent() } }
}
