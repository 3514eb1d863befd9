/*
 * Dismisses the dialog and then makes the fragment leave the call, whatever button index arrives
 * in which.
 */
package de.gartania.share.mobile.fragments.content

import android.content.DialogInterface

internal class CallFragmentStartCall9OnClickListener(
    private val callFragment: CallFragment,
    private val firstFullName: String
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        callFragment.leaveCall()
    }
}
