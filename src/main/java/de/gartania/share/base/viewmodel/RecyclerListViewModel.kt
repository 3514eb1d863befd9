/*
 * Exposes a paged list of T to the UI as a LiveData that holds a Paging flow, built from one of
 * three sources: Room fed by a remote mediator, the API uncached, or an uncached API search.
 * setLifeCycleOwner picks the first source, and setSearchQuery rebuilds the pager around the
 * stored query. The uncached sources report loading and all-loaded state through callbacks that
 * post to LiveData. Every init method posts a new flow, so observers must switch to the latest
 * one.
 */
package de.gartania.share.base.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import de.gartania.share.base.core.Either
import de.gartania.share.base.core.Event
import de.gartania.share.base.data.room.IShareEntityDao
import de.gartania.share.base.data.room.ShareDatabase
import de.gartania.share.base.usecases.IPaginatedAPIDataLoader
import de.gartania.share.base.usecases.IPaginatedDBDataLoader
import de.gartania.share.base.usecases.IPaginatedSearchableAPIDataLoader
import de.gartania.share.base.utility.RoomPaginationRemoteMediator
import de.gartania.share.base.utility.SharePaginatedUncachedDataSource
import de.gartania.share.base.utility.SharePaginatedUncachedSearchDataSource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import org.koin.core.KoinComponent

/**
 * With enableCaching true, getEntityFromDBUseCase must not be null, since the Room pager's source
 * factory dereferences it with !!.
 */
class RecyclerListViewModel<T : Any>(
    private var getEntityFromDBUseCase: IPaginatedDBDataLoader<T>?,
    private val getEntityFromAPIUseCase: IPaginatedAPIDataLoader<T>,
    var shareDataBase: ShareDatabase,
    private var entityDao: IShareEntityDao<T>?,
    private var searchEntityFromAPIUseCase: IPaginatedSearchableAPIDataLoader<T>? = null,
    private val enableCaching: Boolean = false

) : ViewModel(), KoinComponent {

    var lifecycleOwner: LifecycleOwner? = null
    var dataFlow = MutableSharedFlow<PagingData<T>>(replay = 1)
    /**
     * Holds the flow itself, not loaded data; postValue lets any thread publish it and delivers it
     * on the main thread later.
     */
    private val _pager = MutableLiveData<Flow<PagingData<T>>>()
    val pager: LiveData<Flow<PagingData<T>>>
        get() = _pager


    private val _errorEvent = MutableLiveData<Event<String>>()
    open val errorEvent: LiveData<Event<String>>
        get() = _errorEvent

    private val _isLoading = MutableLiveData<Boolean>()
    open val isLoading: LiveData<Boolean>
        get() = _isLoading

    private val _isAllLoaded = MutableLiveData<Boolean>()
    open val isAllLoaded: LiveData<Boolean>
        get() = _isAllLoaded

    private val _refreshNeeded = MutableLiveData<Event<Boolean>>()
    open val refreshNeeded: LiveData<Event<Boolean>>
        get() = _refreshNeeded


    /**
     * The search factory lambda reads this field each time Paging calls it, so a pager that is
     * invalidated picks up the newest query.
     */
    private var searchQuery: String = ""

    @OptIn(ExperimentalPagingApi::class)
    fun initRoomPaginatedAPI() {
        // Pages of 60 with no placeholders; the mediator fetches from the API into Room, and the
        // factory supplies a new DB paging source on each invalidation.
        Pager(
            config = PagingConfig(
                pageSize = 60,
                enablePlaceholders = false
            ),
            initialKey = null,
            remoteMediator = RoomPaginationRemoteMediator(
                viewModelScope,
                entityDao,
                getEntityFromAPIUseCase,
                getEntityFromDBUseCase
            ) { }, pagingSourceFactory = {
                return@Pager getEntityFromDBUseCase!!.invoke()
            }
        ).flow.let { pagingData ->
            _pager.postValue(pagingData)
        }
    }

    fun initUnCachedPaginatedAPI() {
        Pager(
            config = PagingConfig(
                pageSize = 60,
                enablePlaceholders = false,
            ),
            initialKey = null,
            pagingSourceFactory = {
                SharePaginatedUncachedDataSource(
                    viewModelScope,
                    getEntityFromAPIUseCase,
                    { _isLoading.postValue(it) },
                ) { _isAllLoaded.postValue(it) }
            }
        ).flow.let { pagingData ->
            _pager.postValue(pagingData)
        }
    }

    fun initUnCachedPaginatedSearchAPI() {
        Pager(
            config = PagingConfig(
                pageSize = 60,
                enablePlaceholders = false,
            ),
            initialKey = null,
            pagingSourceFactory = {
                SharePaginatedUncachedSearchDataSource(
                    viewModelScope,
                    searchEntityFromAPIUseCase,
                    { _isLoading.postValue(it) },
                    { _isAllLoaded.postValue(it) },
                    searchQuery,
                    null
                )
            }
        ).flow.let { pagingData ->
            _pager.postValue(pagingData)
        }
    }

    fun refresh(forceDelete: Boolean = false) {
        if (forceDelete) {
            // The first page is read anew and written in one go with the delete, on IO, and the
            // refresh event is posted once that is done: a refresh the adapter asks for while a
            // reload is on its way is merged by Paging into that reload, whose page was read
            // before. With no entityDao, nothing is deleted or written.
            viewModelScope.launch(Dispatchers.IO) {
                // Only a Success result yields a page; on failure page is null, the table is still
                // emptied and nothing is inserted.
                val page = (getEntityFromAPIUseCase(1) as? Either.Success)?.data?.results
                // Doing the delete and insert in one transaction means Room observers never see
                // the empty table between the two steps.
                shareDataBase.runInTransaction {
                    entityDao?.deleteAll()
                    page?.let { entityDao?.insert(it) }
                }
                _refreshNeeded.postValue(Event(true))
            }
        } else {
            // Without forceDelete, nothing is reloaded here; the observer of refreshNeeded does
            // the refresh.
            _refreshNeeded.postValue(Event(true))
        }
    }

    fun setLifeCycleOwner(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner

        // Caching takes priority, so a search loader is ignored at start while enableCaching is
        // true.
        if(enableCaching) {
            initRoomPaginatedAPI()
        } else if(searchEntityFromAPIUseCase != null) {
            initUnCachedPaginatedSearchAPI()
        } else {
            initUnCachedPaginatedAPI()
        }
    }

    fun setSearchQuery(searchQuery: String) {
        this.searchQuery = searchQuery
        // Reset so the new query's list is not treated as already complete from the previous one.
        _isAllLoaded.postValue(false)
        // With caching on, an empty query shows the cached list again
        if(enableCaching && this.searchQuery.length <= 0) {
            initRoomPaginatedAPI()
        } else {
            initUnCachedPaginatedSearchAPI()
        }
    }

    /**
     * Same effect as refresh() without forceDelete: one refreshNeeded event and no data change.
     */
    fun updateNeeded() {
        _refreshNeeded.postValue(Event(true))
    }
}
