/*
 * Serves a Paging RemoteMediator from a page-numbered API loader. Each load call fetches at most
 * one page and starts an insert of its rows through the entity DAO on the IO dispatcher in the
 * given scope. It then tells Paging whether more pages follow. The page number kept in currentPage
 * is the only state carried between calls: REFRESH resets it, APPEND advances it and steps it back
 * on failure, and PREPEND never fetches.
 */
package de.gartania.share.base.utility

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.MediatorResult
import de.gartania.share.base.core.Either
import de.gartania.share.base.data.room.IShareEntityDao
import de.gartania.share.base.usecases.IPaginatedAPIDataLoader
import de.gartania.share.base.usecases.IPaginatedDBDataLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * RoomPaginationRemoteMediator loads pages from the API and stores them via the entity DAO.
 */
@OptIn(ExperimentalPagingApi::class)
class RoomPaginationRemoteMediator<T : Any>(
    val scope: CoroutineScope,
    var entityDao: IShareEntityDao<T>?,
    private var paginatedApiUsecase: IPaginatedAPIDataLoader<T>? = null,
    private var paginatedDbUseCase: IPaginatedDBDataLoader<T>? = null,
    var onError: (Exception) -> Unit = {}
) : RemoteMediator<Int, T>() {
    // Holds the number of the page last requested; REFRESH sets it to 1 and APPEND moves it one
    // ahead.
    var currentPage = 1

    /**
     * Load request to update data when received.
     *
     * @param loadType REFRESH, PREPEND or APPEND
     * @param state PagingState
     * @return Returns the state of the call: MediatorResult(Success) or MediatorResult(Error)
     */
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, T>
    ): MediatorResult {


        // Any exception thrown while loading ends in the catch below, which returns it as
        // MediatorResult.Error.
        return try {
            // Both loaders must be set for a page to be fetched; the DB loader is only
            // null-checked here, and if either is null the lets yield null and control falls to
            // the generic error at the end.
            paginatedApiUsecase?.let { usecase ->
                paginatedDbUseCase?.let {

                    when (loadType){
                        LoadType.REFRESH -> {
                            // A refresh always restarts from the first page, so the following
                            // APPEND asks for page 2.
                            currentPage = 1

                            val either = paginatedApiUsecase!!.invoke(currentPage)
                            return when (either) {
                                is Either.Success -> {
                                    val results = either.data.results
                                    val nextPage = either.data.nextPage

                                    // A null or empty next-page value marks the last page, which
                                    // sets endOfPaginationReached so Paging stops requesting
                                    // APPEND.
                                    if (nextPage.isNullOrEmpty()) {

                                        // The insert is launched in scope on the IO dispatcher, so
                                        // load returns its result without waiting for the rows to
                                        // be written; a page read before a newer version of a row
                                        // was stored is kept from undoing it by the DAO's insert
                                        // (MessageDao keeps a chat message's file).
                                        scope.launch(Dispatchers.IO) {
                                            results?.let { entityDao?.insert(it) }
                                        }

                                        MediatorResult.Success(
                                            endOfPaginationReached = true
                                        )
                                    } else {

                                        scope.launch(Dispatchers.IO) {
                                            results?.let { entityDao?.insert(it) }
                                        }

                                        MediatorResult.Success(
                                            endOfPaginationReached = false
                                        )
                                    }
                                }
                                is Either.Error -> {

                                    // currentPage stays at 1 here, since it was reset before the
                                    // request.
                                    MediatorResult.Error(either.exception)
                                }
                            }
                        }
                        // Pages are only loaded forward from page 1, so nothing is ever fetched
                        // before the first one.
                        LoadType.PREPEND -> {
                            return MediatorResult.Success(
                                endOfPaginationReached = true
                            )
                        }
                        LoadType.APPEND -> {
                            // Incremented before the request so it names the page being asked for;
                            // after a refresh it becomes 2.
                            currentPage++

                            val either = paginatedApiUsecase!!.invoke(currentPage)
                            if (either is Either.Success){
                                val results = either.data.results
                                val nextPage = either.data.nextPage

                                return if (nextPage.isNullOrEmpty()) {

                                    scope.launch(Dispatchers.IO) {
                                        results?.let { entityDao?.insert(it) }
                                    }

                                    MediatorResult.Success(
                                        endOfPaginationReached = true
                                    )
                                } else {

                                    scope.launch(Dispatchers.IO) {
                                        results?.let { entityDao?.insert(it) }
                                    }

                                    MediatorResult.Success(
                                        endOfPaginationReached = false
                                    )
                                }
                            } else if (either is Either.Error){
                                // Steps the counter back so the next APPEND retries the same page:
                                // with page 1 loaded and page 2 failing, it returns to 1 and the
                                // retry asks for page 2 again.
                                currentPage--
                                return MediatorResult.Error(either.exception)
                            }
                        }
                    }
                }
            }
            // Reached when either loader is null, since the returns above leave load directly from
            // inside the lets.
            MediatorResult.Error(Exception())
        } catch (e: Exception) {
            // Matches the step-back in the Error branch for APPEND requests that throw, so the
            // counter keeps pointing at the last page that succeeded.
            if (loadType == LoadType.APPEND) currentPage--
            MediatorResult.Error(e)
        }
    }
}
