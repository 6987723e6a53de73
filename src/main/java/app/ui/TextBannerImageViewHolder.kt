/*
 * Binds a TextBannerImageItem's page container through data binding and applies it immediately. It
 * then gives the image and the button their own ElementClickListener, both tied to the same item
 * but with kinds 0 and 1.
 */
package app.ui

import android.text.method.LinkMovementMethod
import app.databinding.PageContainerItemBinding
import app.ui.pagecontainer.TextBannerImageItem
import app.ui.base.BaseViewHolder

class TextBannerImageViewHolder(
    val binding: PageContainerItemBinding
) : BaseViewHolder(binding.root) {

    init {

        // The movement method is set once when the holder is created, so links in the title text
        // stay tappable across rebinds.
        binding.titleView.movementMethod = LinkMovementMethod()
    }


    fun bind(item: TextBannerImageItem) {

        val pageContainer = item.container

        binding.setPageContainer(pageContainer)
        binding.executePendingBindings()

        binding.imageView.setOnClickListener(ElementClickListener(item, 0))
        binding.button.setOnClickListener(ElementClickListener(item, 1))

    }
}
