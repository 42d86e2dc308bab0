/*
 * Holds three nullable Retrofit search responses; each starts null and is var, so callers may
 * assign them later.
 */
package com.lanvalio.ui.search.search_result

import com.lanvalio.data.models.api.SearchResultResponse
import retrofit2.Response

data class SearchResultsScreenData(
    var allResult: Response<SearchResultResponse>? = null,
    var watchResult: Response<SearchResultResponse>? = null,
    var storiesResult: Response<SearchResultResponse>? = null,
)
