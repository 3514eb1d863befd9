/*
 * A full-screen dialog that walks through four pages to create a case and passes the created case
 * to onCaseCreated. The pages sit in a ViewPager2 with swiping turned off, so Back and Next are
 * the only way between them, and Next on the last page calls createCase. The dialog gets
 * CreateCaseViewModel through fragmentViewModelProvider, and the pages get it through
 * parentFragmentViewModelProvider. Their input meets in that model before the create call. Only
 * the success event closes the dialog. The exit button first asks for confirmation and then drops
 * the input without calling the callback.
 */
package de.gartania.share.mobile.fragments.content

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import de.gartania.share.base.core.EventObserver
import de.gartania.share.base.data.room.entity.CaseEntity
import de.gartania.share.base.viewmodel.CasesViewModel
import de.gartania.share.base.viewmodel.CreateCaseViewModel
import de.gartania.share.mobile.R
import de.gartania.share.mobile.adapter.GenericPagerAdapter
import de.gartania.share.mobile.databinding.DialogCancelCreateCaseBinding
import de.gartania.share.mobile.databinding.DialogCreateCaseBinding
import de.gartania.share.mobile.utils.fragmentViewModelProvider
import de.gartania.share.mobile.utils.mainContentViewModelProvider

/**
 * New case in four pages (details, assignee, participants, products); the last "next" creates it.
 */
class CreateCaseDialog(private val onCaseCreated: (CaseEntity) -> Unit = {}) : DialogFragment() {
    private val casesViewModel: CasesViewModel by mainContentViewModelProvider()
    private val createCaseViewModel: CreateCaseViewModel by fragmentViewModelProvider()
    // Assigned in onCreateView and read by showPage, so showPage must not run before the view is
    // created.
    private lateinit var binding: DialogCreateCaseBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogCreateCaseBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.casesViewModel = casesViewModel
        binding.tvTitle.setText(R.string.new_case)
        binding.tvTitle.isEnabled = false
        val adapter = GenericPagerAdapter(this)
        adapter.addFragment(CreateCaseDetailsFragment())
        adapter.addFragment(CreateCaseAssigneeFragment())
        adapter.addFragment(CreateCaseParticipantsFragment())
        adapter.addFragment(CreateCaseProductFragment())
        val pager = binding.root.findViewById<ViewPager2>(R.id.vp_create_case)
        // Without this, a swipe could change pages past the Back and Next handling below.
        pager.isUserInputEnabled = false
        pager.adapter = adapter
        // Keeps the dots and buttons in step with every page change, whatever caused it.
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = showPage(position, adapter.itemCount)
        })
        // Draws the state for page 0 right away instead of waiting for a page change.
        showPage(0, adapter.itemCount)
        binding.tvBack.setOnClickListener { if (pager.currentItem > 0) pager.currentItem = pager.currentItem - 1 }
        binding.tvNext.setOnClickListener {
            // With four pages the last index is 3. Next moves forward on pages 0 to 2 and calls
            // createCase on page 3. The dialog stays open until the success event below.
            if (pager.currentItem < adapter.itemCount - 1) pager.currentItem = pager.currentItem + 1
            else createCaseViewModel.createCase()
        }
        binding.ibExitDialog.setOnClickListener { confirmCancel() }
        createCaseViewModel.onCaseCreateSuccessEvent.observe(viewLifecycleOwner, EventObserver { case ->
            onCaseCreated(case)
            dismiss()
        })
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun showPage(position: Int, count: Int) {
        // These four dots stand for the four pages added above, so the list has to change along
        // with them. The dot whose index equals the page gets the accent colour, and the rest turn
        // grey.
        listOf(binding.vP1, binding.vP2, binding.vP3, binding.vP4).forEachIndexed { index, dot ->
            dot.setBackgroundColor(ContextCompat.getColor(requireContext(), if (index == position) R.color.shareColorAccent else R.color.medium_gray))
        }
        // INVISIBLE rather than GONE keeps Back's space in the layout, so the other views don't
        // shift on page 0.
        binding.tvBack.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
        // The last page labels Next as confirm, because there it creates the case instead of
        // moving on.
        binding.tvNext.setText(if (position == count - 1) R.string.confirm else R.string.next)
    }

    private fun confirmCancel() {
        val cancelBinding = DialogCancelCreateCaseBinding.inflate(layoutInflater)
        // show() returns the dialog it builds, which lets the buttons in the custom layout dismiss
        // it.
        val confirm = AlertDialog.Builder(requireContext()).setView(cancelBinding.root).show()
        cancelBinding.tvNegButton.setOnClickListener { confirm.dismiss() }
        // Confirming closes both the prompt and the wizard. Whatever was entered is dropped, and
        // onCaseCreated isn't called.
        cancelBinding.tvPosButton.setOnClickListener {
            confirm.dismiss()
            dismiss()
        }
    }
}
