package de.gartania.share.mobile.fragments.content

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import de.gartania.share.base.data.room.entity.UserEntity
import de.gartania.share.mobile.R
import de.gartania.share.mobile.adapter.GenericAdapter
import de.gartania.share.mobile.databinding.DialogListBinding
import de.gartania.share.mobile.utils.DialogListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows content as single-choice rows; tapping a row passes its text to callback and closes the
 * dialog.
 */
class ListDialog(
    val title: String = "",
    val content: List<String> = emptyList(),
    val preselected: String? = null,
    var callback: (String) -> Unit = {}
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made anew by the system (e.g. on rotation) without the caller's callback: close at once
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Assigned in onCreateDialog, which DialogFragment runs before onCreateView, so setupList can
     * already use it there.
     */
    lateinit var viewBinding: DialogListBinding

    fun deselectAll() {
        for (entry in viewBinding.llContainter.children) {
            if (entry is DialogListItem) {
                entry.toggleSelection(false)
            }
        }
    }

    /**
     * Returns the text of the last selected row in container order, or an empty string when none
     * is selected.
     */
    fun getSelection(): String {
        var result = ""
        for (entry in viewBinding.llContainter.children) {
            if (entry is DialogListItem) {
                if (entry.select) {
                    result = entry.text
                }
            }
        }
        return result
    }

    lateinit var participantAdapter: GenericAdapter<UserEntity>

    /** The wait started by the last tap on a row. */
    private var pending: Job? = null

    private fun setupObservers() {
    }

    private fun setupSelection() {
    }

    private fun setupList() {
        for (item in content) {
            // A row starts selected only when its text equals preselected; a null preselected
            // leaves every row unselected, and duplicate texts all match.
            val dialogListItem = DialogListItem(requireContext(), item, preselected == item).apply {
                setOnClickListener {
                    // Clearing every row first keeps at most one row selected.
                    deselectAll()
                    toggleSelection()
                    pending?.cancel()
                    pending = GlobalScope.launch(Dispatchers.IO) {
                        // Selection is read only after the 500 ms wait; a later tap within that
                        // window cancels this job, so its own decides the value passed on.
                        delay(500)
                        val selection = getSelection()
                        // callback and dismiss touch views and the fragment, so they run on the
                        // main thread; the user may have left the app by then.
                        launch(Dispatchers.Main) {
                            callback(selection)
                            dismissAllowingStateLoss()
                        }
                    }
                }
            }
            viewBinding.llContainter.addView(dialogListItem)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let {
            val builder = AlertDialog.Builder(it)
            val inflater = requireActivity().layoutInflater
            viewBinding = DialogListBinding.inflate(inflater)
            viewBinding.setTitle(title)
            builder.setView(viewBinding.root)
            builder.setNegativeButton(getString(R.string.cancel)
            ) { _, _ ->
                dialog?.cancel()
            }
            // Throws if the fragment is not attached to an activity.
            builder.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setupList()
        setupObservers()
        return viewBinding.root
    }


}
