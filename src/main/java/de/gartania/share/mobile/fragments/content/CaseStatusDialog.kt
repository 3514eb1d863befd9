/*
 * Shows a picker for three case statuses (open, in progress, closed) and hands the chosen
 * localized string to a callback. onCreateDialog inflates the binding, highlights the current
 * status, wires the row clicks and wraps the view in an AlertDialog with a cancel button.
 * currentStatus is the shared state: it is compared against string resources, so callers must pass
 * exactly one of those strings for a row to be marked. onCreateView reads the binding that
 * onCreateDialog created, which works because the androidx DialogFragment builds its dialog before
 * asking for the view.
 */
package de.gartania.share.mobile.fragments.content

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import de.gartania.share.base.data.room.entity.UserEntity
import de.gartania.share.mobile.R
import de.gartania.share.mobile.adapter.GenericAdapter
import de.gartania.share.mobile.databinding.DialogCaseStatusBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Both parameters have defaults, so a status of "" marks no row and the default callback does
 * nothing.
 */
class CaseStatusDialog(
    var currentStatus: String = "",
    var callBack: (state: String) -> Unit = {}
) : DialogFragment() {

    lateinit var participantAdapter: GenericAdapter<UserEntity>
    // Set in onCreateDialog, and read by every method that builds or updates the dialog, so none
    // of them may run before it.
    lateinit var viewBinding: DialogCaseStatusBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made anew by the system (e.g. on rotation) without the caller's callback: close at once
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setupList()
        setupObservers()
        // Returns the same root view that onCreateDialog already placed into the AlertDialog.
        return viewBinding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without an attached activity there is no context to build the dialog, so an
        // IllegalStateException is thrown.
        return activity?.let {
            val builder = AlertDialog.Builder(it)
            val inflater = requireActivity().layoutInflater
            viewBinding = DialogCaseStatusBinding.inflate(inflater)
            // Runs before any click so the status passed in is highlighted when the dialog first
            // appears.
            setupSelection()
            setupClicklistener()
            builder.setView(viewBinding.root)
                .setNegativeButton(getString(R.string.cancel)) { _, _ ->
                    getDialog()?.cancel()
                }.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }

    private fun setupList() {
    }

    private fun setupObservers() {

    }

    // Each status entry updates the selection, reports it and closes the dialog after a short delay
    private fun setupClicklistener() {
        viewBinding.tvOpen.setOnClickListener {
            currentStatus = getString(R.string.open)
            setupSelection()
            // The callback fires at once, before the dialog closes, so the caller gets the new
            // status even if the dialog is closed by other means during the delay.
            callBack(currentStatus)
            // The one-second pause on the main thread keeps the new highlight visible before
            // closing; dialog is read null-safely in case it is already gone.
            GlobalScope.launch(Dispatchers.Main) {
                delay(1000)
                dialog?.cancel()
            }
        }
        viewBinding.tvInProgress.setOnClickListener {
            currentStatus = getString(R.string.in_progress)
            setupSelection()
            callBack(currentStatus)
            GlobalScope.launch(Dispatchers.Main) {
                delay(1000)
                dialog?.cancel()
            }
        }
        viewBinding.tvClosed.setOnClickListener {
            currentStatus = getString(R.string.closed)
            setupSelection()
            callBack(currentStatus)
            GlobalScope.launch(Dispatchers.Main) {
                delay(1000)
                dialog?.cancel()
            }
        }
    }

    // Shows the check icon and the accent text color only on the row matching currentStatus and
    // resets the other two rows to hidden and black. For example, with currentStatus equal to the
    // in_progress string, ivInProgress becomes visible and tvInProgress turns accent while the
    // open and closed rows turn black.
    private fun setupSelection() {
        // There is no else branch: a status matching none of the three strings leaves every row
        // exactly as the layout or the last call set it.
        when {
            currentStatus == getString(R.string.open) -> {
                viewBinding.ivOpen.visibility = View.VISIBLE
                viewBinding.ivInProgress.visibility = View.GONE
                viewBinding.ivClosed.visibility = View.GONE
                viewBinding.tvOpen.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.shareColorAccent)
                )
                viewBinding.tvInProgress.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.black)
                )
                viewBinding.tvClosed.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.black)
                )
            }
            currentStatus == getString(R.string.in_progress) -> {
                viewBinding.ivOpen.visibility = View.GONE
                viewBinding.ivInProgress.visibility = View.VISIBLE
                viewBinding.ivClosed.visibility = View.GONE
                viewBinding.tvOpen.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.black)
                )
                viewBinding.tvInProgress.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.shareColorAccent)
                )
                viewBinding.tvClosed.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.black)
                )
            }
            currentStatus == getString(R.string.closed) -> {
                viewBinding.ivOpen.visibility = View.GONE
                viewBinding.ivInProgress.visibility = View.GONE
                viewBinding.ivClosed.visibility = View.VISIBLE
                viewBinding.tvOpen.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.black)
                )
                viewBinding.tvInProgress.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.black)
                )
                viewBinding.tvClosed.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.shareColorAccent)
                )
            }
        }
    }
}
