/*
 * Forwards a possibly null bitmap to the call view model's screenshot handler, with the current
 * case id, which is null when no case entity is set.
 */
package de.gartania.share.mobile.fragments.content

import android.graphics.Bitmap

internal class CallFragmentStartCall411(private val callFragment: CallFragment) : (Bitmap?) -> Unit {

    override fun invoke(bitmap: Bitmap?) {
        callFragment.callViewModel.onScreenShot(
            bitmap,
            callFragment.casesViewModel.caseEntity.value?.id
        )
    }
}
