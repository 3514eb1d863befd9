/*
 * Holds the UI state for the case screens: the case list, creating a new case, one case's details
 * and permissions, and its documents, history, participants, processes, comments, calls and teams.
 * Injected database and API use cases are paired into RecyclerListViewModel instances, and each
 * pair gets its parameters just before the list is built. Async work runs on Dispatchers.IO and
 * reports back through LiveData with postValue, and most failures go to errorEvent. Messages from
 * webSocketViewModel refresh a list or refetch the case when their case id matches. Several
 * methods read caseEntity.value or a lateinit list, so the case and the per-case lists must be set
 * up before those methods run.
 */
package de.gartania.share.base.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.squareup.picasso.Picasso
import de.gartania.share.base.R
import de.gartania.share.base.core.Either
import de.gartania.share.base.core.Event
import de.gartania.share.base.core.SessionManager
import de.gartania.share.base.core.ShareApp
import de.gartania.share.base.data.room.ShareDatabase
import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.CaseDocumentEntity
import de.gartania.share.base.data.room.entity.CaseEntity
import de.gartania.share.base.data.room.entity.CaseHistoryEntity
import de.gartania.share.base.data.room.entity.CaseProcessEntity
import de.gartania.share.base.data.room.entity.CaseTypeEntity
import de.gartania.share.base.data.room.entity.CommentEntity
import de.gartania.share.base.data.room.entity.ParticipantEntity
import de.gartania.share.base.data.room.entity.ProductEntity
import de.gartania.share.base.data.room.entity.TeamsEntity
import de.gartania.share.base.data.room.entity.UserEntity
import de.gartania.share.base.fileManagement.FileEntity
import de.gartania.share.base.fileManagement.usecases.GetFileFromDBUseCase
import de.gartania.share.base.fileManagement.usecases.InsertFileToDBUseCase
import de.gartania.share.base.usecases.CreateCaseUseCase
import de.gartania.share.base.usecases.GetAssignableCasesFromAPIUseCase
import de.gartania.share.base.usecases.GetCaseCallsFromAPIUseCase
import de.gartania.share.base.usecases.GetCaseCommentFromAPIUseCase
import de.gartania.share.base.usecases.GetCaseCommentFromDBUseCase
import de.gartania.share.base.usecases.GetCaseContactsFromAPIUseCase
import de.gartania.share.base.usecases.GetCaseDetailsFromApiUseCase
import de.gartania.share.base.usecases.GetCaseDocumentsFromAPIUseCase
import de.gartania.share.base.usecases.GetCaseDocumentsFromDBUseCase
import de.gartania.share.base.usecases.GetCaseHistoryFromAPIUseCase
import de.gartania.share.base.usecases.GetCaseHistoryFromDBUseCase
import de.gartania.share.base.usecases.GetCaseParticipantsFromAPIUseCase
import de.gartania.share.base.usecases.GetCaseParticipantsFromDBUseCase
import de.gartania.share.base.usecases.GetCaseProcessesFromAPIUseCase
import de.gartania.share.base.usecases.GetCaseProcessesFromDBUseCase
import de.gartania.share.base.usecases.GetCaseTeamsFromAPIUseCase
import de.gartania.share.base.usecases.GetCaseTypesFromAPIUseCase
import de.gartania.share.base.usecases.GetCaseTypesFromDBUseCase
import de.gartania.share.base.usecases.GetCasesForProductFromApiUseCase
import de.gartania.share.base.usecases.GetCasesForProductFromDBUseCase
import de.gartania.share.base.usecases.GetCasesFromAPIUseCase
import de.gartania.share.base.usecases.GetCasesFromDBUseCase
import de.gartania.share.base.usecases.GetFilteredAssignableCasesFromAPIUseCase
import de.gartania.share.base.usecases.GetFilteredAssignableCasesFromDBUseCase
import de.gartania.share.base.usecases.GetFilteredCasesFromAPIUseCase
import de.gartania.share.base.usecases.SendCommentUseCase
import de.gartania.share.base.usecases.UpdateCaseAPIUseCase
import de.gartania.share.base.usecases.UpdateProcessesFromAPIUseCase
import de.gartania.share.base.usecases.UpdateProcessesFromDBUseCase
import de.gartania.share.base.usecases.UpdateProcessesOrderFromAPIUseCase
import de.gartania.share.base.usecases.UpdateProcessesOrderFromDBUseCase
import de.gartania.share.base.utility.RoomPaginationDataLogic
import de.gartania.share.base.utility.createCaseDocumentEntity
import de.gartania.share.base.utility.createFileEntity
import de.gartania.share.base.utility.getDateTimeStampString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber
import java.util.Calendar

/**
 * Implements KoinComponent so that each by inject() delegate below resolves its dependency from
 * Koin the first time it is read, not when the object is constructed.
 */
class CasesViewModel : ViewModel(), KoinComponent {

    /**
     * Built by initCaseProcesses, initCaseHistoryListViewModel and
     * initCaseParticipantListViewModel. Reading one of these before its builder has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var caseProcessRecyclerListViewModel: RecyclerListViewModel<CaseProcessEntity>
    lateinit var caseHistoryRecyclerListViewModel: RecyclerListViewModel<CaseHistoryEntity>
    lateinit var participantRecyclerListViewModel: RecyclerListViewModel<UserEntity>
    private val getCasesFromDBUseCase: GetCasesFromDBUseCase by inject()
    val getCasesFromAPIUseCase: GetCasesFromAPIUseCase by inject()
    private val getFilteredAssignableCasesFromDBUseCase: GetFilteredAssignableCasesFromDBUseCase by inject()
    private val getFilteredAssignableCasesFromAPIUseCase: GetFilteredAssignableCasesFromAPIUseCase by inject()
    private val getAssignableCasesFromAPIUseCase: GetAssignableCasesFromAPIUseCase by inject()
    private val getFilteredCasesFromAPIUseCase: GetFilteredCasesFromAPIUseCase by inject()

    /**
     * Built by initAssignableCasesList for one call id. updateSearchQuery and onLifeCycleStarted
     * both need it to be initialized first.
     */
    lateinit var assignablecasesListViewModel: RecyclerListViewModel<CaseEntity>

