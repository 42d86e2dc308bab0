/*
 * Drives DataRepositoryImpl against a stub API server started for each test instance and stopped
 * after it. signIn stores the server's base URL in TenantManager and a token in UserManager, and
 * each test calls it before any repository call. The tests follow the app's own chain of requests:
 * bottom-bar tabs lead to the HOME dashboard, and the dashboard leads to its first carousel. They
 * also add a favourite and read the list back, and they check that HTTP failures come out of
 * toResult as the server's ErrorModel.
 */
package com.lanvalio.data.repository.data

import com.lanvalio.data.models.ErrorModel
import com.lanvalio.data.models.api.AddFavoriteBody
import com.lanvalio.data.models.api.carousel_items.ArticleResponseModel
import com.lanvalio.data.models.api.carousel_items.BannerResponseModel
import com.lanvalio.data.models.api.carousel_items.VideoResponseModel
import com.lanvalio.internal.Result
import com.lanvalio.internal.managers.TenantManager
import com.lanvalio.internal.managers.UserManager
import com.lanvalio.internal.toResult
import com.lanvalio.stub.StubApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataRepositoryImplTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own server.
     */
    private val server = StubApiServer.start()
    private val repository: DataRepository = DataRepositoryImpl()

    /**
     * Both managers hold state for the whole process, so every test sets it again instead of
     * relying on what an earlier test left.
     */
    private fun signIn(token: String) {
        TenantManager.saveTenantBaseUrl(server.baseUrl)
        UserManager.authorizationToken = token
    }

    @After
    fun stop() = server.stop()

    @Test
    fun bottomBarLeadsToTheHomeCarouselItems() {
        signIn(StubApiServer.USER_TOKEN)
        val tabs = repository.getBottomBarItems(isUserLoggedIn = true, tenantId = 1).blockingFirst().body()!!
        // The tab with the lowest position must be HOME; minByOrNull gives null only for an empty
        // tab list, and the !! turns that into a failure.
        assertEquals("HOME", tabs.minByOrNull { it.position }!!.dashboardTag)
        val home = repository.getDashboardElements(tabs.first { it.dashboardTag == "HOME" }.detailsUrl, 1)
            .blockingFirst().body()!!
        // The carousel's contents are compared by runtime class, so the response must decode into
        // a banner, a video, an article and a banner, in that order.
        val topPicks = repository.getCarouselItems(home.first().detailsUrl!!, 1).blockingFirst().body()!!
        assertEquals(
            listOf(BannerResponseModel::class, VideoResponseModel::class, ArticleResponseModel::class, BannerResponseModel::class),
            topPicks.contents.map { it::class }
        )
    }

    @Test
    fun anAddedFavouriteIsReadBackFirst() {
        signIn(StubApiServer.USER_TOKEN)
        assertEquals(true, repository.addToFavorites(AddFavoriteBody(13)).blockingFirst().isSuccessful)
        val favourites = repository.getFavorites(0, "not(ARTICLE)").blockingFirst().body()!!
        // Reading back after adding 13 must give 13 ahead of 12 and 11, so the list comes back
        // newest first.
        assertEquals(listOf(13, 12, 11), favourites.map { it.id })
    }

    @Test
    fun httpErrorsBecomeTheServersErrorModel() {
        signIn(StubApiServer.USER_TOKEN)
        // The cast throws ClassCastException, failing the test, if the request unexpectedly
        // succeeds.
        val missing = repository.getVodItemById(1, 99).toResult().blockingFirst() as Result.Failure<ErrorModel>
        assertEquals(404, missing.error.id)

        signIn("")
        // With the token cleared, the search-history call must fail with the whole 401 error
        // model, compared as one value.
        val guest = repository.getSearchHistory().toResult().blockingFirst() as Result.Failure<ErrorModel>
        assertEquals(ErrorModel("Sign in first", emptyList(), 401), guest.error)
    }
}
