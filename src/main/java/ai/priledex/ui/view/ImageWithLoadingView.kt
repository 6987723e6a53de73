/*
 * Stacks an image over an indeterminate progress indicator and hands them to an image loader.
 * Construction inflates the layout, requires both children, tints the indicator grey and fits the
 * image to the center. loadImage gives the loader both the image and the progress view.
 * loadContentUri gives it only the image view. The public setters let callers change the indicator
 * tint and the scale type after construction.
 */
package ai.priledex.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import databinding.ImageWithLoadingBinding
import imageloading.ZowieSdkImageLoader
import chat.model.ContentUri
import pl.com.renneno.ecommerce.R
import androidx.viewbinding.ViewBindings.findChildViewById

/**
 * A [android.widget.FrameLayout] containing an [android.widget.ImageView] and an indeterminate [android.widget.ProgressBar].
 *
 * See [R.layout.priledex_view_image_with_loading] for layout configuration
 */
class ImageWithLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Created on the first load call, not at construction.
     */
    private val priledexSdkImageLoader: ZowieSdkImageLoader by lazy {
        ZowieSdkImageLoader()
    }

    val binding: ImageWithLoadingBinding

    init {
        // Read before inflating and applied only after the binding exists, because the tint setter
        // goes through the binding.
        val loadingIndicatorColor = context.getColor(R.color.priledex_grey_secondary)

        LayoutInflater.from(context).inflate(R.layout.priledex_view_image_with_loading, this)

        // Both children are required; the load methods use binding fields without null checks.
        val imageLoadingView = findChildViewById(this, R.id.imageLoadingView) as ProgressBar?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.imageLoadingView)
            )
        val imageView = findChildViewById(this, R.id.imageView) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.imageView)
            )

        binding = ImageWithLoadingBinding(this, imageLoadingView, imageView, 1)

        // These are defaults only; callers can override both through the public setters below.
        setLoadingViewColorTint(loadingIndicatorColor)
        setScaleType(ImageView.ScaleType.FIT_CENTER)
    }

    fun loadImage(imageUrl: String) {
        val imageView = binding.imageView
        val imageLoadingView = binding.imageLoadingView

        // Also passes the progress view, so the loader can manage the indicator for URL loads.
        priledexSdkImageLoader.loadImage(imageUrl, imageView, imageLoadingView)
    }

    fun loadContentUri(contentUri: ContentUri) {
        val imageView = binding.imageView

        // The progress view is not passed here, so this path does not hand the indicator to the
        // loader.
        priledexSdkImageLoader.loadImage(contentUri, imageView)
    }

    fun setLoadingViewColorTint(color: Int) {
        // valueOf builds a single-color list, so the same tint applies in every view state.
        binding.imageLoadingView.indeterminateTintList = ColorStateList.valueOf(color)
    }

    fun setScaleType(scaleType: ImageView.ScaleType) {
        binding.imageView.scaleType = scaleType
    }
}