    private val getCasesForProductFromAPIUseCase: GetCasesForProductFromApiUseCase by inject()
    private val getCasesForProductFromDBUseCase: GetCasesForProductFromDBUseCase by inject()

    /**
     * Assigned in init. It uses the filtered API use case as an extra source, which search queries
     * from updateSearchQueryForCases rely on.
     */
    var casesListViewModel: RecyclerListViewModel<CaseEntity>

    private val getCaseTypesFromAPIUseCase: GetCaseTypesFromAPIUseCase by inject()
    private val getCaseTypesFromDBUseCase: GetCaseTypesFromDBUseCase by inject()
    /**
     * Built and refreshed in init, so the case types start loading as soon as the view model
     * exists.
     */
    val caseTypesListViewModel: RecyclerListViewModel<CaseTypeEntity>

    private val getCaseDocumentsFromAPIUseCase: GetCaseDocumentsFromAPIUseCase by inject()
    private val getCaseDocumentsFromDBUseCase: GetCaseDocumentsFromDBUseCase by inject()
    /**
     * Stays null until setCaseDocuments runs. The document websocket handlers use a safe call on
     * it, so a message that arrives earlier does nothing.
     */
    var caseDocumentsRecyclerListViewModel: RecyclerListViewModel<CaseDocumentEntity>? =
        null

    private val getCaseHistoryFromDBUseCase: GetCaseHistoryFromDBUseCase by inject()
    private val getCaseHistoryFromAPIUseCase: GetCaseHistoryFromAPIUseCase by inject()

    private val getCaseProcessesFromAPIUseCase: GetCaseProcessesFromAPIUseCase by inject()
    private val getCaseProcessesFromDBUseCase: GetCaseProcessesFromDBUseCase by inject()
    private val updateProcessesOrderFromDBUseCase: UpdateProcessesOrderFromDBUseCase by inject()
    private val updateProcessesOrderFromAPIUseCase: UpdateProcessesOrderFromAPIUseCase by inject()
    private val getCaseTeamsFromAPIUseCase: GetCaseTeamsFromAPIUseCase by inject()
    private val updateProcessesFromAPIUseCase: UpdateProcessesFromAPIUseCase by inject()
    private val updateProcessesFromDBUseCase: UpdateProcessesFromDBUseCase by inject()

    private val getCaseCommentFromAPIUseCase: GetCaseCommentFromAPIUseCase by inject()
    private val getCaseCommentFromDBUseCase: GetCaseCommentFromDBUseCase by inject()
    private val sendCommentUseCase: SendCommentUseCase by inject()


    private val getCaseParticipantsFromAPIUseCase: GetCaseParticipantsFromAPIUseCase by inject()
    private val getCaseContactsFromAPIUseCase: GetCaseContactsFromAPIUseCase by inject()
    private val getCaseParticipantsFromDBUseCase: GetCaseParticipantsFromDBUseCase by inject()

    private val getCaseCallsFromAPIUseCase: GetCaseCallsFromAPIUseCase by inject()
    private val updateCaseAPIUseCase: UpdateCaseAPIUseCase by inject()

    private val createCaseUseCase: CreateCaseUseCase by inject()

    private val sessionManager : SessionManager by inject()
    val webSocketViewModel: WebSocketViewModel by inject()
    val getCaseDetailsFromAPIUseCase: GetCaseDetailsFromApiUseCase by inject()
    val shareDatabase: ShareDatabase by inject()
    val insertFileToDBUseCase: InsertFileToDBUseCase by inject()
    val getFileFromDBUseCase: GetFileFromDBUseCase by inject()
    val picasso: Picasso by inject()
    /**
     * Shared error channel for most async calls in this class. Each failure is wrapped in a new
     * Event.
     */
    private val _errorEvent = MutableLiveData<Event<Exception>>()
    val errorEvent : LiveData<Event<Exception>> = _errorEvent

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading : LiveData<Boolean> = _isLoading

    private val _caseEntity =  MutableLiveData<CaseEntity>()
    val caseEntity : LiveData<CaseEntity> = _caseEntity

    /**
     * map only emits after caseEntity has a value. A null permission list counts as no permission
     * because of the == true comparison.
     */
    val canEditCase: LiveData<Boolean> = caseEntity.map {
        it.myPermissions?.contains(CaseEntity.CasePermission.EDIT_CASE) == true
    }

    /** Case permission */
    private val _canViewCalls = MutableLiveData<Boolean>()
    val canViewCalls : LiveData<Boolean> = _canViewCalls

    private val _canAddCalls = MutableLiveData<Boolean>()
    val canAddCalls : LiveData<Boolean> = _canAddCalls

    private val _canSeeDocuments = MutableLiveData<Boolean>()
    val canSeeDocuments : LiveData<Boolean> = _canSeeDocuments

    /**
     * Same derivation as canEditCase, but it checks ADD_MEDIAFILES.
     */
    val canAddDocumentsToCase: LiveData<Boolean> = caseEntity.map {
        it.myPermissions?.contains(CaseEntity.CasePermission.ADD_MEDIAFILES) == true
    }

    /** CASE CREATION HANDLING
     **/
    private val _caseToCreate = MutableLiveData<CaseEntity>()
    val caseToCreate : LiveData<CaseEntity> = _caseToCreate

    /**
     * Carries the entity that createCaseUseCase returns, not the draft that was sent.
     */
    private val _onCaseCreateSuccess = MutableLiveData<Event<CaseEntity>>()
    val onCaseCreateSuccess : LiveData<Event<CaseEntity>> = _onCaseCreateSuccess

    private val _onCaseCreateError = MutableLiveData<Event<Exception>>()
    val onCaseCreateError : LiveData<Event<Exception>> = _onCaseCreateError

    enum class CreateCaseDialogEvent {
        NONE,
        SHOW,
        DISMISS
    }
    /**
     * Starts with an Event(NONE) so observers get a non-null first value.
     */
    private val _createCaseDialogEvent = MutableLiveData<Event<CreateCaseDialogEvent>>(Event(CreateCaseDialogEvent.NONE))
    val createCaseDialogEvent : LiveData<Event<CreateCaseDialogEvent>> = _createCaseDialogEvent

