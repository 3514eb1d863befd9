/*
 * Holds the state and actions behind the chat list, a single open chat, its messages and files,
 * the chat-creation dialogs and the participant list, all using Koin-injected use cases, the Room
 * database and the shared WebSocketViewModel. The chat id set by loadChatGroupAndMessages is the
 * shared key: the message paging source, the WebSocket handlers, leaving, deleting and sending all
 * read it. Network and database work runs on viewModelScope or a caller's scope on the IO
 * dispatcher, and results come back either through postValue or by switching to Main before
 * setting values and calling callbacks. One-shot UI actions such as dialogs and navigation are
 * exposed as LiveData of Event, while lasting state such as unread counters, message states and
 * the creation wizard page is exposed as plain LiveData.
 */
package de.gartania.share.base.viewmodel

import android.app.Application
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingSource

import com.squareup.picasso.Picasso

import de.gartania.share.base.core.Either
import de.gartania.share.base.core.Event
import de.gartania.share.base.core.SessionManager
import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.repository.ChatRepository
import de.gartania.share.base.data.room.ShareDatabase
import de.gartania.share.base.data.room.entity.ChatGroupEntity
import de.gartania.share.base.data.room.entity.ContentType
import de.gartania.share.base.data.room.entity.MessageEntity
import de.gartania.share.base.data.room.entity.ParticipantEntity
import de.gartania.share.base.data.room.entity.TranslatedMessageEntity
import de.gartania.share.base.data.room.entity.UserEntity
import de.gartania.share.base.fileManagement.FileEntity
import de.gartania.share.base.fileManagement.FileService
import de.gartania.share.base.usecases.CreateChatUseCase
import de.gartania.share.base.usecases.DeleteChatGroupFromAPIUseCase
import de.gartania.share.base.usecases.DeleteChatGroupParticipantFromAPIUseCase
import de.gartania.share.base.usecases.DeleteChatMessageFromAPIUseCase
import de.gartania.share.base.usecases.DeleteUnreadChatMessageFromDBUseCase
import de.gartania.share.base.usecases.GetAllChatsFromDBUseCase
import de.gartania.share.base.usecases.GetChatGroupFromAPIUseCase
import de.gartania.share.base.usecases.GetChatGroupParticipantsFromAPIUseCase
import de.gartania.share.base.usecases.GetChatMessagesFromAPIUseCase
import de.gartania.share.base.usecases.GetCommonChatGroupAPIUseCase
import de.gartania.share.base.usecases.GetMessageNotificationsFromAPIUseCase
import de.gartania.share.base.usecases.IPaginatedAPIDataLoader
import de.gartania.share.base.usecases.IPaginatedDBDataLoader
import de.gartania.share.base.usecases.ListenForUserOnlineStateUseCase
import de.gartania.share.base.usecases.MarkAllChatMessagesAsViewedAPIUseCase
import de.gartania.share.base.usecases.TranslateMessageUseCase
import de.gartania.share.base.utility.createFileEntity
import de.gartania.share.base.utility.getContentType
import de.gartania.share.base.utility.getFileName
import de.gartania.share.base.utility.verifyFileMimeType
import de.gartania.share.base.websocket.WebSocketMessage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.KoinComponent
import org.koin.core.inject

import timber.log.Timber

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Chat lists, unread counters, the messages of one chat (cached in Room, sent over the WebSocket),
 * their files, creating direct and group chats, participants, leaving and deleting, translation.
 */
class ChatsViewModel : ViewModel(), KoinComponent {

    /**
     * Only state a message can have in chatMessageState; a message with no entry there has no
     * special state.
     */
    enum class ChatMessageState { DELETED }

    /**
     * The group-creation wizard pages in order; the page position LiveData indexes into these, so
     * adding a value adds a page and moves the last-page index.
     */
    enum class CreateGroupChatPageType { ADD_PARTICIPANTS, EDIT_DETAILS }

