/*
 * Loads the tenant's live channels and keeps track of the selected one. It also loads that
 * channel's programme guide, adds and removes reminders, and reports playback tracking, each
 * through an RxJava call to DataRepository. The constructor starts loadChannels, whose result
 * posts a list sorted by number to channels and the chosen item to selectedChannelLiveData.
 * getStreamedChannel, reloadEpgs and trackAsset read that list, so they find no channel until it
 * has arrived. selectedChannelId is the shared selection: null means the first channel, otherwise
 * the channel whose id matches. Each chain turns the response into a Resource posted on a
 * LiveData, reports stream errors in doOnError and ends in a subscribe whose callbacks are empty.
 */
package com.lanvalio.ui.live

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.lanvalio.data.models.EpgModel
import com.lanvalio.data.models.ErrorModel
import com.lanvalio.data.models.ManipulationModel
import com.lanvalio.data.models.api.AddReminderBody
import com.lanvalio.data.models.api.TrackAssetBody
import com.lanvalio.data.models.api.video_details.channel_item.ChannelDetailsResponseItem
import com.lanvalio.data.models.video_details.ChannelDetailsItemModel
import com.lanvalio.data.models.video_details.PlayerBaseItem
import com.lanvalio.data.repository.data.DataRepository
import com.lanvalio.data.repository.local.LanvaLioRepository
import com.lanvalio.internal.CommonUtilities
import com.lanvalio.internal.DateUtilities
import com.lanvalio.internal.FlowUtilities
import com.lanvalio.internal.Resource
import com.lanvalio.internal.Result
import com.lanvalio.internal.SingleLiveEvent
import com.lanvalio.internal.addTo
import com.lanvalio.internal.crashLog
import com.lanvalio.internal.debug
import com.lanvalio.internal.fastLog
import com.lanvalio.internal.setError
import com.lanvalio.internal.setErrorWithException
import com.lanvalio.internal.setLoading
import com.lanvalio.internal.setSuccess
import com.lanvalio.internal.managers.AnalyticsManager
import com.lanvalio.internal.managers.TenantManager
import com.lanvalio.ui.base.BaseViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody

/**
 * The local repository supplies public links and records reminder changes; the data repository
 * makes every network request here.
 */