    enum class CreateCaseState {
        NONE,
        RECEIVING_CASE_TYPES,
        READY,
        CREATING,
        NAVIGATE_NEW_CASE
    }
    /**
     * Starts at READY, so enableToCreateCase can be true before any case-type fetch runs.
     */
    private val _createCaseState = MutableLiveData<CreateCaseState>(CreateCaseState.READY)
    val createCaseState : LiveData<CreateCaseState> = _createCaseState

    private val _scrollViewControlEvent = MutableLiveData<Event<Int>>()
    val scrollViewControl : LiveData<Event<Int>> = _scrollViewControlEvent

    private val _enablePageUp = MutableLiveData<Boolean>(false)
    val enablePageUp : LiveData<Boolean> = _enablePageUp

    private val _enablePageDown = MutableLiveData<Boolean>(false)
    val enablePageDown : LiveData<Boolean> = _enablePageDown

    private val _searchQuerry = MutableLiveData<String>("")
    val searchQuerry : LiveData<String> = _searchQuerry

    private val _caseDocumentPath = MutableLiveData<String>()
    val caseDocumentPath : LiveData<String> = _caseDocumentPath

    private val _caseDocumentParentId = MutableLiveData<Int>()
    val caseDocumentParentId : LiveData<Int> = _caseDocumentParentId

    /**
     * Mirrors the last query passed to updateSearchQueryForCases, so the view can show the query
     * it last sent.
     */
    private val _searchCaseQuery = MutableLiveData<String>("")
    val searchCaseQuery : LiveData<String> = _searchCaseQuery

    private val _calls = MutableLiveData<List<CallEntity>>()
    val calls : LiveData<List<CallEntity>> = _calls

    private val _caseTeams = MutableLiveData<List<TeamsEntity>>()
    val caseTeams: LiveData<List<TeamsEntity>> = _caseTeams

    val searchQueryAssignableCaseToCall = MutableLiveData<String>("")

    /**
     * True between onLifeCycleStarted and onLifeCycleStopped.
     */
    var isLifecycleRunning:Boolean = false

    /**
     * Stays -1 until setCaseTypeCount stores a size, so -1 means the count is not known yet.
     */
    private var caseTypeCount = -1

    /**
     * Recomputed only when _createCaseState changes. sessionManager.canCreateCase is read at that
     * moment, so a change in the session alone does not emit a new value.
     */
    val enableToCreateCase: LiveData<Boolean> = _createCaseState.map { state ->
        state == CreateCaseState.READY && sessionManager.canCreateCase
    }

    private val _updatedCaseStatueEvent = MutableLiveData<Event<CaseEntity>>()
    val updatedCaseStatueEvent : LiveData<Event<CaseEntity>> = _updatedCaseStatueEvent

    private val _updatedCaseEvent = MutableLiveData<Event<CaseEntity>>()
    val updatedCaseEvent : LiveData<Event<CaseEntity>> = _updatedCaseEvent

    /**
     * One level in the document folder stack. parentId -1 with an empty path is the case root, as
     * navigateToCaseDocumentRoot builds it.
     */
    data class CaseDocumentNavDirection(
        var caseId:Int,
        var parentId:Int,
        var path:String)
    /**
     * The root sits at index 0 and the last entry is the folder being shown. The navigate methods
     * change the list in place and then post it again so observers are notified.
     */
    private val _caseDocumentNavBackStack = MutableLiveData<ArrayList<CaseDocumentNavDirection>>()
    val caseDocumentNavBackStack : LiveData<ArrayList<CaseDocumentNavDirection>> = _caseDocumentNavBackStack
    /**
     * Null for an empty stack, otherwise the top entry. For example, [root, Photos] gives Photos.
     */
    val currentCaseDocumentNavDirection = _caseDocumentNavBackStack.map { if (it.isNotEmpty()) it.last() else null }

    /**
     * True when the stack holds at most the root entry. For example, [root] gives true and [root,
     * Photos] gives false.
     */
    val isRootOfCaseDocument : LiveData<Boolean> = _caseDocumentNavBackStack.map { it.isNullOrEmpty() || it.size < 2 }
    val rootOfCaseDocument: LiveData<Boolean> = isRootOfCaseDocument

    private val _navigateToMediaFragment = MutableLiveData<Event<FileEntity>>()
    val navigateToMediaFragment: LiveData<Event<FileEntity>>  = _navigateToMediaFragment

    /* Create Document UI Events*/
    private val _showFilePickerAlertDialogEvent = MutableLiveData<Event<Unit> >()
    val showFilePickerAlertDialogEvent : LiveData<Event<Unit>> = _showFilePickerAlertDialogEvent

    private val _showUnSupportedFileErrorDialogEvent = MutableLiveData<Event<Unit> >()
    val showUnSupportedFileErrorDialogEvent : LiveData<Event<Unit>> = _showUnSupportedFileErrorDialogEvent

    /**
     * Both comment flags are set only from outside, through setIsCaseCommentEmpty and
     * setIsCaseCommentLoading.
     */
    private val _isCaseCommentEmpty = MutableLiveData(false)
    val isCaseCommentEmpty: LiveData<Boolean> = _isCaseCommentEmpty

    /**
     * Starts true, so the loading state shows until a caller posts false.
     */
    private val _isCaseCommentLoading = MutableLiveData(true)
    val isCaseCommentLoading: LiveData<Boolean> = _isCaseCommentLoading

    private val _caseCommentAddedEvent = MutableLiveData<Event<CommentEntity>>()
    val caseCommentAddedEvent : LiveData<Event<CommentEntity>> = _caseCommentAddedEvent


    /**
     * Either set directly by the nullable overload or built for a case id by the Int overload.
     */
    private var caseCommentListViewModel: RecyclerListViewModel<CommentEntity>? = null

    /**
     * Text of the comment being written. sendComment reads it and clears it after a successful
     * send.
     */
    val comment = MutableLiveData("")

    /**
     * Whitespace-only text does not count. For example, "   " gives false and " hi " gives true.
     */
    val isAbleToSendComment = comment.map { it.trim().isNotEmpty() }