    val sessionManager: SessionManager by inject()
    val picasso: Picasso by inject()
    private val application: Application by inject()
    private val shareDatabase: ShareDatabase by inject()
    private val webSocketViewModel: WebSocketViewModel by inject()
    private val getChatGroupFromAPIUseCase: GetChatGroupFromAPIUseCase by inject()
    private val getChatMessagesFromAPIUseCase: GetChatMessagesFromAPIUseCase by inject()
    private val getChatGroupParticipantsFromAPIUseCase: GetChatGroupParticipantsFromAPIUseCase by inject()
    private val chatRepository: ChatRepository by inject()
    private val getAllChatsFromDBUseCase: GetAllChatsFromDBUseCase by inject()
    private val getCommonChatGroupAPIUseCase: GetCommonChatGroupAPIUseCase by inject()
    private val createChatUseCase: CreateChatUseCase by inject()
    private val deleteChatGroupFromAPIUseCase: DeleteChatGroupFromAPIUseCase by inject()
    private val deleteChatGroupParticipantFromAPIUseCase: DeleteChatGroupParticipantFromAPIUseCase by inject()
    private val deleteChatMessageFromAPIUseCase: DeleteChatMessageFromAPIUseCase by inject()
    private val markAllChatMessagesAsViewedAPIUseCase: MarkAllChatMessagesAsViewedAPIUseCase by inject()
    private val getMessageNotificationsFromAPIUseCase: GetMessageNotificationsFromAPIUseCase by inject()
    private val deleteUnreadChatMessageFromDBUseCase: DeleteUnreadChatMessageFromDBUseCase by inject()
    private val translateMessageUseCase: TranslateMessageUseCase by inject()
    private val listenForUserOnlineStateUseCase: ListenForUserOnlineStateUseCase by inject()

    /** Id of the chat whose messages are shown; -1 before loadChatGroupAndMessages. */
    private var chatGroupId = -1
    /**
     * Called on the main thread after the shown chat group loads, after a message of the shown
     * chat is stored and after every chat-group WebSocket event; replaced through
     * setUpdateCallback.
     */
    private var updateCallback: () -> Unit = UpdateCallback
    /** Messages sent from here, by id, until their file upload is done. */
    private val sentMessages = HashMap<Int, MessageEntity>()
    /** Writes messages one at a time in the order they come, so a message's later version (e.g. with its file) stays. */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val messageWriter = Dispatchers.IO.limitedParallelism(1)

    /**
     * Null until the first successful load of the shown chat group; it is also compared against
     * chat-group WebSocket events to decide whether the open screen is affected.
     */
    private val _chatGroup = MutableLiveData<ChatGroupEntity?>()
    val chatGroup: LiveData<ChatGroupEntity?> = _chatGroup

    /**
     * Reads chatGroupId on every invoke, so a refresh after loadChatGroupAndMessages builds a
     * paging source for the newly chosen chat and not for the one shown before.
     */
    private val getChatMessagesFromDBUseCase = object : IPaginatedDBDataLoader<MessageEntity> {
        override fun invoke(): PagingSource<Int, MessageEntity> =
            shareDatabase.messageDao().getByChatGroupId(chatGroupId).asPagingSourceFactory().invoke()
    }

    /**
     * Pages messages of the shown chat from Room and fetches more from the API; the API loader
     * gets its chat id through setParam in loadChatGroupAndMessages.
     */
    val messagesRecyclerListViewModel = RecyclerListViewModel(
        getChatMessagesFromDBUseCase, getChatMessagesFromAPIUseCase, shareDatabase, shareDatabase.messageDao(), enableCaching = true
    )

    /** Direct and group chats, newest first, as the database lists them. */
    private val getAllChatsFromAPIUseCase = object : IPaginatedAPIDataLoader<ChatGroupEntity> {
        // Asks for pages of 60 chats; any exception from the repository is returned as
        // Either.Error instead of being thrown to the list.
        override suspend fun invoke(page: Int): Either<Page<ChatGroupEntity>> =
            try { Either.Success(chatRepository.getAllChats(page, 60)) } catch (e: Exception) { Either.Error(e) }
    }