class LiveViewModel(
    private val lanvaLioRepository: LanvaLioRepository,
    private val dataRepository: DataRepository
) : BaseViewModel() {

    /**
     * Once loaded, holds the channels sorted by number, so index 0 is the lowest-numbered channel
     * for every reader.
     */
    private val _channels = MutableLiveData<Resource<List<ChannelDetailsItemModel>>>()
    val channels: LiveData<Resource<List<ChannelDetailsItemModel>>>
        get() = _channels
    /**
     * Compared against ChannelDetailsItemModel.id, not channelId. Setting it directly stores the
     * id without posting to selectedChannelLiveData, which only setChannelId does.
     */
    var selectedChannelId: Int? = null
    private val _selectedChannelLiveData = MutableLiveData<ChannelDetailsItemModel>()
    val selectedChannelLiveData: LiveData<ChannelDetailsItemModel>
        get() = _selectedChannelLiveData

    private val _epgs = MutableLiveData<Resource<List<EpgModel>>>()
    val epgs: LiveData<Resource<List<EpgModel>>>
        get() = _epgs


    private val _videoDetailsItemResult = MutableLiveData<Resource<PlayerBaseItem>>()
    val videoDetailsItemResult: LiveData<Resource<PlayerBaseItem>>
        get() = _videoDetailsItemResult

    private val _addRemindersResult = SingleLiveEvent<Resource<AddReminderBody>>()
    val addRemindersResult: LiveData<Resource<AddReminderBody>>
        get() = _addRemindersResult

    private val _removeRemindersResult = SingleLiveEvent<Resource<Unit>>()
    val removeRemindersResult: LiveData<Resource<Unit>>
        get() = _removeRemindersResult

    /**
     * Holds the next tracking interval in milliseconds. The value itself becomes null only through
     * clearTracking, and trackAsset treats any non-null value as a session already started.
     */
    private val _trackingResult = MutableLiveData<Resource<Long?>>()
    val trackingResult: LiveData<Resource<Long?>> get() = _trackingResult

    init {
        // Loading starts at construction, so observers of channels first see the loading state.
        loadChannels()
    }

    fun setChannelId(channelId: Int?) {
        this.selectedChannelId = channelId
        if (channelId != null) {
            // Before channels arrive only the id is stored; loadChannels later uses it when
            // choosing which item to select.
            if (!channels.value?.data.isNullOrEmpty()) {
                _selectedChannelLiveData.postValue(getStreamedChannel())
            }
        }
    }

    /**
     * Returns the first item when no id is selected, otherwise the item with a matching id, or
     * null if the list is empty or has no such id. It only sets isSelected on the returned item
     * and does not reset the flag on other channels; trackAsset calls it on every tracking event.
     */
    fun getStreamedChannel(): ChannelDetailsItemModel? {
        val firstChannel = _channels.value?.data?.getOrNull(0)

        if (selectedChannelId == null) {
            firstChannel?.isSelected = true
            return firstChannel
        } else {
            return channels.value?.data?.firstOrNull {
                it.id == selectedChannelId
            }?.apply {
                isSelected = true
            }
        }
    }

    /**
     * Requests the programme guide for the selected channel from the current time to the end of
     * the day. Only showLoader == true posts the loading state, so null and false behave alike.
     */
    fun reloadEpgs(showLoader: Boolean? = false) {
        if (showLoader == true) setLoading(_epgs)
        // With no channels loaded no request is made, and _epgs keeps whatever it held, including
        // a loading state just posted above.
        if (_channels.value?.data.isNullOrEmpty().not()) {
            val channelItems = checkNotNull(_channels.value?.data)
            var selectedChannel: ChannelDetailsItemModel? = null
            if (selectedChannelId != null) {
                // Both lookups return the same list item, so selectedChannel is the flagged
                // channel; an id missing from the list leaves it null and nothing is requested.
                selectedChannel = channelItems.firstOrNull { it.id == selectedChannelId }?.apply {
                    isSelected = true
                }
                selectedChannel = channelItems.firstOrNull { it.id == selectedChannelId }
            } else {
                // Without a selected id the first item is used, which after sorting is the
                // lowest-numbered channel.
                channelItems[0].isSelected = true
                selectedChannel = channelItems[0]
            }
            // channel.channelId must be non-null here, because the !! runs while building the
            // request, before any Rx error handling applies.
            selectedChannel?.let { channel ->
                val disposable: Disposable = dataRepository
                    .getEpg(
                        TenantManager.tenantId,
                        FlowUtilities.isUserLoggedIn,
                        channel.channelId!!,
                        endDate = DateUtilities.getFormattedEndOfDayDate(),
                        DateUtilities.getFormattedDateNow()
                    )
                    .subscribeOn(Schedulers.computation())
                    .observeOn(Schedulers.io())
                    .map { response ->
                        if (response.isSuccessful && response.body() != null) {
                            debug("EPGS reloaded")
                            val result = checkNotNull(response.body())
                            // Each response item is converted together with the channel it was
                            // requested for, so every EpgModel carries that channel.
                            setSuccess(_epgs, result.map {
                                it.toEpgModel(channel)
                            })
                        } else {
                            debug("EPGS Failure")
                            // A failed status or an empty body becomes an exception whose message
                            // is the raw error-body text, or null when there is no error body.
                            setErrorWithException(
                                _epgs,
                                Exception(response.errorBody()?.string())
                            )
                        }
                    }
                    .doOnError { e ->
                        fastLog("EPGS doOnError")
                        // Stream errors are posted here. The empty error callback in subscribe
                        // keeps RxJava from treating them as unhandled.
                        setErrorWithException(_epgs, e)
                    }
                    .subscribe({ }, { })
                // Ties the request to the compositeDisposable inherited from BaseViewModel.
                addTo(disposable, compositeDisposable)
            }
        }
    }

    /**
     * Any status below 300 counts as success, but success also needs a body; a 2xx reply with no
     * body becomes the default error.
     */
    fun addToReminders(vodItemId: Int) {
        setLoading(_addRemindersResult)
        val disposable: Disposable = dataRepository
            .addReminder(AddReminderBody(vodItemId))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { response ->
                if (response.code() < 300) {
                    val result: AddReminderBody? = response.body()
                    if (result != null) {
                        Result.Success(result)
                    } else {
                        val errorModel: ErrorModel = ErrorModel.getDefaultErrorModel()
                        Result.Failure(errorModel)
                    }
                } else {
                    // string() consumes the error body, so it is read once and reused. Non-JSON
                    // text goes through getErrorModel; an empty body uses the default model.
                    val responseErrorBody: ResponseBody? = response.errorBody()
                    var errorModel: ErrorModel = ErrorModel.getDefaultErrorModel()
                    if (responseErrorBody != null) {
                        val errorBodyString = responseErrorBody.string()
                        errorModel = try {
                            val errorGson = Gson()
                            errorGson.fromJson<ErrorModel>(
                                errorBodyString,
                                ErrorModel::class.java
                            )
                        } catch (e: Exception) {
                            if (errorBodyString.length > 0) ErrorModel.getErrorModel(
                                errorBodyString
                            ) else ErrorModel.getDefaultErrorModel()
                        }
                    }
                    Result.Failure(errorModel)
                }
            }
            .map<Unit> { result ->
                when (result) {
                    is Result.Success -> {
                        val result = result.data
                        // On success, vodItemId is recorded locally as manipulated with flag true
                        // and tagged with this class name, before success is posted.
                        lanvaLioRepository.setManipulatedReminderAssets(
                            listOf<ManipulationModel>(
                                ManipulationModel(
                                    vodItemId,
                                    flag = true,
                                    "LiveViewModel"
                                )
                            )
                        )
                        setSuccess(_addRemindersResult, result)
                    }

                    is Result.Failure -> {
                        val error = result.error
                        fastLog("Failure Error: ${error.message}")
                        // Only the error message reaches observers; the rest of the ErrorModel is
                        // dropped.
                        setError(_addRemindersResult, error.message)
                    }
                }
            }
            .doOnError { throwable: Throwable ->
                crashLog("getHomePageItems Error: ", throwable)
                // Runs for exceptions raised upstream, such as network failures or anything thrown
                // inside the map steps.
                setError(_addRemindersResult, throwable.message)
            }
            .subscribe({ }, { })
    }

    /**
     * Works like addToReminders, except that the id is sent as a string. Success does not require
     * a body, so a 2xx reply with no body still counts.
     */
    fun removeFromReminders(vodItemId: Int) {
        setLoading(_removeRemindersResult)
        val disposable: Disposable = dataRepository
            .removeReminders(vodItemId.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { response ->
                if (response.code() < 300) {
                    Result.Success(response.body())
                } else {
                    val responseErrorBody = response.errorBody()
                    var errorModel = ErrorModel.getDefaultErrorModel()
                    if (responseErrorBody != null) {
                        val errorBodyString = responseErrorBody.string()
                        errorModel = try {
                            val errorGson = Gson()
                            errorGson.fromJson(
                                errorBodyString,
                                ErrorModel::class.java
                            )
                        } catch (e: Exception) {
                            if (errorBodyString.isNotEmpty()) ErrorModel.getErrorModel(
                                errorBodyString
                            ) else ErrorModel.getDefaultErrorModel()
                        }
                    }
                    Result.Failure(errorModel)
                }
            }
            .map<Unit> { result ->
                when (result) {
                    is Result.Success -> {
                        // The same local record as in addToReminders, but with flag false, marking
                        // the reminder as removed.
                        lanvaLioRepository.setManipulatedReminderAssets(
                            listOf<ManipulationModel>(
                                ManipulationModel(
                                    vodItemId,
                                    flag = false,
                                    "LiveViewModel"
                                )
                            )
                        )
                        setSuccess(_removeRemindersResult, Unit)
                    }

                    is Result.Failure -> {
                        val error = result.error
                        fastLog("Error: ${error.message}")
                        setError(_removeRemindersResult, error.message)
                    }
                }
            }
            .doOnError { throwable: Throwable ->
                crashLog("getHomePageItems Error: ", throwable)
                setError(_removeRemindersResult, throwable.message)
            }
            .subscribe({ }, { })
    }

    fun trackAsset(
        isPlaying: Boolean,
        position: Long,
        videoDuration: Long,
        eventTypePlaying: String? = null,
        analyticsManager: AnalyticsManager
    ) {
        // An explicit eventTypePlaying wins. Otherwise, playing at position 0 gives START, playing
        // at position 12000 after an earlier tracking value gives RESUME, and not playing gives
        // STOP.
        var eventType = eventTypePlaying ?: run {
            if (isPlaying) {
                if (_trackingResult.value != null && position != 0L) "RESUME"
                else "START"
            } else {
                "STOP"
            }
        }
        // The analytics event is logged for every call with a current channel, whether or not the
        // user is logged in.
        getStreamedChannel()?.let {
            analyticsManager.logVideoPlayerEvent(
                it,
                eventTypePlaying = eventType,
                position,
                videoDuration
            )
        }
        // The network report needs both a channel with a non-null channelId and a logged-in user;
        // otherwise only the analytics event is sent.
        getStreamedChannel()?.channelId?.let {
            val trackAssetBody = TrackAssetBody(
                videoId = it,
                position = position,
                videoType = "CHANNEL",
                deviceUuid = CommonUtilities.getDeviceID(),
                eventType = eventType
            )
            if (FlowUtilities.isUserLoggedIn) {
                trackingApiCall(trackAssetBody)
            }
        }
    }

    /**
     * Looks for a public link named VAST_TAG_URL_ followed by the tenant id, for example
     * VAST_TAG_URL_5 for tenant 5. It returns that link's title, and null when links are missing
     * or none match.
     */
    fun getVastAdsLink(): String? {
        val vastAdsTag = "VAST_TAG_URL_${TenantManager.tenantId}"
        return lanvaLioRepository.getPublicLinks()?.content?.firstOrNull { it.name == vastAdsTag }?.title
    }

    fun loadChannels() {
        setLoading(_channels)
        val disposable: Disposable = dataRepository
            .getChannels(
                FlowUtilities.isUserLoggedIn,
                TenantManager.tenantId
            )
            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.io())
            .map { response ->
                if (response.code() < 300) {
                    // A status below 300 with a null body is treated as a failure with the default
                    // error model.
                    val result: List<ChannelDetailsResponseItem>? = response.body()
                    if (result != null) {
                        Result.Success(result)
                    } else {
                        val errorModel: ErrorModel = ErrorModel.getDefaultErrorModel()
                        Result.Failure(errorModel)
                    }
                } else {
                    val responseErrorBody: ResponseBody? = response.errorBody()
                    var errorModel: ErrorModel = ErrorModel.getDefaultErrorModel()
                    if (responseErrorBody != null) {
                        val errorBodyString = responseErrorBody.string()
                        errorModel = try {
                            val errorGson = Gson()
                            errorGson.fromJson<ErrorModel>(
                                errorBodyString,
                                ErrorModel::class.java
                            )
                        } catch (e: Exception) {
                            if (errorBodyString.length > 0) ErrorModel.getErrorModel(
                                errorBodyString
                            ) else ErrorModel.getDefaultErrorModel()
                        }
                    }
                    Result.Failure(errorModel)
                }
            }
            .map { result ->
                when (result) {
                    is Result.Success -> {
                        var selectedChannelItem: ChannelDetailsItemModel?
                        val result = result.data.map {
                            it.toChannelItemModel()
                        }.toMutableList()
                        // An empty channel list posts nothing, so _channels stays in the loading
                        // state and no channel is selected.
                        if (result.isNotEmpty()) {
                            if (selectedChannelId != null) {
                                val selectedChannel =
                                    result.firstOrNull { it.id == selectedChannelId }
                                // A stored id missing from the new list falls back to result[0],
                                // the first item in server order, while the null case picks the
                                // lowest channel number.
                                selectedChannelItem = selectedChannel ?: result[0]
                                selectedChannelItem.isSelected = true
                            } else {
                                selectedChannelItem = result.sortedBy { it.number }[0]
                                selectedChannelItem.isSelected = true
                            }
                            // The selected item is flagged before sorting; sortedBy keeps the same
                            // objects, so the flag appears in the posted list.
                            setSuccess(_channels, result.sortedBy { it.number })
                            _selectedChannelLiveData.postValue(selectedChannelItem)
                        }
                    }

                    is Result.Failure -> {
                        val error = result.error
                        fastLog("Error: ${error.message}")
                        // Server errors are wrapped in an Exception so _channels receives the same
                        // error form as stream failures below.
                        setErrorWithException(_channels, Exception(error.message))
                    }
                }
            }
            .doOnError { throwable: Throwable ->
                crashLog("getChannels Error: ", throwable)
                setErrorWithException(_channels, throwable)
            }
            .subscribe({ }, { })
        addTo(disposable, compositeDisposable)
    }

    /**
     * On a successful reply with a body, the interval is converted from minutes to milliseconds,
     * for example 5 becomes 300000. A STOP event posts success with null data instead. Any other
     * reply posts nothing, leaving the loading state in place.
     */
    private fun trackingApiCall(trackAssetBody: TrackAssetBody) {
        setLoading(_trackingResult)
        val disposable: Disposable = dataRepository
            .trackAsset(
                trackAssetBody
            )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { result ->
                if (result.isSuccessful && result.body() != null) {
                    debug("tracking result  isSuccessful")
                    if (trackAssetBody.eventType == "STOP") {
                        setSuccess(_trackingResult, null)
                    } else {
                        setSuccess(
                            _trackingResult,
                            ((result.body()!!.interval)) * 60 * 1000
                        )
                    }
                }
            }
            .doOnError { throwable: Throwable ->
                crashLog("tracking result Error: ", throwable)
                // The throwable is wrapped in a new Exception together with its message.
                setError(_trackingResult, throwable.message, Exception(throwable))
            }
            .subscribe({ }, { })
    }

    /**
     * Posting null makes the next playing event in trackAsset report START instead of RESUME, once
     * the posted value has been applied.
     */
    fun clearTracking() {
        _trackingResult.postValue(null)
    }

    /**
     * Left empty; loading is driven by loadChannels and reloadEpgs.
     */
    override fun refresh() {
    }

    /**
     * Left empty; the initial fetch happens in the init block.
     */
    override fun fetchData() {
    }
}
