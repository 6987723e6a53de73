package databinding

import android.view.View
import android.widget.ProgressBar

/** ImageWithLoadingView's views (priledex_view_image_with_loading); [kind] is the view kind the call site passes. */
class ImageWithLoadingBinding(val root: View, val imageLoadingView: ProgressBar, val imageView: android.widget.ImageView, val kind: Int)