    /**
     * Chat list shown on the overview screen, cached through the chat DAO and refreshed after
     * creating, leaving, deleting or any chat-group WebSocket event.
     */
    val groupChatsListViewModel = RecyclerListViewModel(
        getAllChatsFromDBUseCase, getAllChatsFromAPIUseCase, shareDatabase, shareDatabase.chatDao(), enableCaching = true
    )

    /**
     * Set by loadChatGroupAndMessages' sibling loadChatGroupParticipants; stays null until that is
     * called, so callers use the safe call.
     */
    var chatGroupParticipantListViewModel: RecyclerListViewModel<ParticipantEntity>? = null
        private set

    private val _deleteChatGroupSuccessEvent = MutableLiveData<Event<ChatGroupEntity>>()
    val deleteChatGroupSuccessEvent: LiveData<Event<ChatGroupEntity>> = _deleteChatGroupSuccessEvent

    private val _newChatMessage = MutableLiveData<Event<MessageEntity>>()
    val newChatMessage: LiveData<Event<MessageEntity>> = _newChatMessage

    private val _navigateToMedia = MutableLiveData<Event<FileEntity?>>()
    val navigateToMedia: LiveData<Event<FileEntity?>> = _navigateToMedia

    private val _showUnSupportedFileErrorDialogEvent = MutableLiveData<Event<Unit>>()
    val showUnSupportedFileErrorDialogEvent: LiveData<Event<Unit>> = _showUnSupportedFileErrorDialogEvent

    private val _loadingFileUUID = MutableLiveData<String?>()
    /**
     * Each new UUID swaps the observed source to that file's row, so the UI follows the upload
     * progress of the file that was sent most recently.
     */
    val loadingChatMessageFileEntity: LiveData<FileEntity> = _loadingFileUUID.switchMap {
        shareDatabase.fileDao().getFileLiveDataByUUID(it)
    }

    private val _showChatMessagePopupDialog = MutableLiveData<MessageEntity?>()
    val showChatMessagePopupDialog: LiveData<MessageEntity?> = _showChatMessagePopupDialog

    private val _hideChatMessagePopupDialog = MutableLiveData<Event<Unit>>()
    val hideChatMessagePopupDialog: LiveData<Event<Unit>> = _hideChatMessagePopupDialog

    /**
     * Message id to state; it always starts as an empty map so the non-null assertions in
     * deleteChatMessage and resetChatMessageState hold, and each change writes a new map so
     * observers get a new instance.
     */
    private val _chatMessageState = MutableLiveData(HashMap<Int, ChatMessageState>())
    val chatMessageState: LiveData<HashMap<Int, ChatMessageState>> = _chatMessageState

    private val _showFilePickerDialog = MutableLiveData<Event<Unit>>()
    val showFilePickerDialog: LiveData<Event<Unit>> = _showFilePickerDialog

    private val _hideFilePickerDialog = MutableLiveData<Event<Unit>>()
    val hideFilePickerDialog: LiveData<Event<Unit>> = _hideFilePickerDialog

    private val _translatedMessageEvent = MutableLiveData<Event<TranslatedMessageEntity>>()
    val translatedMessageEvent: LiveData<Event<TranslatedMessageEntity>> = _translatedMessageEvent

    /**
     * Chat id to number of unread messages, replaced as a whole by updateUnreadMessageCount.
     */
    private val _unreadMessagesCounter = MutableLiveData<Map<Int, Int>>(emptyMap())
    val unreadMessagesCounter: LiveData<Map<Int, Int>> = _unreadMessagesCounter

    private val _isCreateChatFloatingButtonsExpanded = MutableLiveData(false)
    val isCreateChatFloatingButtonsExpanded: LiveData<Boolean> = _isCreateChatFloatingButtonsExpanded

    private val _showCreateDirectChatDialogEvent = MutableLiveData<Event<Unit>>()
    val showCreateDirectChatDialogEvent: LiveData<Event<Unit>> = _showCreateDirectChatDialogEvent

    private val _showCreateGroupChatDialogEvent = MutableLiveData<Event<Unit>>()
    val showCreateGroupChatDialogEvent: LiveData<Event<Unit>> = _showCreateGroupChatDialogEvent

