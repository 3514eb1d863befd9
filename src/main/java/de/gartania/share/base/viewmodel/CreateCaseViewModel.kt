/*
 * Holds the form state for a new case as LiveData and turns it into a CaseEntity that is sent
 * through injected use cases. The setters post each field. When createCase is called, generateCase
 * reads whatever values have been delivered by then. createCase runs the create use case on a
 * background coroutine, sends a follow-up update when the returned status differs from the chosen
 * one, and then posts the created case wrapped in an Event. Case types start loading on
 * construction, and both case types and possible products retry on error until they load.
 */
package de.gartania.share.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.squareup.picasso.Picasso

import de.gartania.share.base.core.Either
import de.gartania.share.base.core.Event
import de.gartania.share.base.core.SessionManager
import de.gartania.share.base.data.room.ShareDatabase
import de.gartania.share.base.data.room.entity.CaseEntity
import de.gartania.share.base.data.room.entity.CaseTypeEntity
import de.gartania.share.base.data.room.entity.ParticipantEntity
import de.gartania.share.base.data.room.entity.ProductEntity
import de.gartania.share.base.data.room.entity.TeamMemberEntity
import de.gartania.share.base.data.room.entity.TeamParticipantEntity
import de.gartania.share.base.data.room.entity.UserEntity
import de.gartania.share.base.usecases.CreateCaseUseCase
import de.gartania.share.base.usecases.GetCaseTypesFromAPIUseCase
import de.gartania.share.base.usecases.GetCaseTypesFromDBUseCase
import de.gartania.share.base.usecases.GetPossibleProductsAPIUseCase
import de.gartania.share.base.usecases.GetTeamMembersFromAPIUseCase
import de.gartania.share.base.usecases.UpdateCaseAPIUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.core.KoinComponent
import org.koin.core.inject

import timber.log.Timber

/**
 * Dependencies come from Koin through KoinComponent, so this ViewModel needs no constructor
 * arguments.
 */
class CreateCaseViewModel : ViewModel(), KoinComponent {
    /**
     * Each `by inject()` is a lazy delegate, so the dependency is resolved from Koin on first
     * access, not at construction.
     */
    val getCaseTypesFromAPIUseCase: GetCaseTypesFromAPIUseCase by inject()
    val getCaseTypesFromDBUseCase: GetCaseTypesFromDBUseCase by inject()
    val updateCaseAPIUseCase: UpdateCaseAPIUseCase by inject()
    val getTeamMembers: GetTeamMembersFromAPIUseCase by inject()
    private val sessionManager: SessionManager by inject()
    private val createCaseUseCase: CreateCaseUseCase by inject()
    val getPossibleProductsAPIUseCase: GetPossibleProductsAPIUseCase by inject()
    val shareDatabase: ShareDatabase by inject()
    val picasso: Picasso by inject()

    /**
     * Written only by getCaseTypes with the full result list from the API.
     */
    private val _allCaseTypes = MutableLiveData<List<CaseTypeEntity>>()

    val allCaseTypes: LiveData<List<CaseTypeEntity>> = _allCaseTypes

    private val _caseName = MutableLiveData<String>()
    val caseName: LiveData<String> = _caseName
    private val _caseStatus = MutableLiveData<CaseEntity.CaseStatus>()
    val caseStatus: LiveData<CaseEntity.CaseStatus> = _caseStatus
    private val _caseNumber = MutableLiveData<String>()
    val caseNumber: LiveData<String> = _caseNumber
    private val _caseDescription = MutableLiveData<String>()
    val caseDescription: LiveData<String> = _caseDescription
    private val _caseAssignee = MutableLiveData<UserEntity>()
    val caseAssignee: LiveData<UserEntity> = _caseAssignee
    private val _caseType = MutableLiveData<CaseTypeEntity>()
    val caseType: LiveData<CaseTypeEntity> = _caseType
    private val _possibleProducts = MutableLiveData<List<ProductEntity>>()
    val possibleProducts: LiveData<List<ProductEntity>> = _possibleProducts

    /**
     * generateCase sends this value as a string via toString.
     */
    private val _caseCreatedDateTime = MutableLiveData<Long>()
    val caseCreatedDateTime: LiveData<Long> = _caseCreatedDateTime

    /**
     * A new Event is posted once per successful creation, after any status update has been
     * attempted.
     */
    private val _onCaseCreatedSuccessEvent = MutableLiveData<Event<CaseEntity>>()
    val onCaseCreateSuccessEvent: LiveData<Event<CaseEntity>> = _onCaseCreatedSuccessEvent

    /**
     * These four lists are public MutableLiveData written directly by callers. generateCase copies
     * them into arrays. TeamsToUsers replaces teamMembers, and toggleProduct replaces products.
     */
    val participants = MutableLiveData<List<ParticipantEntity>>()
    val teamParticipants = MutableLiveData<List<TeamParticipantEntity>>()
    val teamMembers = MutableLiveData<List<TeamMemberEntity>>()
    val products = MutableLiveData<List<ProductEntity>>()

    enum class CreateCaseEvent {
        NONE, RECEIVING_CASE_TYPES, READY, CREATING, NAVIGATE_NEW_CASE
    }

    /**
     * Builds the request from the current value of each field, and fields never set stay null.
     * productIds falls back to an empty array while products stays null. For example, products
     * with ids 3 and 7 give productIds [3, 7].
     */
    private fun generateCase(): CaseEntity {
        return CaseEntity(
            id = -1,
            name = _caseName.value,
            caseType = _caseType.value?.id,
            description = _caseDescription.value,
            extRefId = _caseNumber.value,
            assigneeUser = _caseAssignee.value?.id,
            assigneeType = if (_caseAssignee.value != null) CaseEntity.AssigneeType.USER else null,
            createdDate = _caseCreatedDateTime.value.toString(),
            participants = participants.value?.toTypedArray(),
            teamParticipants = teamParticipants.value?.toTypedArray(),
            products = products.value?.toTypedArray(),
            productIds = products.value?.map { it.id }?.toTypedArray() ?: arrayOf()
        )
    }

