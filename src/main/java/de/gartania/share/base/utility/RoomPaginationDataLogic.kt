/*
 * Loads data from API use cases inside a coroutine scope, reports loading state and results
 * through callbacks, and retries failures after a fixed pause. Callers configure it with the
 * chained add and callback methods, then call load(). load() takes the paginated path when a page
 * and both paginated use cases are set. Otherwise it takes the plain path when both plain use
 * cases are set, and otherwise it does nothing. Paginated results are written to entityDao, and
 * plain results go to onSuccess. One RetryConfig object counts attempts across the recursive
 * load() calls, and the companion offers a one-shot API call with its own retry count.
 */
package de.gartania.share.base.utility

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.room.IShareEntityDao
import de.gartania.share.base.usecases.IAPIDataLoader
import de.gartania.share.base.usecases.IDBDataLoader
import de.gartania.share.base.usecases.IPaginatedAPIDataLoader
import de.gartania.share.base.usecases.IPaginatedDBDataLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class RoomPaginationDataLogic<T : Any>(
    val scope: CoroutineScope,
    var entityDao: IShareEntityDao<T>,
    var onError: (Exception) -> Unit = {}
) {

    // A null value means no retries, so the first failure goes straight to onError.
    private var retryConfig: RetryConfig? = null
    // While this is null, load() never takes the paginated path.
    private var page: Int? = null
    // Set to the current page whenever a response reports a following page.
    private var lastPage: Int = 1
    private var onSuccess: ((T) -> Unit)? = null
    private var morePagesAvailable: ((hasNextPage: Boolean, nextPage: Int?) -> Unit)? = null
    private var isLoading: ((Boolean) -> Unit) = {}
    private var paginatedApiUsecase: IPaginatedAPIDataLoader<T>? = null
    private var paginatedDbUseCase: IPaginatedDBDataLoader<T>? = null
    private var apiUsecase: IAPIDataLoader<T>? = null
    private var dbUseCase: IDBDataLoader<T>? = null

    // attempts is the number of retries allowed after the first failure, and currentAttempt counts
    // the retries used so far. With attempts = 2 there are up to three calls, and the third
    // failure is reported.
    private class RetryConfig(val attempts: Int, val delay: Long, var currentAttempt: Int)

    // Builds a fresh config with the count at zero, so calling this again re-arms retries after an
    // earlier run used them up.
    fun addRetryStrategy(repeats: Int, pause: Long): RoomPaginationDataLogic<T> {
        this.retryConfig = RetryConfig(repeats, pause, 0)
        return this
    }

    // The morePagesAvailable callback is invoked with !! on the paginated path, so it must be set
    // whenever a page is given.
    fun addPaginationStrategy(
        page: Int?,
        morePagesAvailable: (hasNextPage: Boolean, nextPage: Int?) -> Unit
    ): RoomPaginationDataLogic<T> {
        this.page = page
        this.morePagesAvailable = morePagesAvailable
        return this
    }

    // The paginated path is taken only with a page and a non-null DB use case, yet only the API
    // use case is ever invoked.
    fun addPaginationUseCases(
        paginatedApiUsecase: IPaginatedAPIDataLoader<T>,
        paginatedDbUseCase: IPaginatedDBDataLoader<T>?
    ): RoomPaginationDataLogic<T> {
        this.paginatedApiUsecase = paginatedApiUsecase
        this.paginatedDbUseCase = paginatedDbUseCase
        return this
    }

    // As with the paginated pair, the DB use case must be non-null for the plain path to run,
    // though load() only calls the API use case.
    fun addUseCases(
        apiUsecase: IAPIDataLoader<T>,
        dbUseCase: IDBDataLoader<T>?
    ): RoomPaginationDataLogic<T> {
        this.apiUsecase = apiUsecase
        this.dbUseCase = dbUseCase
        return this
    }

    fun isLoading(isLoading: (loading: Boolean) -> Unit = {}): RoomPaginationDataLogic<T> {
        this.isLoading = isLoading
        return this
    }

    fun onError(onErrorCallback: (Exception) -> Unit = {}): RoomPaginationDataLogic<T> {
        this.onError = onErrorCallback
        return this
    }

    fun onSuccess(onSuccessCallback: ((T) -> Unit) = {}): RoomPaginationDataLogic<T> {
        this.onSuccess = onSuccessCallback
        return this
    }

    // isLoading(true) runs on the caller's thread before the launch. Every later callback runs on
    // Dispatchers.IO.
    fun load() {
        isLoading(true)

        scope.launch(Dispatchers.IO) {

            // The paginated path wins when both pairs of use cases are configured.
            if (page != null && paginatedApiUsecase != null && paginatedDbUseCase != null) {
                val result = paginatedApiUsecase!!.invoke(page!!)
                when (result) {
                    is Either.Success -> {
                        isLoading(false)

                        val entity = result.data.results
                        val nextPage = result.data.nextPage
                        // A null or empty nextPage marks the last page. Otherwise, loading page 3
                        // reports (true, 4).
                        if (nextPage == null || nextPage.isEmpty()) {
                            morePagesAvailable!!.invoke(false, null)
                        } else {
                            lastPage = page!!
                            morePagesAvailable!!.invoke(true, page!!.plus(1))
                        }
                        // Insertion runs in its own coroutine, so this one returns without waiting
                        // for it. onSuccess is never called on this path.
                        scope.launch(Dispatchers.IO) {
                            if (entity != null) {
                                entityDao.insert(entity)
                            }
                        }
                        return@launch
                    }
                    is Either.Error -> {
                        if (retryConfig != null) {
                            // Once currentAttempt reaches attempts, the config is dropped and the
                            // failure reported, so a later failing load() goes straight to onError.
                            if (retryConfig!!.currentAttempt >= retryConfig!!.attempts) {
                                retryConfig = null
                                isLoading(false)
                                onError.invoke(result.exception)
                                return@launch
                            } else {
                                // After the pause, control leaves the when block and reaches the
                                // load() call at the end, which raises isLoading(true) again.
                                retryConfig!!.currentAttempt += 1
                                delay(retryConfig!!.delay)
                            }
                        } else {
                            isLoading(false)
                            onError.invoke(result.exception)
                            return@launch
                        }
                    }
                }
            } else if (apiUsecase != null && dbUseCase != null) {
                when (val result = apiUsecase!!.invoke()) {
                    is Either.Success -> {
                        onSuccess?.invoke(result.data)
                        isLoading(false)
                        return@launch
                    }
                    is Either.Error -> {
                        // The plain path retries inside this branch by calling load() itself, then
                        // returns below.
                        if (retryConfig != null) {
                            if (retryConfig!!.currentAttempt >= retryConfig!!.attempts) {
                                retryConfig = null
                                isLoading(false)
                                onError.invoke(result.exception)
                            } else {
                                retryConfig!!.currentAttempt += 1
                                delay(retryConfig!!.delay)
                                load()
                                Timber.d("Retry on loading details with DataLogic")
                            }
                        } else {
                            isLoading(false)
                            onError.invoke(result.exception)
                        }
                        return@launch
                    }
                }
            } else {
                return@launch
            }
            // Reached only after a paginated failure that still has retries left.
            load()
            Timber.d("Retry on recycler view with pagination: $entityDao")
        }
    }

    companion object {
        /**
         * for one shot use only: will try to load from api after call and return
         * the result in the callbacks if successful. This will retry possible fails
         * up to 10 times and discard after.
         **/
        fun <T> temporaryAPIOnlyCall(
            scope: CoroutineScope,
            apiUsecase: IAPIDataLoader<T>,
            onSuccessCallback: ((T) -> Unit),
            onError: (Exception) -> Unit
        ) {
            // Allows 10 retries with a pause of 1000 ms between them, so the API is called up to
            // 11 times before onError is invoked.
            temporaryAPIOnlyCall(scope, apiUsecase, onSuccessCallback, onError, RetryConfig(10, 1000, 0))
        }

        // Carries the same retry state through every retry
        private fun <T> temporaryAPIOnlyCall(
            scope: CoroutineScope,
            apiUsecase: IAPIDataLoader<T>,
            onSuccessCallback: ((T) -> Unit),
            onError: (Exception) -> Unit,
            retrySetting: RetryConfig
        ) {
            // No loading callback exists here. Only success or the final error is reported.
            scope.launch(Dispatchers.IO) {
                when (val result = apiUsecase.invoke()) {
                    is Either.Success -> {
                        onSuccessCallback.invoke(result.data)
                        return@launch
                    }
                    is Either.Error -> {
                        // The last failure is reported once currentAttempt has reached attempts,
                        // with the same counting as in load().
                        if (retrySetting.currentAttempt >= retrySetting.attempts) {
                            onError.invoke(result.exception)
                            return@launch
                        } else {
                            retrySetting.currentAttempt += 1
                            delay(retrySetting.delay)
                        }
                    }
                }
                // Each retry launches a new coroutine in the same scope and passes along the same
                // RetryConfig, so the count keeps growing.
                temporaryAPIOnlyCall(scope, apiUsecase, onSuccessCallback, onError, retrySetting)
                Timber.d("Retry on loading details with DataLogic")
            }
        }
    }

}
