/*
 * Builds the searchable, paginated user and team-member lists shown as contacts, loads the people
 * tied to a case, product or chat, and raises the events that open and close the contact dialog.
 * Each user list comes from userList, which pairs a plain page loader, used while the query is
 * empty, with a repository search, used otherwise, whose results drop the given self id. Each init
 * method has to run before the matching update or getter reads its lateinit list. Participant
 * lookups go through loadContacts, which runs on the IO dispatcher and posts either the merged
 * array to the contact list or a message to the error event.
 */
package de.gartania.share.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.gartania.share.base.core.Either
import de.gartania.share.base.core.Event
import de.gartania.share.base.core.SessionManager
import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.repository.UserRepository
import de.gartania.share.base.data.room.ShareDatabase
import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.TeamMemberEntity
import de.gartania.share.base.data.room.entity.UserEntity
import de.gartania.share.base.usecases.GetCaseDetailsFromApiUseCase
import de.gartania.share.base.usecases.GetChatGroupByIdFromAPIUseCase
import de.gartania.share.base.usecases.GetExternalUsersExceptMySelfFromApiUseCase
import de.gartania.share.base.usecases.GetInternalUsersExceptMySelfFromAPIUseCase
import de.gartania.share.base.usecases.GetProductFromAPIUseCase
import de.gartania.share.base.usecases.GetTeamMembersFromAPIUseCase
import de.gartania.share.base.usecases.GetUsersExceptMyselfFromAPIUseCase
import de.gartania.share.base.usecases.IPaginatedAPIDataLoader
import de.gartania.share.base.usecases.IPaginatedSearchableAPIDataLoader
import de.gartania.share.base.usecases.ListenForUserOnlineStateUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Contact lists (internal, external, all users, possible call participants, team members), the
 * participants of a case, product or chat, and the contact dialog.
 */
class ContactViewModel : ViewModel(), KoinComponent {

    private companion object {
        /**
         * Page size for every repository search and possible-participant load here; the use-case
         * loaders page on their own terms.
         */
        const val API_PAGE_SIZE = 60
    }

    /**
     * All dependencies come from Koin through inject, which resolves each one lazily on first
     * access.
     */
    private val sessionManager: SessionManager by inject()
    private val shareDatabase: ShareDatabase by inject()
    private val userRepository: UserRepository by inject()
    private val getInternalUsersExceptMySelfFromAPIUseCase: GetInternalUsersExceptMySelfFromAPIUseCase by inject()
    private val getExternalUsersExceptMySelfFromApiUseCase: GetExternalUsersExceptMySelfFromApiUseCase by inject()
    private val getUsersExceptMyselfFromAPIUseCase: GetUsersExceptMyselfFromAPIUseCase by inject()
    private val getTeamMembersFromAPIUseCase: GetTeamMembersFromAPIUseCase by inject()
    private val getCaseDetailsFromApiUseCase: GetCaseDetailsFromApiUseCase by inject()
    private val getProductFromAPIUseCase: GetProductFromAPIUseCase by inject()
    private val getChatGroupByIdFromAPIUseCase: GetChatGroupByIdFromAPIUseCase by inject()
    private val listenForUserOnlineStateUseCase: ListenForUserOnlineStateUseCase by inject()

    /**
     * Each call wraps the user in a new Event, so showing the same user twice still delivers two
     * values.
     */
    private val _showContactDialogEvent = MutableLiveData<Event<UserEntity>>()
    val showContactDialogEvent: LiveData<Event<UserEntity>> = _showContactDialogEvent

    private val _hideContactDialogEvent = MutableLiveData<Event<Unit>>()
    val hideContactDialogEvent: LiveData<Event<Unit>> = _hideContactDialogEvent

    val contactDialogDescription: String = ""

    /** Calls with a contact are created by CallViewModel.startCallWithUser, whose event ContactDialogFragment follows. */
    private val _callCreatedEvent = MutableLiveData<Event<CallEntity>>()
    val callCreatedEvent: LiveData<Event<CallEntity>> = _callCreatedEvent

    /**
     * Each query starts empty; a list only receives a query when the matching update method passes
     * it to setSearchQuery.
     */
    val searchQueryInternal = MutableLiveData("")
    val searchQueryExternal = MutableLiveData("")
    val searchQueryAllUsers = MutableLiveData("")
    val searchQueryPossibleCallParticipants = MutableLiveData("")

