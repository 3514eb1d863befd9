/*
 * Shows the user's chat groups and lets them open a chat, view its participants, or delete or
 * leave it. onCreate can jump straight into a chat named by the navigation argument. onCreateView
 * inflates the binding, subscribes to the chats view model's events, starts its websocket
 * listeners and wires the group list adapter to the recycler view. A long press on a row opens a
 * menu whose entries depend on the group's flags and the user's ownership. Delete and leave both
 * go through a confirmation dialog before the view model is called.
 */
package de.gartania.share.mobile.fragments.content

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import de.gartania.share.base.core.BaseFragment
import de.gartania.share.base.core.EventObserver
import de.gartania.share.base.data.room.entity.ChatGroupEntity
import de.gartania.share.base.utility.setPosition
import de.gartania.share.base.viewmodel.ChatsViewModel
import de.gartania.share.base.viewmodel.ContactViewModel
import de.gartania.share.base.viewmodel.ListViewModel
import de.gartania.share.base.viewmodel.MobileMenuViewModel
import de.gartania.share.mobile.MainActivity
import de.gartania.share.mobile.R
import de.gartania.share.mobile.adapter.ChatGroupListConfiguration
import de.gartania.share.mobile.adapter.GenericAdapter
import de.gartania.share.mobile.databinding.FragmentChatsBinding
import de.gartania.share.mobile.utils.mainActivityViewModelProvider
import de.gartania.share.mobile.utils.mainContentViewModelProvider
import de.gartania.share.mobile.utils.mainNavController
import de.gartania.share.mobile.utils.viewModelProvider
import de.gartania.share.mobile.utils.chat.CreateDirectChatDialog
import de.gartania.share.mobile.utils.chat.CreateGroupChatDialog

class ChatsFragment : BaseFragment() {

    private val args by navArgs<ChatsFragmentArgs>()
    /**
     * Assigned in onCreateView; onActivityCreated and setChatGroupList read it, so both rely on
     * the view having been created first.
     */
    private lateinit var viewDataBinding: FragmentChatsBinding
    private val chatsViewModel: ChatsViewModel by mainContentViewModelProvider()
    private val contactViewModel: ContactViewModel by mainContentViewModelProvider()
    private val menuViewModel: MobileMenuViewModel by mainActivityViewModelProvider()
    private val listViewModel: ListViewModel by viewModelProvider()
    /**
     * Both dialog instances are created once per fragment and shown again each time their event
     * fires.
     */
    private val createDirectChatDialog = CreateDirectChatDialog()
    private val createGroupChatDialog = CreateGroupChatDialog()
    /**
     * Null until setChatGroupList runs, so the unread-count observer uses a safe call and skips
     * redraws before the list is set up.
     */
    private var groupChatsAdapter: GenericAdapter<ChatGroupEntity>? = null

