package productgallery

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil3.load

/** The gallery's pages: one picture (by its address) a page; a tap hands the pictures and the page tapped. */
class GalleryAdapter : RecyclerView.Adapter<GalleryAdapter.ImageHolder>() {

    val listElements = mutableListOf<String>()

    /** The product's videos, passed along to the fullscreen screen (they are no pages here). */
    var videoList: List<String> = emptyList()

    /** Players of video pages by position (released by the fragment with its view). */
    val players = mutableMapOf<Int, Any>()

    var onImageClickListener: (images: List<String>, position: Int) -> Unit = { _, _ -> }

    fun appendElements(elements: List<String>) {
        val start = listElements.size
        listElements.addAll(elements)
        notifyItemRangeInserted(start, elements.size)
    }

    override fun getItemCount() = listElements.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ImageHolder(ImageView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        scaleType = ImageView.ScaleType.FIT_CENTER
    })

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        holder.image.load(listElements[position])
        holder.image.setOnClickListener { onImageClickListener(listElements, holder.bindingAdapterPosition) }
    }

    class ImageHolder(val image: ImageView) : RecyclerView.ViewHolder(image)
}
