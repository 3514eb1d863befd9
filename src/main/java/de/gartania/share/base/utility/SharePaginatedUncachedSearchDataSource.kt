/*
 * Serves search results page by page from the injected loader, keeping no local cache. Each load
 * passes the 1-based page number, search term and excluded id to the loader and reports progress
 * through the isLoading and isAllLoaded callbacks. It then turns the loader's Either result into a
 * forward-only page or an error.
 */
package de.gartania.share.base.utility

import androidx.paging.PagingSource
import androidx.paging.PagingState
import de.gartania.share.base.core.Either
import de.gartania.share.base.usecases.IPaginatedSearchableAPIDataLoader
import kotlinx.coroutines.CoroutineScope

/**
 * paginatedApiUsecase must be set before paging starts, since load dereferences it with !!.
 */
class SharePaginatedUncachedSearchDataSource<T : Any> constructor(
    val scope: CoroutineScope,
    var paginatedApiUsecase: IPaginatedSearchableAPIDataLoader<T>? = null,
    var isLoading: (Boolean) -> Unit = {},
    var isAllLoaded: (Boolean) -> Unit = {},
    var searchTerm: String,
    var excludeObjectId: Int?
) : PagingSource<Int, T>() {

    // A refresh always starts again from the first page
    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        return 1
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        // The first load carries no key, so it starts at page 1.
        val pageIndex = params.key ?: 1
        try {
            isLoading(true)
            val response = paginatedApiUsecase!!.invoke(pageIndex, searchTerm, excludeObjectId)

            when (response) {
                is Either.Success -> {
                    isLoading(false)
                    val responseData = response.data.results
                    val nextKey = response.data.nextPage

                    // The server's nextPage only signals whether more exists: page 3 with a
                    // non-empty nextPage yields key 4.
                    return if (nextKey.isNullOrEmpty()) {
                        isAllLoaded(true)
                        LoadResult.Page(
                            data = responseData!!,
                            prevKey = null,
                            nextKey = null
                        )
                    } else {
                        isAllLoaded(false)
                        LoadResult.Page(
                            data = responseData!!,
                            prevKey = null,
                            nextKey = pageIndex + 1
                        )
                    }
                }

                is Either.Error -> {
                    isLoading(false)
                    return LoadResult.Error(Exception())
                }
            }
        } catch (exception: Exception) {
            // Any thrown exception, including a null loader or results, clears the loading flag
            // and becomes an error result.
            isLoading(false)
            return LoadResult.Error(exception)
        }

    }

}
