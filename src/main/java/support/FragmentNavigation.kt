package support

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** Navigation's `findNavController` under an R8 holder's name (declared nowhere; written from its caller). */
object FragmentNavigation {
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}
