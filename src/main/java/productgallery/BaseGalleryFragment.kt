package productgallery

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import pl.com.renneno.ecommerce.R

/** Base of GalleryFragment: shows fragment_gallery and holds its views in [binding] while the view lives. */
abstract class BaseGalleryFragment : Fragment(R.layout.fragment_gallery) {

    lateinit var binding: FragmentGalleryBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentGalleryBinding(view)
    }
}

/** The gallery's views: the pages, their tabs as page indicators, the close button. */
class FragmentGalleryBinding(val root: View) {
    val viewPager: ViewPager2 = root.findViewById<ViewPager2>(R.id.view_pager)!!
    val tabLayout: TabLayout = root.findViewById<TabLayout>(R.id.tab_layout)!!
    val closeButton: ImageButton = root.findViewById<ImageButton>(R.id.close_button)!!
}
