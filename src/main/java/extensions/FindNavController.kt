package extensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The navigation controller of [fragment] (another version's helper, declared nowhere; the old colour chooser's). */
fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