    /**
     * Adapts a Kotlin lambda to the dialog listener interface, ignoring which dialog and button
     * fired.
     */
    private class PositiveDialogClickListener(private val onClick: () -> Unit) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            onClick.invoke()
        }
    }

    /**
     * One stateless instance is shared by every alert dialog's cancel button.
     */
    private object NegativeDialogClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.cancel()
        }
    }

    /**
     * Holds the fragment so the confirm action can reach its private chatsViewModel when the
     * positive button is pressed.
     */
    private class LeaveChatConfirmAction(private val fragment: ChatsFragment, private val chatId: Int) : Function0<Unit> {
        override fun invoke() {
            fragment.chatsViewModel.leaveChat(chatId)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A chat id of -1 means no chat should be opened directly
        if (args.chatId != -1) {
            // Runs before any view exists; navigateToChat only touches the view model and the nav
            // controller, so it does not need the binding.
            navigateToChat(args.chatId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewDataBinding = FragmentChatsBinding.inflate(inflater, container, false)
        viewDataBinding.chatsViewModel = chatsViewModel
        observeLiveData()
        // Both listeners get the view lifecycle's coroutine scope, which is cancelled when the
        // view is destroyed, so they only live as long as the view does.
        chatsViewModel.setChatMessageWebSocketListener(viewLifecycleOwner.lifecycleScope)
        chatsViewModel.setChatGroupWebSocketListener(viewLifecycleOwner.lifecycleScope)
        // Also called from onInitListViews; each call builds a fresh adapter and replaces the
        // field.
        setChatGroupList()
        // Set the action bar title
        val actionBar = (requireActivity() as MainActivity).supportActionBar
        actionBar?.setTitle(getString(R.string.chats))
        return viewDataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onInitListViews() {
        super.onInitListViews()
        setChatGroupList()
    }

    override fun onResume() {
        super.onResume()
        menuViewModel.setMenuVisible(true, true)
        // A changed count reaches the unreadMessagesCounter observer, which redraws the list rows.
        chatsViewModel.updateUnreadMessageCount()
    }

    override fun onUpdateListViews() {
        super.onUpdateListViews()
        // Refreshes the existing list's data, unlike onInitListViews, which rebuilds the adapter.
        chatsViewModel.groupChatsListViewModel.refresh()
    }

    private fun dismissAllDialog() {
        chatsViewModel.dismissCreateDirectChatDialog()
        chatsViewModel.dismissCreateGroupChatDialog()
    }

    private fun navigateToChat(chatId: Int) {
        // Closes both create-chat dialogs through the view model so neither is left open behind
        // the chat screen.
        dismissAllDialog()
        mainNavController().navigate(
            ChatsFragmentDirections.actionChatsFragmentToChatNavigationGraph(chatId)
        )
    }

    private fun navigateToChatParticipants(chatId: Int) {
        mainNavController().navigate(
            ChatsFragmentDirections.actionChatsFragmentToChatParticipantFragment(chatId)
        )
    }

    private fun observeLiveData() {
        chatsViewModel.unreadMessagesCounter.observe(
            viewLifecycleOwner,
            Observer<Map<Int, Int>> {
                // The map's contents are not read here; any change redraws every row, since any
                // chat's count may have moved.
                groupChatsAdapter?.notifyDataSetChanged()
            }
        )
        chatsViewModel.showCreateDirectChatDialogEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                // Both create-chat events run the same floating-button handler first, then show
                // their own dialog under a separate fragment-manager tag.
                chatsViewModel.onClickExpendingCreateChatFloatingButtons()
                createDirectChatDialog.show(parentFragmentManager, "createDirectChatDialog")
            }
        )
        chatsViewModel.showCreateGroupChatDialogEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                chatsViewModel.onClickExpendingCreateChatFloatingButtons()
                createGroupChatDialog.show(parentFragmentManager, "showCreateGroupChatDialog")
            }
        )
        chatsViewModel.navigateToChatGroupEvent.observe(viewLifecycleOwner,
            EventObserver {
                // The event carries the whole group entity, but only its id is passed to
                // navigation.
                navigateToChat(it.id)
            }
        )
        chatsViewModel.deleteChatGroupSuccessEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                // The deleted group's formatted name is filled into the message, and the toast is
                // positioned before it is shown.
                val populationNotificationToast =
                    Toast.makeText(
                        requireContext(),
                        getString(
                            R.string.chat_deleted_message,
                            it.formattedChatName
                        ),
                        Toast.LENGTH_LONG
                    ).also { toast ->
                        toast.setPosition(requireContext(), true)
                    }
                populationNotificationToast.show()
            }
        )
    }

    private fun setChatGroupList() {
        // Row click opens the chat. Long press opens the edit menu and returns true so the press
        // counts as handled. The third callback does nothing.
        groupChatsAdapter = GenericAdapter(
            listOf(chatsViewModel, contactViewModel),
            ChatGroupListConfiguration(),
            viewLifecycleOwner,
            { navigateToChat(it.id) },
            {
                showEditChatGroupDialog(it)
                true
            }, {}
        )

        viewDataBinding.rvGroupChats
            .setLifecycleOwner(viewLifecycleOwner)
            .setNoListText(getString(R.string.no_group_chats))
            .setListViewModel(listViewModel)
            .setRecyclerListViewModel(chatsViewModel.groupChatsListViewModel, groupChatsAdapter!!)
        // Registered again on every setChatGroupList call, pointing at this fragment.
        chatsViewModel.setUpdateCallback(ChatGroupListUpdateCallback(fragment = this))
    }

    private fun showAlertDialog(
        title: String,
        message: String,
        positiveButtonText: String,
        onPositive: () -> Unit
    ) {
        val alertDialog: AlertDialog = AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(
                positiveButtonText,
                PositiveDialogClickListener(onPositive)
            )
            .setNegativeButton(
                R.string.cancel,
                NegativeDialogClickListener
            )
            .create()
        // The positive button is recoloured only after show(), once the dialog's buttons exist.
        alertDialog.show()

        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
            androidx.core.content.ContextCompat.getColor(
                requireContext(),
                R.color.abort_subtle_color
            )
        )
    }

    private fun showDeleteChatAlertDialog(entity: ChatGroupEntity) {
        // For example, if delete_chat is "Delete chat", the title becomes "Delete chat?".
        val title = getString(R.string.delete_chat) + "?"
        val message = getString(R.string.confirm_delete_chat)
        val positiveButtonText = getString(R.string.delete_chat)
        showAlertDialog(title, message, positiveButtonText) {
            chatsViewModel.deleteChatGroup(entity)
        }
    }

    private fun showEditChatGroupDialog(group: ChatGroupEntity) {
        val chatParticipantMenuName = getString(R.string.open_participant_list)
        val deleteChatGroupMenuName = getString(R.string.delete_chat)
        val leaveChatGroupMenuName = getString(R.string.leave_chat)

        val alertItems = mutableListOf<String>()
        alertItems.add(chatParticipantMenuName)

        // Comparing with false also excludes a null flag. A direct chat, or a group the user is
        // not a participant of, gets only the participant entry. A group the user owns adds
        // delete, and one they merely participate in adds leave. Example: non-direct,
        // isParticipant true, not owner gives [participants, leave].
        if (group.isDirect == false) {
            group.let {
                if (it.isParticipant == true) {
                    if (chatsViewModel.isOwnerOfChatGroup(group)) {
                        alertItems.add(deleteChatGroupMenuName)
                    } else {
                        alertItems.add(leaveChatGroupMenuName)
                    }
                }
            }
        }

        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext()).setTitle(group.formattedChatName)
        builder.setItems(alertItems.toTypedArray()) { _, which ->
            val item = alertItems[which]
            when (item) {
                deleteChatGroupMenuName -> {
                    showDeleteChatAlertDialog(group)
                }
                leaveChatGroupMenuName -> {
                    showLeaveChatAlertDialog(group.id)
                }
                chatParticipantMenuName -> {
                    navigateToChatParticipants(group.id)
                }
            }
        }
        builder.create().show()
    }

    private fun showLeaveChatAlertDialog(chatId: Int) {
        val title = getString(R.string.leave_chat) + "?"
        val message = getString(R.string.confirm_leave_chat)
        val positiveButtonText = getString(R.string.leave_chat)
        // Behaves like the delete path, but passes a LeaveChatConfirmAction instead of a lambda,
        // so leaveChat receives this chat's id.
        showAlertDialog(title, message, positiveButtonText, LeaveChatConfirmAction(this, chatId))
    }
}
