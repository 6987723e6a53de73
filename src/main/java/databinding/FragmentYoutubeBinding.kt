/*
 * Finds the player view by id, failing at construction if it is missing, and tags the root with
 * this binding. The player is driven through youtubePlayer, since every binding hook does nothing.
 */
package databinding

import android.view.View
import app.binding.BindingBase
import app.binding.BindingComponent
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import pl.com.renneno.ecommerce.R

/** Binding of fragment_youtube: the YouTube player view, which binds no variables. */
class FragmentYoutubeBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val youtubePlayer: YouTubePlayerView = root.findViewById<YouTubePlayerView>(R.id.youtube_player)!!

    /**
     * Asks for no rebind, since there is no state to reapply.
     */
    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {}

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
