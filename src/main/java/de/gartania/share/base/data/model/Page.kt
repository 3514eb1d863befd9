package de.gartania.share.base.data.model

import com.squareup.moshi.Json

/**
 * Data class to hold a single page of results.
 * @param results the list of results
 * @param count the count of results
 */
data class Page<T> (
    @field:Json(name = "results")
    val results: List<T>?,
    @field:Json(name = "count")
    val count: Int,
    @Json(name = "next")
    val nextPage: String?

) {

    /**
     * Returns a new page holding only the entries matching the predicate.
     */
    fun filtered(filter: (T) -> Boolean): Page<T> {
        // Null results stay null; otherwise matching entries keep their original order.
        val newResults = results?.let { filteredResults ->
            filteredResults.fold(ArrayList<T>()) { acc, call ->
                acc.apply {
                    if (filter.invoke(call)) {
                        add(call)
                    }
                }
            }
        }

        // Count becomes the filtered size, e.g. 10 results with 3 matches gives 3; null results
        // give 0.
        return Page(
            results = newResults,
            nextPage = nextPage,
            count = newResults?.size ?: 0
        )
    }
}