    /**
     * Reading one of these before its init method has run throws
     * UninitializedPropertyAccessException; each init call replaces the list with a new instance,
     * so observers of the earlier one keep the old list.
     */
    lateinit var internalUsersRecyclerListViewModel: RecyclerListViewModel<UserEntity>
    lateinit var externalUsersRecyclerListViewModel: RecyclerListViewModel<UserEntity>
    lateinit var possibleCallUsersRecyclerListViewModel: RecyclerListViewModel<UserEntity>
    private lateinit var allUsersRecyclerListViewModel: RecyclerListViewModel<UserEntity>
    private lateinit var teamMembersRecyclerListViewModel: RecyclerListViewModel<TeamMemberEntity>

    private val contactList = MutableLiveData<Array<Any>>()
    private val errorEvent = MutableLiveData<Event<String>>()

    fun getContactList(): LiveData<Array<Any>> = contactList

    fun getErrorEvent(): LiveData<Event<String>> = errorEvent

    fun getAllUsersRecyclerListViewModel() = allUsersRecyclerListViewModel

    fun getTeamMembersRecyclerListViewModel() = teamMembersRecyclerListViewModel

    fun showContactDialog(user: UserEntity) {
        _showContactDialogEvent.value = Event(user)
    }

    fun hideContactDialog() {
        _hideContactDialogEvent.value = Event(Unit)
    }

    fun initInternalContactsListViewModel() {
        // Without a logged-in user the self id is -1, so the filters exclude nothing unless a user
        // has that id.
        val selfId = sessionManager.self?.id ?: -1
        // The use case receives the same id that the search filter in userList drops, so both the
        // plain and the search path are given the self id.
        getInternalUsersExceptMySelfFromAPIUseCase.myselfId = selfId
        internalUsersRecyclerListViewModel = userList(getInternalUsersExceptMySelfFromAPIUseCase, selfId) { page, query ->
            userRepository.getFilteredInternalUsers(page, API_PAGE_SIZE, false, query)
        }
    }

    fun updateSearchQueryForInternal(query: String) {
        internalUsersRecyclerListViewModel.setSearchQuery(query)
    }

    fun initExternalContactsListViewModel() {
        val selfId = sessionManager.self?.id ?: -1
        getExternalUsersExceptMySelfFromApiUseCase.myselfId = selfId
        externalUsersRecyclerListViewModel = userList(getExternalUsersExceptMySelfFromApiUseCase, selfId) { page, query ->
            userRepository.getFilteredExternalUsers(page, API_PAGE_SIZE, false, query)
        }
    }

    fun updateSearchQueryForExternal(query: String) {
        externalUsersRecyclerListViewModel.setSearchQuery(query)
    }

    /** All users but the one with [userId] (the logged-in user). */
    fun initContactsListViewModel(userId: Int) {
        getUsersExceptMyselfFromAPIUseCase.mySelfId = userId
        allUsersRecyclerListViewModel = userList(getUsersExceptMyselfFromAPIUseCase, userId) { page, query ->
            userRepository.getFilteredUsers(page, API_PAGE_SIZE, false, query)
        }
    }

    fun updateSearchQueryAllUsers(query: String) {
        allUsersRecyclerListViewModel.setSearchQuery(query)
    }

    /** Users who may still be added to the call [callId]. */
    fun initPossibleCallParticipants(callId: Int) {
        // Wraps any repository exception in Either.Error, so a failed page reaches the list as a
        // value instead of being thrown.
        val loader = object : IPaginatedAPIDataLoader<UserEntity> {
            override suspend fun invoke(page: Int): Either<Page<UserEntity>> = try {
                Either.Success(userRepository.getPossibleCallParticipants(callId, page, API_PAGE_SIZE))
            } catch (e: Exception) {
                Either.Error(e)
            }
        }
        // The self id is -1 here, so search results are filtered only on that id.
        possibleCallUsersRecyclerListViewModel = userList(loader, -1) { page, query ->
            userRepository.getPossibleCallParticipantsFiltered(callId, query, page, API_PAGE_SIZE)
        }
    }

    fun updateSearchQueryPossibleCallParticipants(query: String) {
        possibleCallUsersRecyclerListViewModel.setSearchQuery(query)
    }