    private val _dismissCreateDirectChatDialogEvent = MutableLiveData<Event<Unit>>()
    val dismissCreateDirectChatDialogEvent: LiveData<Event<Unit>> = _dismissCreateDirectChatDialogEvent

    private val _dismissCreateGroupChatDialogEvent = MutableLiveData<Event<Unit>>()
    val dismissCreateGroupChatDialogEvent: LiveData<Event<Unit>> = _dismissCreateGroupChatDialogEvent

    private val _navigateToChatGroupEvent = MutableLiveData<Event<ChatGroupEntity>>()
    val navigateToChatGroupEvent: LiveData<Event<ChatGroupEntity>> = _navigateToChatGroupEvent

    val searchQueryForCreateChatParticipants = MutableLiveData("")

    private val _createGroupChatParticipants = MutableLiveData<List<UserEntity>>(emptyList())
    val createGroupChatParticipants: LiveData<List<UserEntity>> = _createGroupChatParticipants

    val createGroupChatName = MutableLiveData("")
    /**
     * A name of only spaces is invalid, matching the guard in createGroupChat.
     */
    val isCreateGroupChatNameValid: LiveData<Boolean> = createGroupChatName.map { !it.isNullOrBlank() }
    val isCreateGroupChatParticipantsValid: LiveData<Boolean> = _createGroupChatParticipants.map { it.isNotEmpty() }

    private val _currentCreateGroupChatPagePos = MutableLiveData(0)
    val currentCreateGroupChatPagePos: LiveData<Int> = _currentCreateGroupChatPagePos
    /**
     * Page index of the creation wizard, kept between 0 and the last page by the move methods.
     */
    val isCreateGroupChatFirstPage: LiveData<Boolean> = _currentCreateGroupChatPagePos.map { it == 0 }
    /**
     * With two page types the last page is index 1.
     */
    val isCreateGroupChatLastPage: LiveData<Boolean> =
        _currentCreateGroupChatPagePos.map { it == CreateGroupChatPageType.values().size - 1 }

    // ---- chat and messages

    fun loadChatGroupAndMessages(chatId: Int) {
        // The id is stored before the refresh, because the paging source reads it when it is
        // built.
        chatGroupId = chatId
        getChatMessagesFromAPIUseCase.setParam(chatId)
        loadChatGroup(chatId)
        messagesRecyclerListViewModel.refresh()
    }

