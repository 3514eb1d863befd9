/*
 * Builds the three argument-free navigation actions that leave the login scanner: to contacts, to
 * the easy-mode menu and to manual login. Each one is an ActionOnlyNavDirections, so its Bundle is
 * empty.
 */
package de.gartania.share.mobile.fragments.content

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.gartania.share.mobile.R

class LoginScannerFragmentDirections private constructor() {
  companion object {
    fun actionLoginScannerFragmentToContactsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginScannerFragment_to_contactsFragment)

    fun actionLoginScannerFragmentToEasyModeMenuFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginScannerFragment_to_easyModeMenuFragment)

    fun actionLoginScannerFragmentToFragmentLoginManually(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginScannerFragment_to_fragment_login_manually)
  }
}
