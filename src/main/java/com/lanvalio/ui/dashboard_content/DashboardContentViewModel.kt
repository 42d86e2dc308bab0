/*
 * Loads a category's dashboard in two steps and keeps its toggles in step with other screens.
 * refresh fetches the section list from the stored side-menu URL, then loadItems asks every
 * section's carousel for its items in parallel and fills them into the sections before one SUCCESS
 * is posted to sectionsResult. toggleFavorite and toggleReminder share toggle, which changes an
 * item only after the server accepts, then publishes the change tagged with TAG to the repository.
 * manipulatedFromOtherPage applies changes from the repository's lists and skips any entry
 * carrying this class's own TAG.
 */
package com.lanvalio.ui.dashboard_content

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanvalio.data.models.ErrorModel
import com.lanvalio.data.models.ManipulationModel
import com.lanvalio.data.models.api.AddFollowBody
import com.lanvalio.data.models.carousel_items.BaseItem
import com.lanvalio.data.models.carousel_items.CategoryItem
import com.lanvalio.data.models.carousel_items.Section
import com.lanvalio.data.repository.data.DataRepository
import com.lanvalio.data.repository.local.LanvaLioRepository
import com.lanvalio.internal.CommonUtilities
import com.lanvalio.internal.ItemModelType
import com.lanvalio.internal.Resource
import com.lanvalio.internal.Result
import com.lanvalio.internal.SingleLiveEvent
import com.lanvalio.internal.addTo
import com.lanvalio.internal.managers.TenantManager
import com.lanvalio.internal.setError
import com.lanvalio.internal.setErrorWithException
import com.lanvalio.internal.setLoading
import com.lanvalio.internal.setSuccess
import com.lanvalio.internal.toEmptyResult
import com.lanvalio.internal.toResult
import com.lanvalio.ui.base.BaseViewModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * A category's dashboard (DashboardContentFragment): the side menu's dashboard (CATEGORY_DASHBOARD,
 * whose URL MainViewModel keeps in LanvaLioRepository) with each carousel's items narrowed to the
 * category, and the favourite, reminder and follow toggles of its items, passed on to the other
 * screens through LanvaLioRepository's manipulated lists.
 */