    /**
     * Property initializers above run first, so the injected use cases and shareDatabase are
     * resolved here on first access.
     */
    init {
        casesListViewModel = RecyclerListViewModel(
            getCasesFromDBUseCase,
            getCasesFromAPIUseCase,
            shareDatabase,
            shareDatabase.caseDao(),
            getFilteredCasesFromAPIUseCase)

        // Registers the caseUpdated handler that refreshes the whole case list.
        addCaseListListener()

        caseTypesListViewModel = RecyclerListViewModel(
            getCaseTypesFromDBUseCase,
            getCaseTypesFromAPIUseCase,
            shareDatabase,
            shareDatabase.caseTypeDao()
        )

        caseTypesListViewModel.refresh()
    }

    /**
     * Splits on single spaces, lowercases each piece and upper-cases its first letter. For
     * example, "IN PROGRESS" becomes "In Progress" and "OPEN_CASE" becomes "Open_case". A double
     * space gives an empty piece, which is kept, so the spacing stays the same.
     */
    fun formatStatus(statusString : String) : String {
        return statusString.split(" ").joinToString(
            separator = " ",
            transform = { it.toLowerCase().capitalize() }
        )
    }

    /**
     * Fetches page 1 of case types and uses the first entry as the default type of a new draft.
     * The draft has id -1 and is titled with the new_case string plus a formatted timestamp.
     * Nothing is built when the page is empty or a draft already exists, so a repeat call keeps
     * the earlier draft.
     */
    fun setDefaultCaseValues() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = getCaseTypesFromAPIUseCase.invoke(1)
            if  (result is Either.Success) {
                val tranferObject = result.data
                if (tranferObject.results != null && tranferObject.results!!.size > 0 && _caseToCreate.value == null) {
                    val caseType = tranferObject.results!![0] as CaseTypeEntity?
                    val userId = sessionManager.self!!.userEntity().id
                    val assigneeType = CaseEntity.AssigneeType.USER
                    val timeStamp = Calendar.getInstance().timeInMillis
                    // The creation time in milliseconds, as a decimal string, is stored as the
                    // draft's timestampSerial.
                    val timeStampSerial = timeStamp.toString()
                    val caseTitle = ShareApp.context.getString(R.string.new_case) + " (" + getDateTimeStampString(timeStamp) + ")"
                    val caseEntity = CaseEntity(
                        id = -1,
                        title = caseTitle,
                        caseTypeId = caseType?.id,
                        creator = userId,
                        creatorType = assigneeType,
                        timestampSerial = timeStampSerial
                    )
                    _caseToCreate.postValue(caseEntity)
                }
            }
            else if (result is Either.Error) {
                _errorEvent.postValue(Event(result.exception))
            }

        }
    }

    /**
     * Precondition: caseToCreate must hold a draft, or the !! throws. It changes that same entity
     * in place and posts it again so observers see the new type id.
     */
    fun setCaseType(newCaseType : CaseTypeEntity) {
        val caseEntity = caseToCreate.value!!
        caseEntity.caseTypeId = newCaseType.id
        _caseToCreate.postValue(caseEntity)
    }

    /**
     * Runs in the caller's scope, so cancelling that scope cancels the request. CREATING is posted
     * before the launch, so the create button is disabled at once through enableToCreateCase.
     */
    fun createCase(coroutineScope: CoroutineScope) {
        _createCaseState.postValue(CreateCaseState.CREATING)
        coroutineScope.launch(Dispatchers.IO) {
            // Reads the draft inside the coroutine, so a draft posted just before this call may
            // not be visible yet.
            val caseEntity = caseToCreate.value!!
            val result = createCaseUseCase.invoke(caseEntity)
            when(result) {
                is Either.Success -> _onCaseCreateSuccess.postValue(Event(result.data))
                is Either.Error -> _errorEvent.postValue(Event(result.exception))
            }
        }
    }

    /**
     * Posts RECEIVING_CASE_TYPES and returns to READY on both success and error, so the create
     * button is blocked only while the fetch runs.
     */
    fun setCaseTypeCount(coroutineScope: CoroutineScope) {
        _createCaseState.postValue(CreateCaseState.RECEIVING_CASE_TYPES)
        coroutineScope.launch(Dispatchers.IO) {
            val result = getCaseTypesFromAPIUseCase.invoke(1)
            if  (result is Either.Success) {
                val tranferObject = result.data
                // Stores the size of page 1's results, not a total across pages.
                setCaseTypeCount(tranferObject.results!!.size)
                _createCaseState.postValue(CreateCaseState.READY)
            }
            else if (result is Either.Error) {
                _errorEvent.postValue(Event(result.exception))
                _createCaseState.postValue(CreateCaseState.READY)
            }
        }
    }

    /**
     * Overload used by the coroutine above. It overwrites the count with no checks.
     */
    fun setCaseTypeCount(type:Int) {
        caseTypeCount = type
    }

    fun getCaseTypeCount() : Int {
        return caseTypeCount
    }

    fun showCreateCaseDialog() {
        _createCaseDialogEvent.postValue(Event(CreateCaseDialogEvent.SHOW))
    }

    fun dismissCreateCaseDialog() {
        _createCaseDialogEvent.postValue(Event(CreateCaseDialogEvent.DISMISS))
    }

    fun setScrollviewControlEvent(code : Int) {
        _scrollViewControlEvent.postValue(Event(code))
    }

    fun setEnablePageUp(value: Boolean) {
        _enablePageUp.postValue(value)
    }

    fun setEnablePageDown(value: Boolean) {
        _enablePageDown.postValue(value)
    }

    /**
     * Sets the product id, or -1 when product is null, and the product's linked cases on the
     * shared use cases. It then returns a new list that this view model does not keep, so the
     * caller owns its refresh and lifetime.
     */
    fun getCasesForProductListViewModel(product: ProductEntity?): RecyclerListViewModel<CaseEntity> {
        getCasesForProductFromAPIUseCase.setProductId(product?.id ?: -1)
        getCasesForProductFromDBUseCase.setLinkedCases(product?.cases)
        return RecyclerListViewModel(
            getCasesForProductFromDBUseCase,
            getCasesForProductFromAPIUseCase,
            shareDatabase,
            shareDatabase.caseDao()
        )
    }

    /**
     * Requires initAssignableCasesList to have run first.
     */
    fun updateSearchQuery(newQuery : String) {
        assignablecasesListViewModel.setSearchQuery(newQuery)
    }

    fun updateSearchQueryForCases(newQuery: String) {
        casesListViewModel.setSearchQuery(newQuery)
        _searchCaseQuery.postValue(newQuery)
    }

    fun setCaseCommentListViewModel(listViewModel: RecyclerListViewModel<CommentEntity>?) {
        caseCommentListViewModel = listViewModel
    }

    fun getCaseCommentListViewModel() : RecyclerListViewModel<CommentEntity>? {
        return caseCommentListViewModel
    }

    /**
     * Sets the case id on both comment use cases before building the list, so the list reads that
     * case's comments.
     */
    fun setCaseCommentListViewModel(caseId: Int) {
        getCaseCommentFromDBUseCase.setParam(caseId)
        getCaseCommentFromAPIUseCase.setParam(caseId)
        caseCommentListViewModel = RecyclerListViewModel(
            getCaseCommentFromDBUseCase,
            getCaseCommentFromAPIUseCase,
            shareDatabase,
            shareDatabase.commentDao()
        )
    }

    /**
     * postValue delivers on the main thread later, so reading caseEntity.value right after this
     * call can still return the earlier case.
     */
    fun setCaseValue(case: CaseEntity) {
        _caseEntity.postValue(case)
    }

    /**
     * Fetches from the API only, through RoomPaginationDataLogic.temporaryAPIOnlyCall in
     * viewModelScope. On success it posts the case and derives the call and document flags. The !!
     * requires the response to carry myPermissions.
     */
    fun getCaseDetails(caseID: Int) {
        getCaseDetailsFromAPIUseCase.setParam(caseID)
        RoomPaginationDataLogic.temporaryAPIOnlyCall(viewModelScope,getCaseDetailsFromAPIUseCase,{
            _caseEntity.postValue(it)
            setupPermissions(it.myPermissions!!)
        },{
            _errorEvent.postValue(Event(it))
        })
    }

    /**
     * Unlike getCaseDetails, this writes the fetched case into Room through caseDao and does not
     * post it to caseEntity.
     */
    fun updateCaseEntity(
        coroutineScope: CoroutineScope,
        caseId: Int
    ) {
        coroutineScope.launch(Dispatchers.IO) {
            getCaseDetailsFromAPIUseCase.setParam(caseId)
            val result = getCaseDetailsFromAPIUseCase.invoke()
            if (result is Either.Success) {
                shareDatabase.caseDao().insert(result.data)
            }
            else if (result is Either.Error) {
                _errorEvent.postValue(Event(result.exception))
            }

        }
    }

    /**
     * The call id goes to the API use cases. The database use case is passed as it is.
     */
    fun initAssignableCasesList(callId: Int) {
        getFilteredAssignableCasesFromAPIUseCase.setCallId(callId)
        getFilteredAssignableCasesFromAPIUseCase.setCallId(callId)
        getAssignableCasesFromAPIUseCase.setCallId(callId)
        assignablecasesListViewModel = RecyclerListViewModel(
            getFilteredAssignableCasesFromDBUseCase,
            getAssignableCasesFromAPIUseCase,
            shareDatabase,
            shareDatabase.caseDao(),
            getFilteredAssignableCasesFromAPIUseCase
        )
    }

    /**
     * The database side is queried by parentId and the API side by path. The defaults, -1 and an
     * empty path, match the root entry of the document nav stack.
     */
    fun setCaseDocuments(caseId: Int, parentId : Int = -1, path:String = "") {
        getCaseDocumentsFromDBUseCase.setParam(caseId, parentId)
        getCaseDocumentsFromAPIUseCase.setParam(caseId, path)
        caseDocumentsRecyclerListViewModel = RecyclerListViewModel(
            getCaseDocumentsFromDBUseCase,
            getCaseDocumentsFromAPIUseCase,
            shareDatabase,
            shareDatabase.caseDocumentsDao()
        )
    }

    /**
     * After building the list, it listens for historyAdded messages and refreshes only when the
     * message's case id equals this caseId. Messages without a case id are ignored.
     */
    fun initCaseHistoryListViewModel(caseId : Int) {
        getCaseHistoryFromDBUseCase.setCaseId(caseId)
        getCaseHistoryFromAPIUseCase.setCaseId(caseId)
        caseHistoryRecyclerListViewModel = RecyclerListViewModel(
            getCaseHistoryFromDBUseCase,
            getCaseHistoryFromAPIUseCase,
            shareDatabase,
            shareDatabase.caseHistoryDao()
        )
        webSocketViewModel.handleMessageOfType(viewModelScope, "historyAdded") {
            val messageCaseId = it.caseId()
            if (messageCaseId != null && messageCaseId == caseId) {
                caseHistoryRecyclerListViewModel.refresh()
            }
        }
    }

    /**
     * filter restricts the database query. The API source for this list is the case-contacts use
     * case. The list is refreshed at once and then kept current by the participant listeners.
     */
    fun initCaseParticipantListViewModel(
        filter: List<Int>,
        caseId: Int
    ) {
        getCaseParticipantsFromAPIUseCase.setCaseId(caseId)
        getCaseContactsFromAPIUseCase.setCaseId(caseId)
        getCaseParticipantsFromDBUseCase.setFilter(filter)
        participantRecyclerListViewModel = RecyclerListViewModel(
            getCaseParticipantsFromDBUseCase,
            getCaseContactsFromAPIUseCase,
            shareDatabase,
            shareDatabase.userDao()
        )
        participantRecyclerListViewModel.refresh()
        addCaseParticipantsListener(caseId)
    }

    /**
     * Unlike the participant list, this list is not refreshed here. Only the process websocket
     * messages and onLifeCycleStarted refresh it.
     */
    fun initCaseProcesses(caseId: Int) {
        getCaseProcessesFromDBUseCase.setCaseId(caseId)
        getCaseProcessesFromAPIUseCase.setCaseId(caseId)
        caseProcessRecyclerListViewModel = RecyclerListViewModel(
            getCaseProcessesFromDBUseCase,
            getCaseProcessesFromAPIUseCase,
            shareDatabase,
            shareDatabase.caseProcessesDao()
        )
        addCaseProcessListener(caseId)
    }

    /**
     * Looks up the local file by the document's attachment. handler runs on the IO thread. On
     * error, handler is not called and the exception goes to errorEvent.
     */
    private fun getCaseDocumentFile(
        coroutineScope: CoroutineScope,
        caseDocument: CaseDocumentEntity,
        handler: (FileEntity?) -> Unit) {
        coroutineScope.launch(Dispatchers.IO) {
            when(val result = getFileFromDBUseCase.invoke(caseDocument.content.attachment)) {
                is Either.Success -> handler(result.data)
                is Either.Error -> {
                    _errorEvent.postValue(Event(result.exception))
                }

            }
        }
    }

    /**
     * handler runs only after a successful insert. On failure only errorEvent is posted.
     */
    private fun insertCaseDocumentFile(coroutineScope: CoroutineScope, file: FileEntity,handler:() -> Unit) {
        coroutineScope.launch(Dispatchers.IO) {
            when(val result = insertFileToDBUseCase.invoke(file)) {
                is Either.Success -> handler()
                is Either.Error -> {
                    _errorEvent.postValue(Event(result.exception))
                }
            }
        }
    }

    /**
     * Room LiveData that emits again whenever the file row with this uuid changes.
     */
    fun getUploadFileByUUID(uuid : String) : LiveData<FileEntity> {
        return shareDatabase.fileDao().getFileLiveDataByUUID(uuid)
    }

    /**
     * Reads caseEntity when each message arrives, so it refetches only when the message is about
     * the case on screen at that moment.
     */
    fun listenForCaseUpdated(scope: CoroutineScope){
        webSocketViewModel.handleMessageOfType(scope, "caseUpdated") {
            val caseId = it.getCaseId()
            _caseEntity.value?.apply {
                if (caseId == id) {
                    getCaseDetails(caseId)
                }
            }
        }
    }

    /**
     * Runs in GlobalScope, so the insert keeps going after this view model is cleared. A null
     * parent is passed through to the new document entity.
     */
    fun addCaseDocument(createdByUserId:Int,fileEntity: FileEntity,parent:Int?) {
        GlobalScope.launch(Dispatchers.IO) {
            val entity = fileEntity.createCaseDocumentEntity(createdByUserId = createdByUserId, parent = parent)
            shareDatabase.caseDocumentsDao().insert(entity)
        }
    }

    /**
     * Every caseUpdated message refreshes the whole case list, whatever its case id. The handler
     * is registered with the launched coroutine's scope, a child of viewModelScope.
     */
    private  fun addCaseListListener() {
        viewModelScope.launch(Dispatchers.IO) {
            webSocketViewModel.handleMessageOfType(this, "caseUpdated") {
                casesListViewModel.refresh()
            }
        }
    }

    /**
     * The default caseId is read once, at call time. If no case is posted yet, it is null and none
     * of these handlers refresh anything. All six document and folder message types trigger the
     * same refresh.
     */
    fun addCaseDocumentListener(coroutineScope: CoroutineScope, caseId: Int? = caseEntity.value?.id) {
        webSocketViewModel.handleMessageOfType(coroutineScope, "documentAdded") {
            val listenerCaseId = it.getDocumentsCaseId()
            if (caseId != null && listenerCaseId == caseId) {
                caseDocumentsRecyclerListViewModel?.refresh()
            }
        }
        webSocketViewModel.handleMessageOfType(coroutineScope, "documentUpdated") {
            val listenerCaseId = it.getDocumentsCaseId()
            if (caseId != null && listenerCaseId == caseId) {
                caseDocumentsRecyclerListViewModel?.refresh()
            }
        }
        webSocketViewModel.handleMessageOfType(coroutineScope, "documentDeleted") {
            val listenerCaseId = it.getDocumentsCaseId()
            if (caseId != null && listenerCaseId == caseId) {
                caseDocumentsRecyclerListViewModel?.refresh()
            }
        }
        webSocketViewModel.handleMessageOfType(coroutineScope, "folderAdded") {
            val listenerCaseId = it.getDocumentsCaseId()
            if (caseId != null && listenerCaseId == caseId) {
                caseDocumentsRecyclerListViewModel?.refresh()
            }
        }
        webSocketViewModel.handleMessageOfType(coroutineScope, "folderDeleted") {
            val listenerCaseId = it.getDocumentsCaseId()
            if (caseId != null && listenerCaseId == caseId) {
                caseDocumentsRecyclerListViewModel?.refresh()
            }
        }
        webSocketViewModel.handleMessageOfType(coroutineScope, "folderUpdated") {
            val listenerCaseId = it.getDocumentsCaseId()
            if (caseId != null && listenerCaseId == caseId) {
                caseDocumentsRecyclerListViewModel?.refresh()
            }
        }
    }

    /**
     * Reads _caseEntity.value!! when each message arrives, so a case must be set while this
     * listener is active. A matching comment is posted as an event instead of refreshing the
     * comment list.
     */
    fun addCommentListener(coroutineScope: CoroutineScope) {
        webSocketViewModel.handleMessageOfType(coroutineScope, "caseCommentAdded") {
            val listenerCaseId = it.getCommentCaseId()
            if (listenerCaseId == _caseEntity.value!!.id) {
                val commentEntity = it.getCommentEntityValue()
                    if (commentEntity != null) {
                        _caseCommentAddedEvent.postValue(Event(commentEntity))
                    }
            }
        }
    }

    /**
     * Added, removed and updated messages for this caseId all refresh the participant list. The
     * case id is taken from each message with getParticipantsCaseId.
     */
    private fun addCaseParticipantsListener(caseId: Int) {
        webSocketViewModel.handleMessageOfType(viewModelScope, "caseUpdated") {
            val listenerCaseId = it.getParticipantsCaseId()
            if (listenerCaseId == caseId) {
                participantRecyclerListViewModel.refresh()
            }
        }
        webSocketViewModel.handleMessageOfType(viewModelScope, "caseAdded") {
            val listenerCaseId = it.getParticipantsCaseId()
            if (listenerCaseId == caseId) {
                participantRecyclerListViewModel.refresh()
            }
        }
        webSocketViewModel.handleMessageOfType(viewModelScope, "caseRemoved") {
            val listenerCaseId = it.getParticipantsCaseId()
            if (listenerCaseId == caseId) {
                participantRecyclerListViewModel.refresh()
            }
        }
    }

    /**
     * The four process message types share one check. The case id is taken from each message with
     * getDocumentsCaseId.
     */
    private fun addCaseProcessListener(caseId: Int) {
        webSocketViewModel.handleMessageOfType(viewModelScope, "processAdded") {
            val listenerCaseId = it.getDocumentsCaseId()
            if (listenerCaseId == caseId) {
                caseProcessRecyclerListViewModel.refresh()
            }
        }
        webSocketViewModel.handleMessageOfType(viewModelScope, "processUpdated") {
            val listenerCaseId = it.getDocumentsCaseId()
            if (listenerCaseId == caseId) {
                caseProcessRecyclerListViewModel.refresh()
            }
        }
        webSocketViewModel.handleMessageOfType(viewModelScope, "processDeleted") {
            val listenerCaseId = it.getDocumentsCaseId()
            if (listenerCaseId == caseId) {
                caseProcessRecyclerListViewModel.refresh()
            }
        }
        webSocketViewModel.handleMessageOfType(viewModelScope, "processOrderChanged") {
            val listenerCaseId = it.getDocumentsCaseId()
            if (listenerCaseId == caseId) {
                caseProcessRecyclerListViewModel.refresh()
            }
        }
    }

    fun setIsCaseCommentEmpty(value: Boolean) {
        _isCaseCommentEmpty.postValue(value)
    }

    fun setIsCaseCommentLoading(value: Boolean) {
        _isCaseCommentLoading.postValue(value)
    }

    /**
     * Precondition: all the lateinit lists refreshed here must already be built, or the first one
     * missing throws.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onLifeCycleStarted() {
        isLifecycleRunning = true
        casesListViewModel.refresh()
        assignablecasesListViewModel.refresh()
        caseTypesListViewModel.refresh()
        participantRecyclerListViewModel.refresh()
        caseHistoryRecyclerListViewModel.refresh()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onLifeCycleStopped() {
        isLifecycleRunning = false
    }

    /**
     * Pops only while more than the root remains, so the root entry is never removed.
     */
    fun navigateBackFromCaseDocumentFolder() {
        val caseDocumentNavBackStack = _caseDocumentNavBackStack.value
        if (caseDocumentNavBackStack != null && caseDocumentNavBackStack.size > 1) {
            caseDocumentNavBackStack.removeAt(caseDocumentNavBackStack.size -1)
            _caseDocumentNavBackStack.postValue(caseDocumentNavBackStack)
        }
    }

    /**
     * currentCaseDocumentNavDirection is a map result and only holds a value while something
     * observes it. Without an observer this method does nothing. Paths join with "/": from the
     * root, a folder named Photos gives "Photos", and a subfolder Site then gives "Photos/Site".
     * The clicked document's id becomes the new parentId.
     */
    fun navigateToCaseDocumentFolder(caseDocumentEntity: CaseDocumentEntity) {
        currentCaseDocumentNavDirection.value?.let { direction ->
            var currentPath = direction.path
            currentPath = if (currentPath.isEmpty()) {
                caseDocumentEntity.content.name
            } else {
                "$currentPath/${caseDocumentEntity.content.name}"
            }
            val nextDirection = CaseDocumentNavDirection(direction.caseId, caseDocumentEntity.id,currentPath)
            val navBackStack = caseDocumentNavBackStack.value!!
            navBackStack.add(nextDirection)
            _caseDocumentNavBackStack.postValue(navBackStack)
        }

    }

    /**
     * Replaces the whole stack with a single root entry for the case, dropping any open folders.
     */
    fun navigateToCaseDocumentRoot(caseId: Int) {
        val newStack = arrayListOf(CaseDocumentNavDirection(caseId,-1,""))
        _caseDocumentNavBackStack.postValue(newStack)
    }

    /**
     * If no local file exists, it inserts one built from the document and calls itself again. This
     * repeats until the lookup returns a file or a database step fails.
     */
    fun navigateToMediaFragment(coroutineScope: CoroutineScope,caseDocumentEntity: CaseDocumentEntity) {
        getCaseDocumentFile(coroutineScope,caseDocumentEntity) { file ->
            if (file != null) {
                _navigateToMediaFragment.postValue(Event(file))
            } else {
                // the file is not stored locally yet, so insert it and try again
                val entity = caseDocumentEntity.createFileEntity()
                insertCaseDocumentFile(coroutineScope,entity) {
                    navigateToMediaFragment(coroutineScope,caseDocumentEntity)
                }
            }
        }
    }

    fun showFilePickerAlertDialog() {
        _showFilePickerAlertDialogEvent.postValue(Event(Unit))
    }

    fun showUnSupportedFileErrorDialog() {
        _showUnSupportedFileErrorDialogEvent.postValue(Event(Unit))
    }

    /**
     * Uses case id 0 when no case is set. Only page 1 is requested, and null results are posted as
     * an empty list.
     */
    fun getCaseTeams() {
        viewModelScope.launch(Dispatchers.IO) {
            val caseId = caseEntity.value?.id ?: 0
            getCaseTeamsFromAPIUseCase.setCaseId(caseId)
            val result = getCaseTeamsFromAPIUseCase.invoke(1)
            when(result) {
                is Either.Success -> _caseTeams.postValue(result.data.results ?: emptyList() )
                is Either.Error -> {
                    println("beep")
                }
            }
        }
    }

    /**
     * Retries only on error, waiting 5 s each time, for up to 3 retries. That is at most 4 calls
     * and 15 s of waiting. After the last failure the error is posted to errorEvent.
     */
    fun updateCase(case: CaseEntity,retry:Int = 0) {
        // Each retry launches a new coroutine from inside the failed one. On success, the event
        // carries the entity passed in, not a server response.
        viewModelScope.launch(Dispatchers.IO) {
            val result = updateCaseAPIUseCase.invoke(case.id,case)
            if  (result is Either.Success) {
               _updatedCaseEvent.postValue(Event(case))
            }
            else if (result is Either.Error ){
                if (retry < 3) {
                    delay(5000)
                    updateCase(case,retry + 1)
                } else {
                    _errorEvent.postValue(Event(result.exception))
                }
            }
        }
    }

    /**
     * Does nothing when no case is set. On error it waits 500 ms and calls itself again, with no
     * count. It stops on success, when caseEntity has no value, or when viewModelScope is
     * cancelled.
     */
    fun getCalls() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = caseEntity.value?.let { getCaseCallsFromAPIUseCase.invoke(it.id) }
            when(result) {
                is Either.Success -> _calls.postValue(result.data!!)
                is Either.Error -> {
                    delay(500)
                    getCalls()
                }
                null -> Unit
            }
        }
    }

    /**
     * Either call-view permission enables canViewCalls. For example, [VIEW_SP_CALLS] gives
     * canViewCalls true, canAddCalls false and canSeeDocuments false.
     */
    private  fun setupPermissions(permissions: List<CaseEntity.CasePermission>) {
        _canViewCalls.postValue(permissions.contains(CaseEntity.CasePermission.VIEW_CALLS) ||
                permissions.contains(CaseEntity.CasePermission.VIEW_SP_CALLS)  )
        _canAddCalls.postValue(permissions.contains(CaseEntity.CasePermission.ADD_CALLS )  )
        _canSeeDocuments.postValue(permissions.contains(CaseEntity.CasePermission.VIEW_MEDIAFILES )  )
    }

    /**
     * Builds the same default draft as setDefaultCaseValues and adds the given participants. It is
     * skipped as well when a draft already exists, so the participants are not added to an
     * existing draft.
     */
    fun prepareCaseWithParticipants(participants: List<ParticipantEntity>) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = getCaseTypesFromAPIUseCase.invoke(1)
            if  (result is Either.Success) {
                val tranferObject = result.data
                if (tranferObject.results != null && tranferObject.results!!.size > 0 && _caseToCreate.value == null) {
                    val caseType = tranferObject.results!![0] as CaseTypeEntity?
                    val userId = sessionManager.self!!.userEntity().id
                    val assigneeType = CaseEntity.AssigneeType.USER
                    val timeStamp = Calendar.getInstance().timeInMillis
                    val timeStampSerial = timeStamp.toString()
                    val caseTitle = ShareApp.context.getString(R.string.new_case) + " (" + getDateTimeStampString(timeStamp) + ")"

                    val caseEntity = CaseEntity(
                        id = -1,
                        title = caseTitle,
                        caseTypeId = caseType?.id,
                        creator = userId,
                        creatorType = assigneeType,
                        timestampSerial = timeStampSerial,
                        participants = participants.toTypedArray()
                    )
                    _caseToCreate.postValue(caseEntity)
                }
            }
            else if (result is Either.Error) {
                _errorEvent.postValue(Event(result.exception))
            }

        }
    }

    /**
     * Sends only the status. Unlike updateCase, it posts the entity the server returns and does
     * not retry.
     */
    fun updateCaseStatus(caseId:Int,caseStatus: CaseEntity.CaseStatus) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = updateCaseAPIUseCase.invoke(caseId, caseStatus)
            if  (result is Either.Success) {
                _updatedCaseStatueEvent.postValue(Event(result.data))
            }
            else if (result is Either.Error) {
                _errorEvent.postValue(Event(result.exception))
            }

        }

    }
    /**
     * The result of this and the three process methods below is only logged. The UI gets no event
     * and errorEvent is not posted. The local and remote writes are separate calls, so a caller
     * that needs both must call each one.
     */
    fun updateProcessDB(processEntity:CaseProcessEntity){
        viewModelScope.launch(Dispatchers.IO) {
            when (updateProcessesFromDBUseCase.invoke(processEntity)){
                is Either.Success->{
                    Timber.d("success Api")
                }
                is Either.Error->{
                    Timber.d("error Api")
                }
            }
        }
    }

    fun updateProcessAPI(processEntity:CaseProcessEntity){
        viewModelScope.launch(Dispatchers.IO) {
            // Precondition: a case must be set, or the !! throws inside the coroutine.
            val caseId =caseEntity.value!!.id
            when (updateProcessesFromAPIUseCase.invoke(caseId,processEntity)){
                is Either.Success->{
                    Timber.d("success Api")
                }
                is Either.Error->{
                    Timber.d("error Api")
                }
            }
        }
    }

    fun updateProcessOrderDB(processEntity: CaseProcessEntity){
        viewModelScope.launch(Dispatchers.IO) {
            when (updateProcessesOrderFromDBUseCase.invoke(processEntity)){
                is Either.Success->{
                    Timber.d("db success")
                }
                is Either.Error->{
                    Timber.d("error DB")
                }
            }
        }
    }

    fun updateProcessOrderAPI(processEntity: CaseProcessEntity){
        viewModelScope.launch(Dispatchers.IO) {
            // Precondition: a case must be set, as for updateProcessAPI.
            val caseId = caseEntity.value!!.id
            when (updateProcessesOrderFromAPIUseCase.invoke(caseId,processEntity)){
                is Either.Success->{
                    Timber.d("success Api")
                }
                 is Either.Error->{
                    Timber.d("error Api")
                }
            }
        }
    }

    /**
     * Does nothing when no case is set. A null comment is sent as an empty string. On success only
     * the text field is cleared; the comment list is not changed here.
     */
    fun sendComment() {
        val caseEntity = caseEntity.value
        if (caseEntity != null) {
            viewModelScope.launch(Dispatchers.IO) {
                val result = sendCommentUseCase.invoke(caseEntity.id, comment.value ?: "")
                if (result is Either.Success) {
                    comment.postValue("")
                } else if (result is Either.Error) {
                    _errorEvent.postValue(Event(result.exception))
                }
            }
        }
    }

}
