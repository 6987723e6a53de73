package app.ui

import android.view.View
import app.ui.pagecontainer.SquareBanner

/** The square banner's click (written from its caller): its image (0) and its button (1) both hand on the banner. */
class SquareBannerClickListener(private val info: SquareBanner, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) = info.onItemClick(info.container)
}
