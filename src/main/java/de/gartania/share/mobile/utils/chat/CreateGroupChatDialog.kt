/*
 * A full-screen dialog with a two-page pager: choosing participants, then editing the group's
 * details. Swiping is off, so pages change only through ChatsViewModel's current page position. A
 * dismiss event from the same view model closes the dialog. New page fragments are created on
 * every onCreateView.
 */
package de.gartania.share.mobile.utils.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import de.gartania.share.base.core.EventObserver
import de.gartania.share.base.viewmodel.ChatsViewModel
import de.gartania.share.mobile.R
import de.gartania.share.mobile.adapter.chat.CreateGroupChatPage
import de.gartania.share.mobile.adapter.chat.CreateGroupChatPagerAdapter
import de.gartania.share.mobile.databinding.DialogCreateGroupChatBinding
import de.gartania.share.mobile.fragments.content.CreateGroupChatAddParticipantsFragment
import de.gartania.share.mobile.fragments.content.CreateGroupChatEditDetailsFragment
import de.gartania.share.mobile.utils.mainContentViewModelProvider

/**
 * Two pages: pick the participants, then name the group chat. Next/back and create are in the binding.
 */
class CreateGroupChatDialog : DialogFragment() {
    private val chatsViewModel: ChatsViewModel by mainContentViewModelProvider()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogCreateGroupChatBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.chatsViewModel = chatsViewModel
        val adapter = CreateGroupChatPagerAdapter(this)
        // Pages are added in display order: position 0 is the participant page and position 1 the
        // details page.
        adapter.addPage(CreateGroupChatPage(ChatsViewModel.CreateGroupChatPageType.ADD_PARTICIPANTS, CreateGroupChatAddParticipantsFragment()))
        adapter.addPage(CreateGroupChatPage(ChatsViewModel.CreateGroupChatPageType.EDIT_DETAILS, CreateGroupChatEditDetailsFragment()))
        // Looked up by id in the inflated view, not through a binding field.
        val pager = binding.root.findViewById<ViewPager2>(R.id.vp_create_chat)
        // With swiping off, the user can reach the other page only through the view model's
        // position.
        pager.isUserInputEnabled = false
        // ChatsFragment shows this one instance again: pages saved at its last dismissal no longer exist
        pager.isSaveEnabled = false
        pager.adapter = adapter
        // ViewPager2 clamps the position to the range of existing pages, so any value maps to page
        // 0 or 1.
        chatsViewModel.currentCreateGroupChatPagePos.observe(viewLifecycleOwner, Observer { pager.currentItem = it })
        chatsViewModel.dismissCreateGroupChatDialogEvent.value?.getContentIfNotHandled() // sent while closed, not for this opening
        // The stale event was consumed just before this, so the observer reacts only to events
        // sent while this view exists.
        chatsViewModel.dismissCreateGroupChatDialogEvent.observe(viewLifecycleOwner, EventObserver { dismiss() })
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Set once the window exists, so the dialog fills the screen instead of wrapping its
        // content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