    /**
     * Gathers the members of each team in turn into one list and posts it once, replacing
     * teamMembers. A team whose call fails is skipped without logging. Members appearing in
     * several teams are kept once per team. An empty id list posts an empty list.
     */
    fun TeamsToUsers(teamIds: List<Int>) {
        viewModelScope.launch(Dispatchers.Default) {
            val newTeamMembers = mutableListOf<TeamMemberEntity>()
            teamIds.forEach { teamId ->
                getTeamMembers.teamId = teamId
                getTeamMembers(1).let { teamMemberEitherResult ->
                    when (teamMemberEitherResult) {
                        is Either.Error -> {
                        }
                        is Either.Success -> {
                            teamMemberEitherResult.data.results?.forEach { newTeamMembers.add(it) }
                        }
                    }
                }
            }
            teamMembers.postValue(newTeamMembers)
        }
    }

    fun createCase() {
        try {
            // The snapshot is taken on the calling thread before launching, so edits made after
            // this call do not change the request.
            val newCase = generateCase()
            viewModelScope.launch(Dispatchers.Default) {
                createCaseUseCase(newCase).let { createdCaseEitherResult ->

                    when (createdCaseEitherResult) {
                        is Either.Error -> {
                            Timber.d("Problem while creating Case")
                        }
                        is Either.Success -> {
                            Timber.d("Case ${createdCaseEitherResult.data.id} successfully created")
                            // The server does not take the status on creation, so it is set by a follow-up update
                            if (createdCaseEitherResult.data.status != caseStatus.value) {
                                createdCaseEitherResult.data.status = caseStatus.value
                                val updatedCase = updateCaseAPIUseCase(
                                    createdCaseEitherResult.data.id,
                                    createdCaseEitherResult.data
                                )
                                if (updatedCase is Either.Success) Timber.d("Case ${createdCaseEitherResult.data.id} successfully updated")
                                else if (updatedCase is Either.Error) Timber.d("Error while updating Case ${createdCaseEitherResult.data.id}")
                            }
                            // The posted case carries the locally assigned status even if the
                            // update failed.
                            _onCaseCreatedSuccessEvent.postValue(Event(createdCaseEitherResult.data))
                        }
                    }
                }
            }
        } catch (e: Exception) {

        }

    }

    init {
        // Loading starts as soon as the ViewModel is created.
        getCaseTypes()
    }

    fun getCaseTypes() {
        viewModelScope.launch(Dispatchers.Default) {
            getCaseTypesFromAPIUseCase(1).let { caseTypeEitherResult ->
                when (caseTypeEitherResult) {
                    is Either.Error -> {
                        Timber.e(caseTypeEitherResult.exception)
                        // Retry until the case types could be loaded
                        delay(5000)
                        // Each retry launches a fresh coroutine, which repeats every 5 seconds
                        // until a success. The loop stops when viewModelScope is cancelled,
                        // because delay is cancellable.
                        getCaseTypes()
                    }
                    is Either.Success -> {
                        _allCaseTypes.postValue(caseTypeEitherResult.data.results)
                        // A type the user already chose is kept. Otherwise the first result
                        // becomes the default, or null when the list is empty or missing.
                        if (_caseType.value == null) _caseType.postValue(
                            caseTypeEitherResult.data.results?.firstOrNull()
                        )
                    }
                }
            }
        }

    }

    /**
     * Passing null clears the assignee, and generateCase then leaves both assigneeUser and
     * assigneeType null.
     */
    fun setCaseAssignee(caseAssignee: UserEntity?) {
        _caseAssignee.postValue(caseAssignee)
    }

    /**
     * Not called from init, so products load only when a caller asks for them.
     */
    fun getPossibleProducts() {
        viewModelScope.launch(Dispatchers.Default) {
            getPossibleProductsAPIUseCase().let { possibleProductsEitherResult ->
                when (possibleProductsEitherResult) {
                    is Either.Error -> {
                        // Errors retry after half a second without logging, until success or until
                        // the scope is cancelled.
                        delay(500)
                        getPossibleProducts()
                    }
                    is Either.Success -> {
                        _possibleProducts.postValue(possibleProductsEitherResult.data.results)
                    }
                }
            }
        }
    }

    /**
     * The setters use postValue, so they may be called from any thread. The new value becomes
     * readable only after the main thread delivers it.
     */
    fun setCaseDescription(description: String) {
        _caseDescription.postValue(description)
    }

    fun setCaseName(name: String) {
        _caseName.postValue(name)

    }

    fun setCaseNumber(number: String) {
        _caseNumber.postValue(number)
    }

    fun setCaseStatus(status: CaseEntity.CaseStatus) {
        _caseStatus.postValue(status)
    }

    fun setCaseType(caseType: CaseTypeEntity) {
        _caseType.postValue(caseType)
    }

    /**
     * Adds the product if no entry with the same id is present, otherwise removes every entry with
     * that id. The return value is true when the product was added. For example, with products [id
     * 3], toggling id 3 posts an empty list and returns false.
     */
    fun toggleProduct(product: ProductEntity): Boolean {
        // A null list counts as empty, so the first toggle always adds.
        if (products.value?.filter { it.id == product.id }.isNullOrEmpty()) {
            products.postValue(
                (products.value ?: mutableListOf()).toMutableList().apply { add(product) }
            )
            return true
        } else {
            products.postValue(products.value?.filterNot { it.id == product.id } ?: emptyList())
            return false
        }
    }
}