class DashboardContentViewModel(
    private val lanvaLioRepository: LanvaLioRepository,
    private val dataRepository: DataRepository
) : BaseViewModel() {

    /** The category whose dashboard this is; -1 for none, which leaves the carousels whole. */
    var categoryId = -1

    /**
     * Null until the first load starts. fetchData uses that to load only once, so a re-created
     * view keeps the sections already fetched.
     */
    private val _sectionsResult = MutableLiveData<Resource<List<Section>>>()
    val sectionsResult: LiveData<Resource<List<Section>>>
        get() = _sectionsResult

    /** The item whose state a toggle changed (SUCCESS), or why it could not (ERROR). */
    private val _itemResult = SingleLiveEvent<Resource<BaseItem>>()
    val itemResult: LiveData<Resource<BaseItem>>
        get() = _itemResult

    /**
     * Taken from the repository once, at construction. toggle writes to the same repository
     * through the setManipulated calls, and manipulatedFromOtherPage skips the entries tagged with
     * TAG.
     */
    val manipulatedFavoriteAssets: LiveData<List<ManipulationModel>> = lanvaLioRepository.getManipulatedFavoriteAssets()
    val manipulatedRemindedAssets: LiveData<List<ManipulationModel>> = lanvaLioRepository.getManipulatedReminderAssets()
    val manipulatedFollowAssets: LiveData<List<ManipulationModel>> = lanvaLioRepository.getManipulatedFollowedAssets()

    override fun fetchData() {
        if (_sectionsResult.value == null) refresh()
    }

    override fun refresh() {
        // Without a stored URL there is nothing to load: ERROR is posted, no request is made and
        // pullToRefresh is left as it was.
        val url = lanvaLioRepository.sideMenuDashboardUrl ?: return _sectionsResult.setError("No category dashboard")
        pullToRefresh = true
        _sectionsResult.setLoading()
        // The section list and the carousels form one chain, and a server failure on the list
        // becomes a stream error. sectionsResult therefore gets one SUCCESS with filled sections
        // or one ERROR, and doFinally clears pullToRefresh either way. In loadItems, a stream
        // error from any single carousel fails the whole zip. The empty list is answered with
        // just() because zip over no sources would emit nothing. categoryId -1 is sent as -1,
        // while parentId becomes 0 through coerceAtLeast; 12 is sent as 12 for both.
        dataRepository.getDashboardElements(url, TenantManager.getTenantId())
            .subscribeOn(Schedulers.io())
            .toResult()
            .flatMap { result ->
                when (result) {
                    is Result.Success -> loadItems(result.data.map { it.toSection() })
                    is Result.Failure -> Observable.error(Exception(result.error.message))
                }
            }
            .doFinally { pullToRefresh = false }
            .subscribe({ _sectionsResult.setSuccess(it) }, { _sectionsResult.setErrorWithException(it) })
            .addTo(compositeDisposable)
    }

    /** Fills every section with its carousel's items in the category; a refused carousel stays empty. */
    private fun loadItems(sections: List<Section>): Observable<List<Section>> =
        if (sections.isEmpty()) Observable.just(sections)
        else Observable.zip(sections.map { section ->
            dataRepository.getCarouselItems(
                section.detailsUrl, TenantManager.getTenantId(),
                categoryId = categoryId, parentId = categoryId.coerceAtLeast(0),
                size = CommonUtilities.getCarouselCountLimit(section.contentSize),
                getSummaryShort = section.contentSize == ItemModelType.LARGE.value
            ).subscribeOn(Schedulers.io()).map { response ->
                section.items = response.body()?.contents?.map { it.toItem() }.orEmpty()
            }
        }) { sections }

    /** Follows or unfollows a category, adds or removes any other item's favourite. */
    fun toggleFavorite(item: BaseItem) {
        // The new state is taken from the flag before the call and applied only after success. A
        // second tap while the call runs therefore computes the same state and sends the same
        // request.
        val on = !item.favorite
        // A category's favourite flag stands for following it. favorite true on a CategoryItem
        // sends removeFromFollowedCategories and publishes to the followed list, not the
        // favourites list.
        if (item is CategoryItem) toggle(
            item, on, { favorite = it }, lanvaLioRepository::setManipulatedFollowedAssets,
            if (on) dataRepository.addToFollowedCategories(AddFollowBody(item.id)).toResult()
            else dataRepository.removeFromFollowedCategories(item.id.toString()).toEmptyResult()
        ) else toggle(
            item, on, { favorite = it }, lanvaLioRepository::setManipulatedFavoriteAssets,
            if (on) dataRepository.addToFavorites(item.toAddFavoriteModel()).toResult()
            else dataRepository.removeFromFavorites(item.id.toString()).toEmptyResult()
        )
    }

    fun toggleReminder(item: BaseItem) {
        val on = !item.hasNotification
        // Same flow as toggleFavorite, on hasNotification and the reminder list.
        toggle(
            item, on, { hasNotification = it }, lanvaLioRepository::setManipulatedReminderAssets,
            if (on) dataRepository.addReminder(item.toAddReminderModel()).toResult()
            else dataRepository.removeReminders(item.id.toString()).toEmptyResult()
        )
    }

    private fun toggle(
        item: BaseItem, on: Boolean, set: BaseItem.(Boolean) -> Unit,
        publish: (List<ManipulationModel>) -> Unit, call: Observable<out Result<*, ErrorModel>>
    ) {
        // Each toggle posts LOADING now and exactly one SUCCESS or ERROR later.
        _itemResult.setLoading()
        call.subscribeOn(Schedulers.io())
            .subscribe({ result ->
                if (result is Result.Failure) {
                    // A refused call leaves the item and the shared lists unchanged.
                    _itemResult.setError(result.error.message)
                } else {
                    // The item is changed in place, so the sections held in sectionsResult already
                    // show the new state without another post.
                    item.set(on)
                    // Tagged with TAG so this view model's own manipulatedFromOtherPage ignores
                    // the echo, while other screens apply it.
                    publish(listOf(ManipulationModel(item.id, on, TAG)))
                    _itemResult.setSuccess(item)
                }
            }, { _itemResult.setErrorWithException(it) })
            .addTo(compositeDisposable)
    }

    /** Applies the changes that other screens made to items shown here. */
    fun manipulatedFromOtherPage(changes: List<ManipulationModel>, set: BaseItem.(Boolean) -> Unit) {
        // With nothing loaded there is nothing to update, and the change is not kept for later.
        val sections = _sectionsResult.value?.data ?: return
        val others = changes.filter { it.exceptionViewModel != TAG }
        // Returning when only this class's own changes remain avoids re-posting the sections.
        if (others.isEmpty()) return
        // Every item with a matching id is set, in every section. A change (id 7, flag true)
        // therefore sets item 7 in each carousel that shows it.
        others.forEach { change ->
            sections.flatMap { it.items }.filter { it.id == change.id }.forEach { it.set(change.flag) }
        }
        // The same list, now changed in place, is posted again so observers redraw.
        _sectionsResult.setSuccess(sections)
    }

    private companion object {
        /**
         * Sender name on the changes this class publishes; it is the class's fully qualified name.
         */
        val TAG: String = DashboardContentViewModel::class.java.canonicalName!!
    }
}
