// Stand-in for navigation-fragment-ktx's Fragment.findNavController (the ktx artifact is not served); it hands on
// to NavHostFragment.findNavController of the served navigation-fragment.
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

internal fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
