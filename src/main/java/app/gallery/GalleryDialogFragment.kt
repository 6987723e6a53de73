/*
 * Shows a single image from a URL in a full-screen dialog, with its loading view tinted
 * priledex_white, and dismisses it when the root view is tapped. The style is set in onCreate, and
 * the window is stretched in onStart. The binding exists only between onCreateView and
 * onDestroyView.
 */
package app.gallery

import ai.priledex.message.ImageUrlProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.fragment.app.DialogFragment
import databinding.ZowieDialogFragmentGalleryBinding
import pl.com.renneno.ecommerce.R

class GalleryDialogFragment : DialogFragment() {

    /**
     * Nullable so the view hierarchy can be released in onDestroyView; the !! uses in
     * onViewCreated depend on onCreateView having set it.
     */
    private var binding: ZowieDialogFragmentGalleryBinding? = null

    // URL of the image to show, resolved once on first access
    private val imageUrl: String? by lazy(ImageUrlProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.PriledexFullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.priledex_dialog_fragment_gallery, container, false)
            .apply { binding = ZowieDialogFragmentGalleryBinding.bind(this) }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, after the dialog and its window exist; the ?. calls skip it when there
        // is no dialog.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val loadingViewColor = requireContext().getColor(R.color.priledex_white)
        // When no URL resolves, nothing loads and the tint is not applied, but tapping still
        // dismisses.
        imageUrl?.let { url ->
            binding!!.imageViewWithLoadingView.apply {
                loadImage(url)
                setLoadingViewColorTint(loadingViewColor)
            }
        }

        binding!!.root.setOnClickListener { dismiss() }
    }
}
