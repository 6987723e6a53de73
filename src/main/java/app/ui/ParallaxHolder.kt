/*
 * Shows a parallax banner whose image loads through coil with a listener that receives this
 * holder. The root and the button both report the container to onButtonClick. updateParallax
 * shifts the image up by half the root's top offset, so a top of 240 px gives the image a
 * translationY of -120 as the row scrolls.
 */
package app.ui

import app.ui.pagecontainer.ParallaxBannerItem
import app.databinding.PageContainerBinding
import app.databinding.ParallaxBannerBinding
import app.ui.base.BaseViewHolder
import app.loading.ParallaxLoadListener
import coil3.load

class ParallaxHolder(private val binding: ParallaxBannerBinding) : BaseViewHolder(binding.root) {

    fun updateParallax() {
        val viewTop = binding.root.top / 2.0.toFloat()
        binding.image.translationY = -viewTop
    }

    fun bind(item: ParallaxBannerItem) {
        val container = item.container
        (binding as PageContainerBinding).pageContainer = container
        // Applies the pending data binding right away, so the new container is shown before the
        // image load starts.
        binding.executePendingBindings()

        binding.image.load(container.backgroundImage?.url) {
            listener(ParallaxLoadListener(this@ParallaxHolder))
        }

        binding.root.setOnClickListener {
            item.onButtonClick.invoke(container)
        }

        binding.button.setOnClickListener {
            item.onButtonClick.invoke(container)
        }
    }
}
