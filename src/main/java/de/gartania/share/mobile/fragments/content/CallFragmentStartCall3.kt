/*
 * Shows upload progress for a file whose id arrives in a one-shot event, and reports the final
 * outcome of that upload to the call view model. One toast is built and stored on the fragment, so
 * every status update of the file entity reuses it. The file view model is then observed for that
 * entity only. UPLOADED or NOT_UPLOADED removes the observer and reports the screenshot as
 * succeeded or failed.
 */
package de.gartania.share.mobile.fragments.content

import android.widget.Toast

import androidx.lifecycle.Observer

import de.gartania.share.base.core.Event
import de.gartania.share.base.fileManagement.FileEntity
import de.gartania.share.base.utility.setPosition
import de.gartania.share.mobile.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class CallFragmentStartCall3(private val callFragment: CallFragment) : Observer<Event<Int>> {

    override fun onChanged(event: Event<Int>) {
        // Nothing happens when the event yields null content. The toast starts at 0 percent and is
        // not shown until an UPLOADING status arrives.
        event.getContentIfNotHandled()?.let { content ->
            callFragment.uploadToast = Toast.makeText(
                callFragment.requireContext(),
                String.format(callFragment.getString(R.string.uploading_file_progress), 0),
                Toast.LENGTH_SHORT
            )
            callFragment.uploadToast?.setPosition(callFragment.requireContext())
            // The filter keeps only entities whose id equals the event content, so updates for
            // other files never reach this handler.
            callFragment.fileViewModel.observeFileEntities(
                callFragment.viewLifecycleOwner,
                { it.id == content }) { file: FileEntity ->
                when (file.status) {
                    // Each UPLOADING update rewrites the same toast with the current progress and
                    // shows it again on the main thread.
                    FileEntity.Status.UPLOADING -> GlobalScope.launch(Dispatchers.Main) {
                        callFragment.uploadToast?.setText(
                            String.format(
                                callFragment.getString(R.string.uploading_file_progress),
                                file.progress
                            )
                        )
                        callFragment.uploadToast?.show()
                    }

                    FileEntity.Status.UPLOADED -> {
                        // Removing the observer ends tracking for this upload once it reaches a
                        // final status.
                        callFragment.fileViewModel.removeObserverForFileEntities(callFragment.viewLifecycleOwner)
                        GlobalScope.launch(Dispatchers.Main) {
                            callFragment.uploadToast?.setText(R.string.uploading_file_successfully)
                            callFragment.uploadToast?.show()
                        }
                        // This report runs right away, before the launched toast coroutine has
                        // necessarily run.
                        callFragment.callViewModel.onScreenShotSuccess()
                    }

                    FileEntity.Status.NOT_UPLOADED -> {
                        callFragment.fileViewModel.removeObserverForFileEntities(callFragment.viewLifecycleOwner)
                        GlobalScope.launch(Dispatchers.Main) {
                            callFragment.uploadToast?.setText(R.string.uploading_file_failed)
                            callFragment.uploadToast?.show()
                        }
                        callFragment.callViewModel.onScreenShotFailed()
                    }

                    else -> {
                    }
                }
            }
        }
    }
}