    /**
     * Result is posted from IO, then the callback runs on Main; posting may reach observers after
     * the callback has already run.
     */
    private fun loadChatGroup(chatId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // The use case keeps its parameter, so setParam must come before the call on the same
            // instance.
            getChatGroupFromAPIUseCase.setParam(chatId)
            when (val result = getChatGroupFromAPIUseCase()) {
                is Either.Success -> {
                    _chatGroup.postValue(result.data)
                    withContext(Dispatchers.Main) { updateCallback() }
                }
                is Either.Error -> setError(result.exception)
            }
        }
    }

    fun setUpdateCallback(callback: () -> Unit) {
        updateCallback = callback
    }

    /**
     * Local unread rows are deleted only when the server accepted the mark, then counters are
     * fetched again from the server rather than computed locally.
     */
    fun markMessagesAsViewed(chatId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            if (markAllChatMessagesAsViewedAPIUseCase(chatId) is Either.Success) {
                shareDatabase.unreadChatMessageDao().getByChatGroupId(chatId).forEach { deleteUnreadChatMessageFromDBUseCase.invoke(it) }
                updateUnreadMessageCount()
            }
        }
    }

    /**
     * The id is copied before launching, so a later loadChatGroupAndMessages cannot change which
     * chat's rows get deleted.
     */
    fun deleteChatGroupMessagesFromDB() {
        val chatId = chatGroupId
        viewModelScope.launch(Dispatchers.IO) { shareDatabase.messageDao().deleteByChatGroupId(chatId) }
    }

    /**
     * Entries whose id or count is null are dropped; for example pairs (5, 3) and (null, 2) give
     * the map {5: 3}.
     */
    fun updateUnreadMessageCount() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = getMessageNotificationsFromAPIUseCase()) {
                is Either.Success -> _unreadMessagesCounter.postValue(
                    result.data.mapNotNull { (id, count) -> if (id != null && count != null) id to count else null }.toMap()
                )
                is Either.Error -> Timber.e(result.exception)
            }
        }
    }

    /** Messages of all chats: those of the shown chat are stored, the others update the unread counters. */
    fun setChatMessageWebSocketListener(scope: CoroutineScope) {
        // Sets LiveData through value, so the handler must run on the main thread.
        webSocketViewModel.handleMessageOfType(scope, "chatMessage") { message ->
            val entity = message.getMessageEntityValue() ?: return@handleMessageOfType
            _newChatMessage.value = Event(entity)
            // Only messages of the shown chat are written into the message cache; others are
            // counted through the server.
            if (entity.chatGroupId == chatGroupId) {
                entity.sendingState = MessageEntity.SendingState.SENT_TO_SERVER
                // A message sent from here gets back its local file name and URI from the copy
                // kept by onStartUploadFile, so the stored row still points at the file on the
                // device.
                sentMessages[entity.id]?.let { entity.fileName = it.fileName; entity.fileUri = it.fileUri }
                insertChatMessageToDB(entity) { updateCallback() }
            } else {
                updateUnreadMessageCount()
            }
        }
        // Any deletion in the shown chat reloads its messages from the source instead of patching
        // a single row.
        webSocketViewModel.handleMessageOfType(scope, "chatMessageDeleted") { message ->
            if (message.getChatGroupId() == chatGroupId) messagesRecyclerListViewModel.refresh(true)
        }
        webSocketViewModel.handleMessageOfType(scope, "viewedAll") { updateUnreadMessageCount() }
    }

    fun setChatGroupWebSocketListener(scope: CoroutineScope) {
        // Each iteration's lambda captures its own type, so the removed/deleted check below sees
        // the event it was registered for.
        for (type in listOf("chatGroupAdded", "chatGroupUpdated", "chatGroupRemoved", "chatGroupDeleted")) {
            webSocketViewModel.handleMessageOfType(scope, type) { message ->
                val id = message.getChatGroupId()
                groupChatsListViewModel.refresh(true)
                val group = _chatGroup.value
                // Only the shown chat reacts: if it was removed or deleted the screen is told to
                // close, otherwise it is reloaded to show new name or participants.
                if (group != null && group.id == id) {
                    if (type == "chatGroupRemoved" || type == "chatGroupDeleted") {
                        _deleteChatGroupSuccessEvent.value = Event(group)
                    } else {
                        loadChatGroup(id)
                    }
                }
                updateCallback()
            }
        }
    }

    /**
     * Runs on the one-at-a-time writer, so two inserts of the same message finish in call order
     * and the later one wins; the callback runs on Main after the insert.
     */
    fun insertChatMessageToDB(messageEntity: MessageEntity, onInserted: (MessageEntity) -> Unit) {
        viewModelScope.launch(messageWriter) {
            shareDatabase.messageDao().insert(messageEntity)
            withContext(Dispatchers.Main) { onInserted(messageEntity) }
        }
    }

    /**
     * Sends a message of the shown chat over the WebSocket; the reply is stored by
     * SendChatMessageByWebSocket, which then starts the upload of a file message.
     */
    fun sendChatMessage(content: String, contentType: ContentType = ContentType.TEXT, fileName: String? = null, fileUri: Uri? = null) {
        // Without a logged-in user nothing is sent and no local row is made.
        val self = sessionManager.self ?: return
        // UTC, as the 'Z' says, with the milliseconds as the first three of six fraction digits
        val createdOnDevice = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'000Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
        // Local copy with id -1 and state SENDING, carrying the file URI that the wire message
        // does not include.
        val local = MessageEntity(
            id = -1, receiver = chatGroupId, sender = self.userEntity(), content = content, createdOnDevice = createdOnDevice,
            fileName = fileName, contentType = contentType, sendingState = MessageEntity.SendingState.SENDING, fileUri = fileUri?.toString()
        )
        // Uses the same createdOnDevice string as the local copy and the chat id read at call
        // time.
        val message = WebSocketMessage.createChatMessage(self.id, self.authToken ?: "", chatGroupId, content, contentType.value, fileName, createdOnDevice)
        webSocketViewModel.send(message, SendChatMessageByWebSocket(this, local), ::setError)
    }

    /** A picked or captured file: sent as a file message of the shown chat if its type is allowed. */
    fun setChatMessageUri(uri: Uri?) {
        // A null URI, such as a cancelled pick, does nothing and leaves the picker open.
        uri ?: return
        // The picker is hidden before the type check, so a rejected file still closes it.
        _hideFilePickerDialog.value = Event(Unit)
        if (!verifyFileMimeType(uri)) {
            _showUnSupportedFileErrorDialogEvent.value = Event(Unit)
            return
        }
        val fileName = getFileName(uri)
        // With no readable name the content and file name are empty and null; the content type
        // falls back to FILE when none is found.
        sendChatMessage(fileName ?: "", getContentType(uri, ContentType.FILE), fileName, uri)
    }

    fun showFilePickerDialog() {
        _showFilePickerDialog.value = Event(Unit)
    }

    /**
     * The message is kept by id so the WebSocket echo can restore its file fields and
     * setUploadFailMessage can find it.
     */
    fun onStartUploadFile(messageEntity: MessageEntity, uri: Uri) {
        sentMessages[messageEntity.id] = messageEntity
        val fileEntity = messageEntity.createFileEntity()
        FileService.startServiceWithIntent(
            application, FileService.ACTION_UPLOAD_FILE, entity = fileEntity, uri = uri.toString(), entityType = FileService.CHATS,
            fileType = messageEntity.contentType.value, entityId = messageEntity.chatGroupId, messageId = messageEntity.id
        )
        // Starts the file switchMap on the new file's UUID so the upload row can be observed.
        _loadingFileUUID.value = fileEntity.uuid
    }

    /** The upload of the file of message [messageId] failed: the message is shown as not sent. */
    fun setUploadFailMessage(chatGroupId: Int, messageId: Int) {
        // The entry is removed before the chat check, so a call for another chat drops it without
        // marking it.
        val message = sentMessages.remove(messageId) ?: return
        if (message.chatGroupId != chatGroupId) return
        message.sendingState = MessageEntity.SendingState.FAIL_TO_SEND
        // Stored through the ordered writer so it replaces earlier versions of the same message.
        insertChatMessageToDB(message) {}
    }

    /**
     * Messages without a server file do nothing; otherwise the file row is looked up by URL and
     * created when missing, using the Room row id returned by insert as its id.
     */
    fun navigateToMedia(scope: CoroutineScope, message: MessageEntity) {
        if (message.file == null) return
        scope.launch(Dispatchers.IO) {
            val fileDao = shareDatabase.fileDao()
            val fileEntity = fileDao.getFileByUrlOnce(message.file)
                ?: message.createFileEntity().also { it.id = fileDao.insert(it).toInt() }
            _navigateToMedia.postValue(Event(fileEntity))
        }
    }

    fun showChatMessagePopupDialog(message: MessageEntity) {
        _showChatMessagePopupDialog.value = message
    }

    fun hideChatMessagePopupDialog() {
        _showChatMessagePopupDialog.value = null
        _hideChatMessagePopupDialog.value = Event(Unit)
    }

    /**
     * Only own, not yet deleted messages qualify; without a session the sender id cannot match a
     * null self id.
     */
    fun isChatMessageAbleToDelete(message: MessageEntity): Boolean =
        !message.isDeleted && message.sender.id == sessionManager.self?.id

    /**
     * Text messages never qualify, and a file message needs a server file reference.
     */
    fun isChatMessageAbleToDownload(message: MessageEntity): Boolean =
        !message.isDeleted && message.contentType != ContentType.TEXT && message.file != null

    /**
     * On API failure nothing is changed locally; on success, or for a message that failed to send,
     * the row is rewritten with isDeleted set and its id marked DELETED.
     */
    fun deleteChatMessage(message: MessageEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            // A message that never reached the server exists only here.
            if (message.sendingState != MessageEntity.SendingState.FAIL_TO_SEND) {
                val result = deleteChatMessageFromAPIUseCase(message.chatGroupId, message.id)
                if (result is Either.Error) return@launch setError(result.exception)
            }
            shareDatabase.messageDao().insert(message.copy(isDeleted = true))
            _chatMessageState.postValue(HashMap(_chatMessageState.value!!).apply { put(message.id, ChatMessageState.DELETED) })
        }
    }

    /**
     * Sets value directly, so it must be called on the main thread; removing an id that has no
     * state leaves the map unchanged.
     */
    fun resetChatMessageState(message: MessageEntity) {
        _chatMessageState.value = HashMap(_chatMessageState.value!!).apply { remove(message.id) }
    }

    fun setError(exception: Exception) {
        Timber.e(exception)
    }

    fun requestTranslation(
        translatedMessageEntity: TranslatedMessageEntity,
        onSuccess: (TranslatedMessageEntity) -> Unit,
        onFailure: (Exception) -> Unit
    ) {
        // Both the event and the callbacks run on Main, so callers may touch views in them.
        viewModelScope.launch(Dispatchers.IO) {
            val result = translateMessageUseCase(translatedMessageEntity)
            withContext(Dispatchers.Main) {
                when (result) {
                    is Either.Success -> {
                        _translatedMessageEvent.value = Event(result.data)
                        onSuccess(result.data)
                    }
                    is Either.Error -> onFailure(result.exception)
                }
            }
        }
    }

    // ---- participants, leaving and deleting

    fun loadChatGroupParticipants(chatId: Int) {
        // The parameter is set before building, and each call makes a new list view model with no
        // database loader or DAO, so participants are always read from the API.
        getChatGroupParticipantsFromAPIUseCase.setParam(chatId)
        chatGroupParticipantListViewModel = RecyclerListViewModel(null, getChatGroupParticipantsFromAPIUseCase, shareDatabase, null)
    }

    /** Reloads the participant list when one of the participants goes on- or offline. */
    fun listenForUserOnlineStateForChatParticipants(scope: CoroutineScope) {
        // When no chat group is loaded or it has no participants, the safe calls give null, which
        // is not false, so the list is refreshed for any user.
        listenForUserOnlineStateUseCase { id, _, _ ->
            if (scope.isActive && _chatGroup.value?.participants?.any { it.userId == id } != false) {
                chatGroupParticipantListViewModel?.refresh()
            }
        }
    }

    /**
     * Requires a non-null owner, so a null owner and a missing session never count as a match.
     */
    fun isOwnerOfChatGroup(group: ChatGroupEntity): Boolean = group.owner != null && group.owner == sessionManager.self?.id

    /**
     * The default argument needs a loaded chat group; with none the non-null assertion throws
     * before any request.
     */
    fun deleteChatGroup(group: ChatGroupEntity = chatGroup.value!!) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = deleteChatGroupFromAPIUseCase(group.id)) {
                is Either.Success -> {
                    // The shown chat's own WebSocket handler (setChatGroupWebSocketListener) posts it for that chat.
                    if (group.id != chatGroupId) _deleteChatGroupSuccessEvent.postValue(Event(group))
                    groupChatsListViewModel.refresh(true)
                }
                is Either.Error -> setError(result.exception)
            }
        }
    }

    /**
     * Leaves the shown chat using the id stored by loadChatGroupAndMessages.
     */
    fun leaveChatGroup() = leaveChat(chatGroupId)

    fun leaveChat(chatId: Int) {
        // Without a session nothing happens.
        val selfId = sessionManager.self?.id ?: return
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = deleteChatGroupParticipantFromAPIUseCase(chatId, selfId)) {
                is Either.Success -> {
                    groupChatsListViewModel.refresh(true)
                    // Reloading the shown chat after leaving updates its participants and the view
                    // through updateCallback.
                    if (chatId == chatGroupId) loadChatGroup(chatId)
                }
                is Either.Error -> setError(result.exception)
            }
        }
    }

    // ---- creating chats

    fun onClickExpendingCreateChatFloatingButtons() {
        // A null value counts as false, so the first click expands.
        _isCreateChatFloatingButtonsExpanded.value = _isCreateChatFloatingButtonsExpanded.value != true
    }

    fun showCreateDirectChatDialog() {
        _showCreateDirectChatDialogEvent.value = Event(Unit)
    }

    fun showCreateGroupChatDialog() {
        _showCreateGroupChatDialogEvent.value = Event(Unit)
    }

    fun dismissCreateDirectChatDialog() {
        resetSearchQueryForCreateChatParticipants()
        _dismissCreateDirectChatDialogEvent.value = Event(Unit)
    }

    /**
     * Clears the whole wizard state so the next opening starts on the first page with no name or
     * selection.
     */
    fun dismissCreateGroupChatDialog() {
        resetSearchQueryForCreateChatParticipants()
        _createGroupChatParticipants.value = emptyList()
        createGroupChatName.value = ""
        _currentCreateGroupChatPagePos.value = 0
        _dismissCreateGroupChatDialogEvent.value = Event(Unit)
    }

    fun resetSearchQueryForCreateChatParticipants() {
        searchQueryForCreateChatParticipants.value = ""
    }

    /**
     * Matches by id, so a different instance of an already chosen user is removed rather than
     * added twice.
     */
    fun toggleSelectionForCreateGroupChatParticipant(user: UserEntity) {
        val selected = _createGroupChatParticipants.value!!
        _createGroupChatParticipants.value =
            if (selected.any { it.id == user.id }) selected.filter { it.id != user.id } else selected + user
    }

    /**
     * Stops at the last page; from index 1 with two page types nothing changes.
     */
    fun moveToNextCreateGroupChatPage() {
        val pos = _currentCreateGroupChatPagePos.value!!
        if (pos < CreateGroupChatPageType.values().size - 1) _currentCreateGroupChatPagePos.value = pos + 1
    }

    fun moveToPreviousCreateGroupChatPageEvent() {
        val pos = _currentCreateGroupChatPagePos.value!!
        if (pos > 0) _currentCreateGroupChatPagePos.value = pos - 1
    }

    fun createGroupChat() {
        // Uses the same blank rule as isCreateGroupChatNameValid; the name sent is trimmed.
        if (createGroupChatName.value.isNullOrBlank()) return
        val participants = _createGroupChatParticipants.value!!.map { ParticipantEntity(userId = it.id, user = it) }
        createChat(ChatGroupEntity(name = createGroupChatName.value?.trim(), isDirect = false, participants = participants.toTypedArray())) {
            dismissCreateGroupChatDialog()
        }
    }

    /** Opens the direct chat with [user], created first if the two have none. */
    fun createDirectChat(user: UserEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            getCommonChatGroupAPIUseCase.setParam(user.id)
            // Only the first result page is searched, for the first direct chat; an Error result
            // counts as no common chat, so a new one is created.
            val common = (getCommonChatGroupAPIUseCase(1) as? Either.Success)?.data?.results?.firstOrNull { it.isDirect == true }
            if (common != null) {
                withContext(Dispatchers.Main) {
                    dismissCreateDirectChatDialog()
                    _navigateToChatGroupEvent.value = Event(common)
                }
            } else {
                val group = ChatGroupEntity(isDirect = true, participants = arrayOf(ParticipantEntity(userId = user.id, user = user)))
                createChat(group) { dismissCreateDirectChatDialog() }
            }
        }
    }

    /**
     * On success the dialog callback, list refresh and navigation to the created chat all run on
     * Main in that order; on error only the error is logged and the dialog stays open.
     */
    private fun createChat(group: ChatGroupEntity, onCreated: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = createChatUseCase(group)) {
                is Either.Success -> withContext(Dispatchers.Main) {
                    onCreated()
                    groupChatsListViewModel.refresh()
                    _navigateToChatGroupEvent.value = Event(result.data)
                }
                is Either.Error -> setError(result.exception)
            }
        }
    }
}
