// Stand-in for navigation-fragment-ktx's Fragment.findNavController extension (the served navigation-fragment 2.3.5 has only NavHostFragment.findNavController).
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

internal fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
