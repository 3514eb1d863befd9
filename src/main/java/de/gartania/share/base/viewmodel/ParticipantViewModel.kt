/*
 * Holds the state behind a participant picker: a paged participant-and-team list, a user
 * selection, a team selection and team search results. On creation it empties the user table of
 * the injected database on the IO dispatcher. One of the two init methods must run before
 * updateSearchQuery, because that method uses the lateinit list view model they create. Each
 * search query goes both to that list view model and to a team search use case, whose successful
 * results are posted to searchedTeams. Toggling a team re-emits searchedTeams so observers redraw
 * their selection state.
 */
package de.gartania.share.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.gartania.share.base.core.Either
import de.gartania.share.base.data.room.ShareDatabase
import de.gartania.share.base.data.room.entity.ParticipantAndTeamEntity
import de.gartania.share.base.data.room.entity.TeamParticipantEntity
import de.gartania.share.base.data.room.entity.TeamsEntity
import de.gartania.share.base.data.room.entity.UserEntity
import de.gartania.share.base.usecases.GetFilteredParticipantsAndTeamsFromAPIUseCase
import de.gartania.share.base.usecases.GetFilteredTeamsFromAPIUseCase
import de.gartania.share.base.usecases.GetParticipantFormDBUseCase
import de.gartania.share.base.usecases.GetParticipantsAndTeamsFromAPIUseCase
import de.gartania.share.base.usecases.GetParticipantsFromAPIUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject

class ParticipantViewModel : ViewModel(), KoinComponent {

    val shareDataBase by inject<ShareDatabase>()
    private val participantsFromAPIUseCase by inject<GetParticipantsFromAPIUseCase>()
    private val participantsFromDBUseCase by inject<GetParticipantFormDBUseCase>()
    private val filteredTeamsFromAPIUseCase by inject<GetFilteredTeamsFromAPIUseCase>()

    private val participantsAndTeamsFromAPIUseCase by inject<GetParticipantsAndTeamsFromAPIUseCase>()

    private val filteredParticipantsAndTeamsFromAPIUseCase by inject<GetFilteredParticipantsAndTeamsFromAPIUseCase>()

