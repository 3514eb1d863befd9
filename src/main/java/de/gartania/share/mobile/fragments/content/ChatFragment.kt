/*
 * Shows one chat group, picked by the chatId navigation argument, as a reversed message list with
 * a toolbar title and a chat options menu. onCreateView inflates the binding, subscribes to the
 * view models' LiveData and events, and starts loading the group and its messages.
 * onActivityCreated then attaches the web socket listeners and creates the file picker, language
 * selection and message popup dialogs, so these stay null until then. onResume and onPause put up
 * and take down the toolbar menu and the mark-as-viewed callback, and onDestroy closes the dialogs
 * and clears the group's messages from the database through ChatsViewModel.
 */
package de.gartania.share.mobile.fragments.content

import android.app.AlertDialog
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import de.gartania.share.base.core.BaseFragment
import de.gartania.share.base.core.EventObserver
import de.gartania.share.base.data.room.entity.ChatGroupEntity
import de.gartania.share.base.data.room.entity.ContentType
import de.gartania.share.base.fileManagement.FileEntity
import de.gartania.share.base.fileManagement.FileViewModel
import de.gartania.share.base.utility.isOfficeFile
import de.gartania.share.base.utility.setPosition
import de.gartania.share.base.viewmodel.ChatsViewModel
import de.gartania.share.base.viewmodel.ListViewModel
import de.gartania.share.base.viewmodel.MobileMenuViewModel
import de.gartania.share.mobile.MainActivity
import de.gartania.share.mobile.MobileNavigationDirections
import de.gartania.share.mobile.R
import de.gartania.share.mobile.adapter.chat.ChatMessageListAdapter
import de.gartania.share.mobile.databinding.FragmentChatBinding
import de.gartania.share.mobile.utils.TextFieldFocusChangeListener
import de.gartania.share.mobile.utils.chat.ChatFilePickerDialog
import de.gartania.share.mobile.utils.chat.ChatFilePickerDialogForPad
import de.gartania.share.mobile.utils.chat.ChatMessagePopupDialog
import de.gartania.share.mobile.utils.chat.LanguageSelectionDialog
import de.gartania.share.mobile.utils.mainActivityViewModelProvider
import de.gartania.share.mobile.utils.mainNavController
import de.gartania.share.mobile.utils.navGraphViewModelProvider

class ChatFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var fragmentChatBinding: FragmentChatBinding

    private val mobileMenuViewModel by mainActivityViewModelProvider<MobileMenuViewModel>()
    private val fileViewModel by mainActivityViewModelProvider<FileViewModel>()
    /**
     * Both of these are scoped to chat_navigation_graph, so every destination of that graph
     * obtains the same instances while the graph stays on the back stack.
     */
    private val listViewModel by navGraphViewModelProvider<ListViewModel>(R.id.chat_navigation_graph)
    private val chatsViewModel by navGraphViewModelProvider<ChatsViewModel>(R.id.chat_navigation_graph)

    /**
     * Created in onActivityCreated; the adapter's click handler reaches it through a safe call, so
     * an early click on a text message does nothing.
     */
    private var languageSelectionDialog: LanguageSelectionDialog? = null

    private lateinit var messageAdapter: ChatMessageListAdapter

    private val args: ChatFragmentArgs by navArgs()

    /**
     * Only one of the two pickers is created, chosen by isTablet; the other stays null, so results
     * and dismissal are forwarded through safe calls.
     */
    private var chatFilePickerDialog: ChatFilePickerDialog? = null
    private var chatFilePickerDialogForPad: ChatFilePickerDialogForPad? = null
    private var chatMessagePopupDialog: ChatMessagePopupDialog? = null


    private val isTablet: Boolean
        get() {
            // The infix and binds tighter than >=, so the size bits are masked first: a large or
            // xlarge screen passes, while small and normal screens fail.
            return requireActivity().resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
        }

    private fun loadChatGroupAndMessages() {
        chatsViewModel.loadChatGroupAndMessages(args.chatId)
    }

    private fun navigateToChatParticipants() {
        mainNavController().navigate(ChatFragmentDirections.actionChatFragmentToChatParticipantFragment(args.chatId))
    }

    /**
     * A null entity or a null id skips navigation; the id is converted to Int for the navigation
     * argument.
     */
    private fun navigateToMedia(fileEntity: FileEntity?) {
        fileEntity?.id?.let { fileId ->
            mainNavController().navigate(MobileNavigationDirections.actionGlobalMediaFragment(fileId.toInt()))
        }
    }

    private fun observeLiveData() {
        // Every change to the chat group rebuilds the toolbar title and menu visibility.
        chatsViewModel.chatGroup.observe(
            viewLifecycleOwner
        ) { chatGroup ->
            setToolBarMenu(chatGroup)
        }
        chatsViewModel.deleteChatGroupSuccessEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                // The toast names the deleted chat, and the screen is then popped because its
                // group no longer exists.
                Toast.makeText(
                    requireContext(),
                    getString(
                        R.string.chat_deleted_message,
                        it.formattedChatName
                    ),
                    Toast.LENGTH_LONG
                ).also { toast ->
                    toast.setPosition(requireContext(), true)
                    toast.show()
                }

                mainNavController().popBackStack()
            }
        )
        chatsViewModel.navigateToMedia.observe(
            viewLifecycleOwner,
            EventObserver {
                navigateToMedia(it)
            }
        )

        chatsViewModel.translatedMessageEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                // Falls back to the original content when the event carries no translation.
                showTranslatedMessageDialog(it.translation ?: it.content)
            }
        )

        chatsViewModel.showUnSupportedFileErrorDialogEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                showUnSupportedFileErrorDialog()
            }
        )

        mobileMenuViewModel.onClickChatOptionActionMenuEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                // Menu values other than these three are ignored here.
                when (it) {
                    MobileMenuViewModel.ChatMenu.LEAVE_CHAT ->
                        showLeaveChatAlertDialog()
                    MobileMenuViewModel.ChatMenu.DELETE_CHAT ->
                        showDeleteChatAlertDialog()
                    MobileMenuViewModel.ChatMenu.OPEN_CHAT_PARTICIPANTS ->
                        navigateToChatParticipants()
                    else -> Unit
                }
            }
        )

        chatsViewModel.loadingChatMessageFileEntity.observe(
            viewLifecycleOwner
        ) { fileEntity ->
            when (fileEntity?.status) {
                FileEntity.Status.UPLOADED ->
                    if (fileEntity.isOfficeFile()) {
                        // After an upload finishes, only office files are passed to deleteFile;
                        // other uploaded files are left alone.
                        fileViewModel.deleteFile(fileEntity)
                    }
                FileEntity.Status.UPLOAD_FAILED ->
                    chatsViewModel.setUploadFailMessage(
                        fileEntity.chatMessageId[0],
                        fileEntity.chatMessageId[1]
                    )
                else -> Unit
            }
        }
    }

    private fun resetToolBarMenu() {
        setToolBarInformation()
        mobileMenuViewModel.removeChatMenuItems()
    }

    private fun setChatMessageList() {
        // The first lambda handles clicks: non-text messages go to the media flow, while text
        // messages with content open the language dialog. The second handles long clicks and
        // returns true, consuming the event, only when the current group says the user is a
        // participant. The third is a no-op.
        messageAdapter =
            ChatMessageListAdapter(
                listOf(chatsViewModel, fileViewModel),
                viewLifecycleOwner,
                { message ->
                    if (message.contentType != ContentType.TEXT) {
                        chatsViewModel.navigateToMedia(lifecycleScope, message)
                    } else {
                        message.content?.let { languageSelectionDialog?.show(it) }
                    }
                },
                { message ->
                    if (chatsViewModel
                        .chatGroup
                        .value
                        ?.isParticipant == true
                    ) {
                        chatsViewModel.showChatMessagePopupDialog(message)
                        true
                    } else {
                        false
                    }
                }, {}
            )

        // Swipe to refresh is switched off and the layout is reversed, so position 0 sits at the
        // bottom edge.
        fragmentChatBinding.chatMessageList
            .setLifecycleOwner(viewLifecycleOwner)
            .setListViewModel(listViewModel)
            .enableSwipeRefreshLayout(false)
            .setReversLayout(true)
            .setRecyclerListViewModel(
                chatsViewModel.messagesRecyclerListViewModel,
                messageAdapter
            )
        messageAdapter
            .addLoadStateListener { loadStates ->
                // Keep the newest message in view when the list is already scrolled to it
                val linearLayoutManager =
                    fragmentChatBinding.chatMessageList.getLayoutManager()
                // The jump happens only when append loading has settled and the user is already at
                // position 0; a user scrolled up into older messages keeps their place.
                if (loadStates.append is LoadState.NotLoading &&
                    linearLayoutManager
                    .findFirstVisibleItemPosition() == 0
                ) {
                    linearLayoutManager.scrollToPosition(0)
                }
            }
    }

    private fun setChatMessagePopupDialog() {
        chatMessagePopupDialog =
            ChatMessagePopupDialog(
                requireContext(),
                viewLifecycleOwner,
                chatsViewModel,
                fileViewModel,
                fragmentChatBinding.touchView
            )
    }

    private fun setChatMessageWebSocketListener() {
        // Both listeners run in the view lifecycle scope, so they stop when the view is destroyed,
        // not when the fragment is.
        chatsViewModel.setChatMessageWebSocketListener(viewLifecycleOwner.lifecycleScope)
        chatsViewModel.setChatGroupWebSocketListener(viewLifecycleOwner.lifecycleScope)
    }

    private fun setFilePickerDialog() {
        // The tablet variant is configured through setter calls and the phone variant through
        // properties; both enable all five capture and upload options.
        if (isTablet) {
            chatFilePickerDialogForPad =
                ChatFilePickerDialogForPad(
                    this,
                    chatsViewModel,
                    fragmentChatBinding.rlChat
                ).apply {
                    setAbleToTakePhoto(true)
                    setAbleToTakeVideo(true)
                    setAbleToUploadImage(true)
                    setAbleToUploadVideo(true)
                    setAbleToUploadDocument(true)
                }
        } else {
            chatFilePickerDialog =
                ChatFilePickerDialog(
                    this,
                    chatsViewModel,
                    fragmentChatBinding.rlChat
                ).apply {
                    isAbleToTakePhoto = true
                    isAbleToTakeVideo = true
                    isAbleToUploadImage = true
                    isAbleToUploadVideo = true
                    isAbleToUploadDocument = true
                }
        }
    }

    private fun setLanguageSelectionDialog() {
        languageSelectionDialog = LanguageSelectionDialog(this, chatsViewModel)
    }

    /**
     * Both parameters default to null, so a call with no arguments clears the title and the
     * subtitle.
     */
    private fun setToolBarInformation(title: String? = null, subTitle: String? = null) {
        (requireActivity() as MainActivity).supportActionBar?.apply {
            this.title = title
            this.subtitle = subTitle
        }
    }

    /**
     * Defaults to the group's current LiveData value, which lets onResume call it without
     * arguments; a null group leaves the title and chat menu untouched.
     */
    private fun setToolBarMenu(chatGroup: ChatGroupEntity? = chatsViewModel.chatGroup.value) {
        mobileMenuViewModel.setMenuVisible(true, false)
        chatGroup?.let { currentChatGroup ->
            if (currentChatGroup.isDirect == true) {
                setToolBarInformation(currentChatGroup.formattedChatName)
            } else {
                setToolBarInformation(
                    currentChatGroup.formattedChatName,
                    currentChatGroup
                        .getFormattedParticipantNames(
                            chatsViewModel.sessionManager.self!!.id
                        )
                )
            }
            // A null isDirect counts as neither direct nor group here: it gets the participant
            // subtitle above but never the leave or delete flags.
            val isGroupChat = currentChatGroup.isDirect == false
            val isGroupParticipant = currentChatGroup.isParticipant == true
            val isOwnerOfGroupChat = chatsViewModel
                .isOwnerOfChatGroup(currentChatGroup)
            // The second flag is true only for participants of a group chat who don't own it, and
            // the third only for participants who do.
            mobileMenuViewModel
                .setVisibilityOfChatMenu(
                    true,
                    isGroupChat && isGroupParticipant && !isOwnerOfGroupChat,
                    isGroupChat && isGroupParticipant && isOwnerOfGroupChat
                )
        }
    }

    private fun showAlertDialog(
        title: String,
        message: String,
        positiveText: String,
        onPositive: () -> Unit
    ) {
        // The positive action runs onPositive; cancel only dismisses.
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(
                positiveText
            ) { _, _ -> onPositive() }
            .setNegativeButton(
                R.string.cancel
            ) { dialog, _ -> dialog.dismiss() }
            .create()
            .also { alertDialog ->
                alertDialog.show()
                // getButton is called after show() because the dialog builds its buttons only when
                // it is shown; before that the call returns null.
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.abort_subtle_color
                        )
                    )
            }
    }

    private fun showDeleteChatAlertDialog() {
        showAlertDialog(
            "${getString(R.string.delete_chat)}?",
            getString(R.string.confirm_delete_chat),
            getString(R.string.delete_chat)
        ) {
            // Success comes back through deleteChatGroupSuccessEvent, whose observer shows the
            // toast and pops the screen.
            chatsViewModel.deleteChatGroup()
        }
    }

    private fun showLeaveChatAlertDialog() {
        showAlertDialog(
            "${getString(R.string.leave_chat)}?",
            getString(R.string.confirm_leave_chat),
            getString(R.string.leave_chat)
        ) {
            chatsViewModel.leaveChatGroup()
        }
    }

    private fun showTranslatedMessageDialog(translation: String) {
        androidx.appcompat.app.AlertDialog.Builder(requireContext())
            .setMessage(translation)
            .setPositiveButton(
                getString(R.string.ok)
            ) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun showUnSupportedFileErrorDialog() {
        androidx.appcompat.app.AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.unsupported_file_type_title))
            .setMessage(getString(R.string.unsupported_file_type_message))
            .setPositiveButton(
                getString(R.string.ok)
            ) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Runs after onCreateView, so the binding already exists; the dialogs built here need
     * requireContext and the binding's views.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        fragmentChatBinding.apply {
            // Gives the data binding expressions the view lifecycle so LiveData bound in the
            // layout updates.
            lifecycleOwner = this@ChatFragment.viewLifecycleOwner
        }
        setChatMessageWebSocketListener()
        setFilePickerDialog()
        setLanguageSelectionDialog()
        setChatMessagePopupDialog()
    }

    override
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each result is forwarded to whichever picker was created for this screen size.
        chatFilePickerDialog?.onActivityResult(requestCode, resultCode, data)
        chatFilePickerDialogForPad?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout reads chatsViewModel through its data binding variable.
        fragmentChatBinding = FragmentChatBinding.inflate(inflater, container, false).apply {
            this.chatsViewModel = this@ChatFragment.chatsViewModel
        }

        // Observers are registered before loading starts so the first chat group value reaches
        // setToolBarMenu.
        observeLiveData()
        loadChatGroupAndMessages()

        setHasOptionsMenu(true)

        fragmentChatBinding.chatMessageEditField.etChatContent
            .onFocusChangeListener = TextFieldFocusChangeListener()

        return fragmentChatBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // Any of these dialogs may still be null if onActivityCreated never ran, hence the safe
        // calls.
        chatFilePickerDialog?.dismiss()
        chatFilePickerDialogForPad?.dismiss()
        chatMessagePopupDialog?.dismiss()
        languageSelectionDialog?.dismiss()

        // Replaces the mark-as-viewed callback set in onResume with a no-op, so updates arriving
        // after this point no longer mark messages of this chat as viewed.
        chatsViewModel.setUpdateCallback {}
        // Removes this group's messages from the local database when the fragment is destroyed,
        // not merely when its view is.
        chatsViewModel.deleteChatGroupMessagesFromDB()
        (requireActivity() as MainActivity).supportActionBar?.subtitle = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The adapter is built here rather than in onCreateView; setChatMessageList also attaches it
     * to the list view.
     */
    override fun onInitListViews() {
        super.onInitListViews()
        setChatMessageList()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume: this clears the title and subtitle and removes the chat menu items
        // while the screen is not in front.
        resetToolBarMenu()
    }

    override fun onResume() {
        super.onResume()
        setToolBarMenu()
        // Each update then marks this chat's messages as viewed until onDestroy swaps in the
        // no-op.
        chatsViewModel.setUpdateCallback { chatsViewModel.markMessagesAsViewed(args.chatId) }
    }

    override fun onUpdateListViews() {
        super.onUpdateListViews()
        // Reloads the message list through its recycler list view model.
        chatsViewModel.messagesRecyclerListViewModel.refresh()
    }
}
