package de.gartania.share.base.utility

import androidx.paging.PagingSource
import androidx.paging.PagingState
import de.gartania.share.base.core.Either
import de.gartania.share.base.usecases.IPaginatedAPIDataLoader
import kotlinx.coroutines.CoroutineScope

/** Pages straight from the API, without a database cache. */
class SharePaginatedUncachedDataSource<T : Any>(
    val scope: CoroutineScope,
    var paginatedApiUsecase: IPaginatedAPIDataLoader<T>? = null,
    var isLoading: (Boolean) -> Unit = {},
    var isAllLoaded: (Boolean) -> Unit = {}
) : PagingSource<Int, T>() {

    // A refresh always starts again from the first page
    override fun getRefreshKey(state: PagingState<Int, T>): Int? = 1

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val pageIndex = params.key ?: 1
        return try {
            isLoading(true)
            when (val response = paginatedApiUsecase!!.invoke(pageIndex)) {
                is Either.Success -> {
                    isLoading(false)
                    val last = response.data.nextPage.isNullOrEmpty()
                    isAllLoaded(last)
                    LoadResult.Page(
                        data = response.data.results!!,
                        prevKey = null,
                        nextKey = if (last) null else pageIndex + 1
                    )
                }
                is Either.Error -> {
                    isLoading(false)
                    LoadResult.Error(response.exception)
                }
            }
        } catch (exception: Exception) {
            isLoading(false)
            LoadResult.Error(exception)
        }
    }
}
