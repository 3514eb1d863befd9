/*
 * Inflates the navigation drawer's header and binds the auth view model to it under the given
 * lifecycle owner, so the header follows the logged-in user. The drawer is passed as the parent
 * for layout params, but the view is not attached to it here.
 */
package de.gartania.share.mobile.utils

import android.content.Context
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.navigation.NavigationView
import de.gartania.share.base.viewmodel.AuthViewModel
import de.gartania.share.mobile.databinding.ShareNavigationDrawerHeaderBinding

/** Header of the navigation drawer: the logged-in user. */
class ShareNavigationDrawerHeader(
    context: Context,
    parent: NavigationView,
    lifecycleOwner: LifecycleOwner,
    authViewModel: AuthViewModel
) {
    val viewDataBinding: ShareNavigationDrawerHeaderBinding =
        ShareNavigationDrawerHeaderBinding.inflate(LayoutInflater.from(context), parent, false).also {
            it.authViewModel = authViewModel
            it.lifecycleOwner = lifecycleOwner
        }
}
