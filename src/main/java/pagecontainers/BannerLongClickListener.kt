package pagecontainers

import android.view.View
import databinding.TextBannerSlimItemBinding

/**
 * A text banner's long press (declared nowhere; written from PageContainerTextBannerSlimAdapter, whose call names
 * nothing it does): the press is taken, so it does not end as the banner's click.
 */
class BannerLongClickListener(private val binding: TextBannerSlimItemBinding) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean = true
}
