/*
 * Small dialog fragments that each hand their result to a callback given in the constructor. There
 * is a single-choice participant picker, an e-mail prompt that checks its input, a full-screen
 * searchable list of cases for a call, and date and time pickers. None of them returns a value.
 * Each reports through its lambda and then closes, except where input is rejected.
 */
package de.gartania.share.mobile.fragments.content

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import de.gartania.share.base.data.room.entity.CaseEntity
import de.gartania.share.base.data.room.entity.UserEntity
import de.gartania.share.base.utility.isEmailAddress
import de.gartania.share.base.viewmodel.CasesViewModel
import de.gartania.share.base.viewmodel.ListViewModel
import de.gartania.share.mobile.R
import de.gartania.share.mobile.adapter.GenericAdapter
import de.gartania.share.mobile.adapter.SmallCaseListConfiguration
import de.gartania.share.mobile.databinding.AddGuestDialogBinding
import de.gartania.share.mobile.databinding.AssignCallToExistingCaseDialogBinding
import de.gartania.share.mobile.databinding.SelectFromCaseParticipantsDialogBinding
import de.gartania.share.mobile.utils.mainContentViewModelProvider
import de.gartania.share.mobile.utils.viewModelProvider
import org.threeten.bp.LocalTime
import org.threeten.bp.ZonedDateTime

/**
 * Single choice among the case's participants (or nobody); the choice goes to callback as a list of at most one user.
 */
class SelectFromCaseParticipantsDialog(
    private val case: CaseEntity? = null,
    private val currentAssignee: UserEntity? = null,
    private val callback: (List<UserEntity>) -> Unit = {}
) : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SelectFromCaseParticipantsDialogBinding.inflate(inflater, container, false)
        // A null case or a case with no participants gives an empty list, so the only row shown is
        // the no-assignee row.
        val users = case?.participants?.map { it.user } ?: emptyList()
        // Row 0 is always the no-assignee entry, so row i (i > 0) shows users[i - 1].
        val names = listOf(getString(R.string.no_assignee_selected)) + users.map { it.usernameForList }
        // indexOfFirst gives -1 when no participant matches, so the +1 turns that into row 0. If
        // the assignee is the participant at index 2, row 3 is checked.
        val checked = users.indexOfFirst { it.id == currentAssignee?.id } + 1
        binding.rvParticipants.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = names.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_single_choice, parent, false)
            ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // The cast holds because onCreateViewHolder inflates
                // simple_list_item_single_choice, whose root view is a CheckedTextView.
                val item = holder.itemView as CheckedTextView
                item.text = names[position]
                // The check mark is fixed when the dialog is built. A tap doesn't move it, because
                // the dialog reports the choice and closes at once.
                item.isChecked = position == checked
                item.setOnClickListener {
                    // Row 0 reports an empty list, which clears the assignment. Any other row
                    // undoes the one-row shift, so row 3 reports users[2].
                    callback(if (position == 0) emptyList() else listOf(users[position - 1]))
                    dismiss()
                }
            }
        }
        return binding.root
    }
}

/** E-mail of a guest to invite; OK only closes with a valid address. */
class AddGuestDialog(private val onAdd: (String) -> Unit = {}) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = AddGuestDialogBinding.inflate(LayoutInflater.from(requireContext()))
        binding.tvTitle.setText(R.string.add_guest)
        // The positive button gets no listener here, because AlertDialog's own handler would
        // dismiss the dialog even for an invalid address.
        val dialog = AlertDialog.Builder(requireContext()).setView(binding.root)
            .setPositiveButton(R.string.add, null)
            .setNegativeButton(R.string.cancel, null)
            .create()
        // getButton can only return the button once the dialog is shown, so the listener that
        // replaces the default one is attached on show.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                // Null text becomes "", and trimming keeps spaces around the address from failing
                // the check or reaching onAdd.
                val email = binding.etGuestEmail.text?.toString()?.trim() ?: ""
                if (isEmailAddress(email)) {
                    onAdd(email)
                    dialog.dismiss()
                } else {
                    // An invalid address keeps the dialog open and shows the error under the input
                    // field instead.
                    binding.tilGuestEmail.error = getString(R.string.request_new_password_dialog_email_error_msg)
                }
            }
        }
        return dialog
    }
}

/** Searchable list of the cases a call can be attached to. */
class AssignCallToExistingCaseDialog(
    private val callId: Int = -1,
    private val onCaseSelected: (CaseEntity) -> Unit = {}
) : DialogFragment() {
    private val casesViewModel: CasesViewModel by mainContentViewModelProvider()
    private val listViewModel: ListViewModel by viewModelProvider()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AssignCallToExistingCaseDialogBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.casesViewModel = casesViewModel
        // The assignable list is built for this call before the adapter is bound below. Without a
        // callId the default -1 is passed.
        casesViewModel.initAssignableCasesList(callId)
        // Every non-null value of the search query LiveData is forwarded to updateSearchQuery. A
        // null value is ignored.
        casesViewModel.searchQueryAssignableCaseToCall.observe(viewLifecycleOwner, Observer { query ->
            query?.let { casesViewModel.updateSearchQuery(it) }
        })
        // Only the item-click lambda is used here: it hands the chosen case to onCaseSelected and
        // then closes the dialog.
        val adapter = GenericAdapter(listOf(casesViewModel), SmallCaseListConfiguration(), viewLifecycleOwner,
            { case: CaseEntity ->
                onCaseSelected(case)
                dismiss()
            }, null, {})
        binding.rvCases.setLifecycleOwner(viewLifecycleOwner)
        binding.rvCases.setListViewModel(listViewModel)
        binding.rvCases.setNoListText(getString(R.string.no_cases))
        // The list view gets its lifecycle owner, list model and empty text first, and then the
        // data source and adapter.
        binding.rvCases.setRecyclerListViewModel(casesViewModel.assignablecasesListViewModel, adapter)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window is stretched to fill the screen. This is done in onStart, when the dialog's
        // window exists, so it replaces the default wrap-content size.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}

/** Date picker; the picked day keeps the current time of day. */
class DatePickerFragment(private val onDateSet: (ZonedDateTime) -> Unit = {}) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This moment is captured once, so the result keeps the current time of day and zone.
        val now = ZonedDateTime.now()
        // DatePickerDialog months are 0-based, hence the -1 here and the +1 in the callback. The
        // order matters: if today is Jan 31 and Feb 15 is picked, withMonth(2) first clamps the
        // day to Feb 28 or 29, and then withDayOfMonth(15) sets the picked day.
        return DatePickerDialog(requireContext(), { _, year, month, day ->
            onDateSet(now.withYear(year).withMonth(month + 1).withDayOfMonth(day))
        }, now.year, now.monthValue - 1, now.dayOfMonth)
    }
}

/** 24-hour time picker. */
class TimePickerFragment(private val onTimeSet: (LocalTime) -> Unit = {}) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val now = LocalTime.now()
        // The picker starts at the current hour and minute and uses the 24-hour view (true).
        // LocalTime.of(hour, minute) gives zero seconds.
        return TimePickerDialog(requireContext(), { _, hour, minute -> onTimeSet(LocalTime.of(hour, minute)) }, now.hour, now.minute, true)
    }
}