    /**
     * Set only by initParticipantsWithTeamsList or initParticipantsWithoutTeamsList; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var participantAndTeamsRecyclerListViewModel: RecyclerListViewModel<ParticipantAndTeamEntity>
    lateinit var filteredParticipantRecyclerListViewModel: RecyclerListViewModel<UserEntity>

    private val _selection = MutableLiveData<List<UserEntity>>()
    val selection: LiveData<List<UserEntity>> = _selection

    private val _teamSelection = MutableLiveData<List<TeamParticipantEntity>>()
    val teamSelection: LiveData<List<TeamParticipantEntity>> = _teamSelection

    private val _searchedTeams =  MutableLiveData<List<TeamsEntity>>()
    val searchedTeams: LiveData<List<TeamsEntity>> = _searchedTeams

    val searchQueryParticipants = MutableLiveData("")

    init {

        viewModelScope.launch(Dispatchers.IO) {
            /**
             * clear all users from the database
             */
            shareDataBase.userDao().deleteAll()
        }

    }

    /**
     * Passes the exclude id to both use cases before building the list view model. It never calls
     * setWithTeams, so whatever with-teams setting those use case instances already hold still
     * applies.
     */
    fun initParticipantsWithTeamsList(excludeContentTypeObjectId: Int = 0) {
        participantsAndTeamsFromAPIUseCase.setExcludeContentTypeObjectId(excludeContentTypeObjectId)
        filteredParticipantsAndTeamsFromAPIUseCase.setExcludeContentTypeObjectId(excludeContentTypeObjectId)
        participantAndTeamsRecyclerListViewModel = RecyclerListViewModel(
            null,
            participantsAndTeamsFromAPIUseCase,
            shareDataBase,
            null,
            filteredParticipantsAndTeamsFromAPIUseCase,
        )
    }

    /**
     * Same as the with-teams variant, but also turns teams off on both use cases before the list
     * view model is built.
     */
    fun initParticipantsWithoutTeamsList(excludeContentTypeObjectId: Int = 0) {
        participantsAndTeamsFromAPIUseCase.setExcludeContentTypeObjectId(excludeContentTypeObjectId)
        participantsAndTeamsFromAPIUseCase.setWithTeams(false)
        filteredParticipantsAndTeamsFromAPIUseCase.setExcludeContentTypeObjectId(excludeContentTypeObjectId)
        filteredParticipantsAndTeamsFromAPIUseCase.setWithTeams(false)

        participantAndTeamsRecyclerListViewModel = RecyclerListViewModel(
            null,
            participantsAndTeamsFromAPIUseCase,
            shareDataBase,
            null,
            filteredParticipantsAndTeamsFromAPIUseCase,
        )
    }


    /**
     * A team counts as selected when any selected entry shares its teamId. A null selection counts
     * as none.
     */
    fun isTeamSelected(team: TeamParticipantEntity): Boolean {
        return (teamSelection.value
            ?.filter { it.teamId == team.teamId }
            ?.size ?: 0) >= 1
    }


    /**
     * Matches on id rather than on equality, so a different object with the same id counts as
     * selected.
     */
    fun isUserSelected(user: UserEntity): Boolean {
        return (selection.value?.filter { it.id == user.id }?.size ?: 0) >= 1
    }

    fun resetSelection () {
        _selection.value = listOf()
        _teamSelection.value = listOf()

    }
    /**
     * With exclusive true, the team is added to or removed from a multi-selection. With false, the
     * selection holds at most one team: for selection [A], toggling B gives [B], and toggling A
     * gives [].
     */
    fun toggleSelectionFor(team: TeamParticipantEntity, exclusive: Boolean = true) {

        if ((teamSelection.value?.filter { it.teamId == team.teamId }?.size ?: 0) >= 1) {
            if (exclusive) {
                _teamSelection.value = _teamSelection.value?.filter { it.teamId != team.teamId } ?: listOf()
            } else {
                _teamSelection.value = listOf()
            }
        } else {
            if (!exclusive) {
                _teamSelection.value = listOf(team)
            } else {
                val list = teamSelection.value?.toMutableList() ?: mutableListOf()
                list.add(team)
                _teamSelection.value = list
            }
        }

        // re-emit the searched teams so observers refresh their selection state
        _searchedTeams.value = _searchedTeams.value
    }

    /**
     * The membership test uses equality (contains), while removal filters by id. Adding in
     * multi-select mode uses postValue, so the new list reaches selection only later, on the main
     * thread, whereas the other branches set it at once.
     */
    fun toggleSelectionFor(user: UserEntity, exclusive: Boolean = true) {
        if (selection.value?.contains(user) == true) {
            if (exclusive) {
                _selection.value = selection.value?.filter { it.id != user.id } ?: listOf()
            } else {
                _selection.value = listOf()
            }
        } else {
            if (exclusive) {
                val list = selection.value?.toMutableList() ?: mutableListOf()
                list.add(user)
                _selection.postValue(list)
            } else {
                _selection.value = listOf(user)
            }


        }
    }

    /**
     * The query updates the list view model at once; the team search then runs on the IO
     * dispatcher with a fixed first argument of 1.
     */
    fun updateSearchQuery(newQuery: String, page: Int = 0) {
        participantAndTeamsRecyclerListViewModel.setSearchQuery(newQuery)

        viewModelScope.launch(Dispatchers.IO) {
            filteredTeamsFromAPIUseCase.invoke(1, newQuery).also {
                when (it) {
                    is Either.Success -> {
                        // Null results become an empty list. Errors leave searchedTeams unchanged.
                        _searchedTeams.postValue(it.data.results.orEmpty())
                    }
                    is Either.Error -> {

                    }
                    else -> {}
                }
            }
        }


    }
}