    /**
     * Passing -1 keeps every member whose user id is not -1.
     */
    fun getTeamMembers(teamId: Int) = getTeamMembersExceptMySelf(-1, teamId)

    fun getTeamMembersExceptMySelf(selfId: Int, teamId: Int) {
        // The loader holds the use case itself, not the id, so every page it loads uses whatever
        // teamId the use case holds at that time.
        getTeamMembersFromAPIUseCase.teamId = teamId
        val loader = object : IPaginatedAPIDataLoader<TeamMemberEntity> {
            override suspend fun invoke(page: Int): Either<Page<TeamMemberEntity>> =
                when (val result = getTeamMembersFromAPIUseCase(page)) {
                    is Either.Success -> Either.Success(result.data.filtered { it.user.id != selfId })
                    is Either.Error -> result
                }
        }
        // Built with four arguments, without the search loader that userList passes, so this list
        // has no search path.
        teamMembersRecyclerListViewModel = RecyclerListViewModel(null, loader, shareDatabase, null)
    }

    /** Participants and teams of the case, posted to the contact list. */
    fun getCaseParticipants(caseId: Int) = loadContacts {
        getCaseDetailsFromApiUseCase.setParam(caseId)
        // Users come first and teams after them; a null list counts as empty, so two participants
        // and null teams give an array of just those two users.
        getCaseDetailsFromApiUseCase().map { arrayOf<Any>(*(it.participants ?: arrayOf()), *(it.teamParticipants ?: arrayOf())) }
    }

    fun getProductParticipants(productId: Int) = loadContacts {
        getProductFromAPIUseCase.setParam(productId)
        getProductFromAPIUseCase().map { arrayOf<Any>(*(it.associatedUsers ?: arrayOf()), *(it.associatedTeams ?: arrayOf())) }
    }

    fun getChatParticipants(chatId: Int) = loadContacts {
        // A chat contributes only its participants, with no teams.
        getChatGroupByIdFromAPIUseCase(chatId).map { arrayOf<Any>(*(it.participants ?: arrayOf())) }
    }

    /**
     * A success is transformed; an error is returned as it is, so loadContacts sees the same
     * exception.
     */
    private inline fun <T> Either<T>.map(transform: (T) -> Array<Any>): Either<Array<Any>> = when (this) {
        is Either.Success -> Either.Success(transform(data))
        is Either.Error -> this
    }

    private fun loadContacts(load: suspend () -> Either<Array<Any>>) {
        // Because the work runs off the main thread, results are posted with postValue; the job is
        // cancelled together with viewModelScope when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            // A null exception message falls back to the exception's toString, so the error event
            // always carries some text.
            when (val result = load()) {
                is Either.Success -> contactList.postValue(result.data)
                is Either.Error -> errorEvent.postValue(Event(result.exception.message ?: result.exception.toString()))
            }
        }
    }

    /**
     * A user list whose search asks [search] for the query (all users while it is empty), without [selfId];
     * reloaded when a user goes on- or offline.
     */
    private fun userList(
        loader: IPaginatedAPIDataLoader<UserEntity>,
        selfId: Int,
        search: suspend (page: Int, query: String) -> Page<UserEntity>
    ): RecyclerListViewModel<UserEntity> {
        // An empty term goes to the plain loader with no filtering here; any other term goes to
        // search and then to the self-id filter. For example, with selfId 7 and a search page
        // holding ids 3, 7 and 9, the list receives 3 and 9. The excludeObjectId argument is not
        // read.
        val searchLoader = object : IPaginatedSearchableAPIDataLoader<UserEntity> {
            override suspend fun invoke(page: Int, searchTerm: String, excludeObjectId: Int?): Either<Page<UserEntity>> =
                if (searchTerm.isEmpty()) loader(page) else try {
                    Either.Success(search(page, searchTerm).filtered { it.id != selfId })
                } catch (e: Exception) {
                    Either.Error(e)
                }
        }
        // Each list registers its own online-state listener; once viewModelScope is cancelled,
        // isActive is false and the refresh is skipped.
        return RecyclerListViewModel(null, loader, shareDatabase, null, searchLoader).also { list ->
            listenForUserOnlineStateUseCase { _, _, _ -> if (viewModelScope.isActive) list.refresh() }
        }
    }
}
