/*
 * Loads the details of a playable item (VOD or channel) for a detail screen, changes favorites and
 * reminders, and reports playback tracking events. Every request runs on the RxJava io scheduler
 * and is observed there too, so the map steps post their results from a background thread. Each
 * outcome reaches observers only through a LiveData of Resource values, set to loading first and
 * then to success or error. Successful favorite and reminder changes are also written to the local
 * repository as ManipulationModel entries. trackAsset picks the event and asset type and, for
 * logged-in users, calls the tracking endpoint, whose posted result decides whether a later play
 * counts as START or RESUME.
 */
package com.lanvalio.ui.video_details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.lanvalio.data.models.ErrorModel
import com.lanvalio.data.models.ManipulationModel
import com.lanvalio.data.models.api.AddFavoriteBody
import com.lanvalio.data.models.api.AddReminderBody
import com.lanvalio.data.models.api.TrackAssetBody
import com.lanvalio.data.models.api.video_details.vod_item.VodItemDetailsResponse
import com.lanvalio.data.models.video_details.ChannelDetailsItemModel
import com.lanvalio.data.models.video_details.PlayerBaseItem
import com.lanvalio.data.models.video_details.VodItemDetailsModel
import com.lanvalio.data.repository.data.DataRepository
import com.lanvalio.data.repository.local.LanvaLioRepository
import com.lanvalio.internal.CommonUtilities
import com.lanvalio.internal.FlowUtilities
import com.lanvalio.internal.Resource
import com.lanvalio.internal.Result
import com.lanvalio.internal.SingleLiveEvent
import com.lanvalio.internal.VideoItemType
import com.lanvalio.internal.crashLog
import com.lanvalio.internal.debug
import com.lanvalio.internal.fastLog
import com.lanvalio.internal.setError
import com.lanvalio.internal.setErrorWithException
import com.lanvalio.internal.setLoading
import com.lanvalio.internal.setSuccess
import com.lanvalio.internal.managers.AnalyticsManager
import com.lanvalio.internal.managers.TenantManager

import io.reactivex.schedulers.Schedulers

/**
 * Uses dataRepository for every network call and lanvaLioRepository for local data: the public
 * links read by getVastAdsLink and the favorite and reminder changes made here.
 */
class VideoDetailsViewModel(
    private val lanvaLioRepository: LanvaLioRepository,
    private val dataRepository: DataRepository
) : ViewModel() {
    /**
     * Shared by getStreamingItem and getDeepLinkStreamingItem, so whichever finishes last sets the
     * value. Being a plain MutableLiveData, it keeps its latest value for observers that attach
     * later.
     */
    private val _streamingItemResult: MutableLiveData<Resource<PlayerBaseItem>> = MutableLiveData()
    val streamingItemResult: LiveData<Resource<PlayerBaseItem>>
        get() = _streamingItemResult


    /**
     * Written only by getVodItemById, so loading a VOD item by id does not replace the item held
     * in _streamingItemResult.
     */
    private val _epgDetailsItemResult: SingleLiveEvent<Resource<PlayerBaseItem>> = SingleLiveEvent()
    val epgDetailsItemResult: LiveData<Resource<PlayerBaseItem>>
        get() = _epgDetailsItemResult

    /**
     * Rewrites the URL for the login state, then fetches a VOD or channel item and posts it to
     * _streamingItemResult. Example: a logged-in user with "api/sb/public/vod/5" requests
     * "api/sb/vod/5", and a guest with "api/sb/vod/5" requests "api/sb/public/vod/5".
     */
    fun getStreamingItem(detailsUrl: String, isVideo: Boolean) {
        setLoading(_streamingItemResult)

        // Logged-in users use the private endpoint, guests the public one
        var url: String = detailsUrl
        if (FlowUtilities.isUserLoggedIn()) {
            // replaceFirst changes only the first match, so a later "sb/public/" in the path stays
            // as it is.
            if (url.contains("sb/public/")) {
                url = detailsUrl.replaceFirst(
                    "sb/public/",
                    "sb/"
                )
            }
        } else {
            // If a guest URL has no "sb/" at all, replaceFirst finds nothing and the URL is left
            // unchanged.
            if (!url.contains("sb/public/")) {
                url = detailsUrl.replaceFirst(
                    "sb/",
                    "sb/public/"
                )
            }
        }

        // Both branches turn the response into a PlayerBaseItem, through toVodItemModel for videos
        // and toChannelItemModel for channels, so observers see one type.
        if (isVideo) {
            dataRepository.getVodItem(TenantManager.getTenantId(), url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map { response ->
                    if (response.isSuccessful && response.body() != null) {
                        // Success needs a 2xx status and a body. Otherwise the error text is the
                        // raw error body, which gives an exception with a null message when there
                        // is no error body.
                        setSuccess(_streamingItemResult, response.body()!!.toVodItemModel())
                    } else {
                        setErrorWithException(
                            _streamingItemResult,
                            Exception(response.errorBody()?.string())
                        )
                    }
                }
                .doOnError { error ->
                    crashLog(this, "getStreamingItem Error: ", error)
                    // Catches request failures and anything thrown inside map. The empty error
                    // consumer in subscribe keeps the error out of RxJava's global handler, so
                    // this is the only place the error is reported.
                    setErrorWithException(_streamingItemResult, error)
                }
                .subscribe({ }, { })

        } else {
            dataRepository.getChannelItem(TenantManager.getTenantId(), url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map { response ->
                    if (response.isSuccessful && response.body() != null) {
                        setSuccess(_streamingItemResult, response.body()!!.toChannelItemModel())
                    } else {
                        setErrorWithException(
                            _streamingItemResult,
                            Exception(response.errorBody()?.string())
                        )
                    }
                }
                .doOnError { error ->
                    crashLog(this, "getStreamingItem Error: ", error)
                    setErrorWithException(_streamingItemResult, error)
                }
                .subscribe({ }, { })
        }
    }

    /**
     * Builds the result in two steps: first the HTTP response becomes a Result, then the Result
     * becomes a Resource on _epgDetailsItemResult. Any code below 300 counts as success, but a
     * missing body still becomes a failure with the default ErrorModel.
     */
    fun getVodItemById(vodAssetId: Int) {
        setLoading(_epgDetailsItemResult)
        dataRepository.getVodItemById(TenantManager.getTenantId(), vodAssetId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { response ->
                if (response.code() < 300) {
                    response.body()?.let { Result.Success(it) } ?: Result.Failure(ErrorModel.defaultErrorModel)
                } else {
                    // With no error body at all, the result is a failure with the default
                    // ErrorModel. Otherwise the body text is read once and parsed below.
                    response.errorBody()?.run {
                        val stringError = this.string()
                        val error: ErrorModel = try {
                            // The !! makes a null parse result throw as well, so it falls into the
                            // same fallback. Example: an empty error body makes Gson return null,
                            // the !! throws, and because stringError is empty the default
                            // ErrorModel is used.
                            Gson().fromJson(stringError, ErrorModel::class.java)!!
                        } catch (e: Exception) {
                            if (stringError.isNotEmpty()) {
                                // A non-empty body that is not a valid ErrorModel is handed to
                                // getErrorModel as raw text.
                                ErrorModel.getErrorModel(stringError)
                            } else ErrorModel.defaultErrorModel

                        }
                        Result.Failure(error)
                    } ?: Result.Failure(ErrorModel.defaultErrorModel)
                }
            }
            .map { result: Result<VodItemDetailsResponse, ErrorModel> ->
                when (result) {
                    is Result.Success -> {
                        // Converts the response to the player model only here, after the failure
                        // cases are sorted out.
                        result.data.let { setSuccess(_epgDetailsItemResult, it.toVodItemModel()) }
                    }
                    is Result.Failure -> {
                        result.error.run {
                            // Logs the server's message, then posts it as the exception message.
                            fastLog(this@VideoDetailsViewModel, "Error: " + result.error.message)
                            setErrorWithException(
                                _epgDetailsItemResult,
                                Exception(result.error.message)
                            )
                        }
                    }
                }
            }
            .doOnError { error ->
                crashLog(
                    this@VideoDetailsViewModel,
                    "getVodItemById Error: ", error
                )
                setErrorWithException(_epgDetailsItemResult, error)
            }
            .subscribe({ }, { })
    }

    /**
     * Uses the same by-id endpoint as getVodItemById but posts to _streamingItemResult, so a deep
     * link fills the same item as getStreamingItem. It uses the simpler check of a successful
     * status and a non-null body.
     */
    fun getDeepLinkStreamingItem(vodAssetId: Int) {
        setLoading(_streamingItemResult)
        dataRepository.getVodItemById(TenantManager.getTenantId(), vodAssetId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { response ->
                if (response.isSuccessful && response.body() != null) {
                    setSuccess(_streamingItemResult, response.body()!!.toVodItemModel())
                } else {
                    setErrorWithException(
                        _streamingItemResult,
                        Exception(response.errorBody()?.string())
                    )
                }
            }
            .doOnError { error ->
                crashLog(this, "getDeepLinkStreamingItem Error: ", error)
                setErrorWithException(_streamingItemResult, error)
            }
            .subscribe({ }, { })
    }

    /**
     * Holds the delay in milliseconds before the next tracking call, or null after a successful
     * STOP. trackAsset also reads it: START is sent only while it has never held a value.
     */
    private val _trackingResult: MutableLiveData<Resource<Long>> =
        MutableLiveData()
    val trackingResult: LiveData<Resource<Long>>
        get() = _trackingResult

    /**
     * Called only from trackAsset. Only a successful response with a body changes the value here;
     * otherwise the value stays as setLoading left it.
     */
    private fun trackingApiCall(trackAssetBody: TrackAssetBody) {
        setLoading(_trackingResult)
        dataRepository.trackAsset(trackAssetBody)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { response ->
                if (response.isSuccessful && response.body() != null) {
                    debug(this, "tracking result  isSuccessful")
                    // The eventType of the request, not the response, decides the value. STOP
                    // posts a null success; any other event posts the interval in milliseconds, so
                    // an interval of 5 becomes 5 * 60_000 = 300000.
                    if (trackAssetBody.eventType == "STOP") {
                        setSuccess(_trackingResult, null)
                    } else {
                        // interval is given in minutes
                        setSuccess(
                            _trackingResult,
                            response.body()!!.interval * 60_000
                        )
                    }
                }
            }
            .doOnError { error ->
                crashLog(this, "tracking result Error: ", error)
                // Passes both the message and the wrapped throwable, unlike the favorite and
                // reminder handlers, which pass only the message.
                setError(_trackingResult, error.message, Exception(error))
            }
            .subscribe({ }, { })
    }


    /**
     * Posted to by addToFavorites. On success it carries the body the server returned, not the
     * request body.
     */
    private val _addFavoritesResult = SingleLiveEvent<Resource<AddFavoriteBody>>()
    val addFavoritesResult: LiveData<Resource<AddFavoriteBody>>
        get() = _addFavoritesResult

    /**
     * Uses the same response-to-Result conversion as getVodItemById, including the default
     * ErrorModel for an empty 2xx body.
     */
    fun addToFavorites(vodItemId: Int) {
        setLoading(_addFavoritesResult)
        dataRepository.addToFavorites(AddFavoriteBody(vodItemId))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { response ->
                if (response.code() < 300) {
                    response.body()?.let { Result.Success(it) } ?: Result.Failure(ErrorModel.defaultErrorModel)
                } else {
                    response.errorBody()?.run {
                        val stringError = this.string()
                        val error: ErrorModel = try {
                            Gson().fromJson(stringError, ErrorModel::class.java)!!
                        } catch (e: Exception) {
                            if (stringError.isNotEmpty()) {
                                ErrorModel.getErrorModel(stringError)
                            } else ErrorModel.defaultErrorModel

                        }
                        Result.Failure(error)
                    } ?: Result.Failure(ErrorModel.defaultErrorModel)
                }
            }
            .map { result: Result<AddFavoriteBody, ErrorModel> ->
                when (result) {
                    is Result.Success -> {
                        // true marks an addition; the remove methods pass false. The last argument
                        // tags the entry with this class's canonical name.
                        val manipulationModel = ManipulationModel(
                            vodItemId,
                            true,
                            VideoDetailsViewModel::class.java.canonicalName
                        )
                        // The local entry is written before success is posted, so observers that
                        // react to success run after the record exists.
                        lanvaLioRepository.setManipulatedFavoriteAssets(listOf(manipulationModel))
                        setSuccess(_addFavoritesResult, result.data)

                    }
                    is Result.Failure -> {
                        fastLog(
                            this@VideoDetailsViewModel,
                            "Failure Error: " + result.error.message
                        )
                        // Posts only the message, so a failure without a message reaches observers
                        // as an error with no text.
                        setError(_addFavoritesResult, result.error.message)
                    }
                }
            }
            .doOnError { error ->
                crashLog(
                    this@VideoDetailsViewModel,
                    "addToFavorites Error: ", error
                )
                setError(_addFavoritesResult, error.message)
            }
            .subscribe({ }, { })
    }

    /**
     * Carries no data: success posts Unit, because the remove endpoint's body type is Void?.
     */
    private val _removeFavoritesResult = SingleLiveEvent<Resource<Unit>>()
    val removeFavoritesResult: LiveData<Resource<Unit>>
        get() = _removeFavoritesResult

    /**
     * The id is sent as a string. Because the body type is Void?, a status below 300 counts as
     * success even with no body.
     */
    fun removeFromFavorites(vodItemId: Int) {
        setLoading(_removeFavoritesResult)
        dataRepository.removeFromFavorites(vodItemId.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { response ->
                if (response.code() < 300) {
                    Result.Success(response.body())
                } else {
                    response.errorBody()?.run {
                        val stringError = this.string()
                        val error: ErrorModel = try {
                            Gson().fromJson(stringError, ErrorModel::class.java)!!
                        } catch (e: Exception) {
                            if (stringError.isNotEmpty()) {
                                ErrorModel.getErrorModel(stringError)
                            } else ErrorModel.defaultErrorModel

                        }
                        Result.Failure(error)
                    } ?: Result.Failure(ErrorModel.defaultErrorModel)
                }
            }
            .map { result: Result<Void?, ErrorModel> ->
                when (result) {
                    is Result.Success -> {
                        val manipulationModel = ManipulationModel(
                            vodItemId,
                            false,
                            VideoDetailsViewModel::class.java.canonicalName
                        )
                        // Records the removal locally with false, the counterpart of the entry
                        // written by addToFavorites.
                        lanvaLioRepository.setManipulatedFavoriteAssets(listOf(manipulationModel))
                        setSuccess(_removeFavoritesResult, Unit)
                    }
                    is Result.Failure -> {
                        fastLog(this@VideoDetailsViewModel, "Error: " + result.error.message)
                        setError(_removeFavoritesResult, result.error.message)
                    }
                }
            }
            .doOnError { error ->
                crashLog(
                    this@VideoDetailsViewModel,
                    "removeFromFavorites Error: ", error
                )
                setError(_removeFavoritesResult, error.message)
            }
            .subscribe({ }, { })
    }

    /**
     * Looks up the public link named "VAST_TAG_URL_" plus the tenant id (tenant 7 gives
     * "VAST_TAG_URL_7") and returns the title of the first match. It returns null if the public
     * links have not been loaded or no name matches.
     */
    fun getVastAdsLink(): String? {
        val vastTagName = "VAST_TAG_URL_" + TenantManager.getTenantId()
        return lanvaLioRepository.publicLinks?.content?.find { it.name == vastTagName }?.title
    }

    // reminder

    private val _addRemindersResult = SingleLiveEvent<Resource<AddReminderBody>>()
    /**
     * Posted to by addToReminders with the body the server returned.
     */
    val addRemindersResult: LiveData<Resource<AddReminderBody>>
        get() = _addRemindersResult

    /**
     * Works like addToFavorites but calls the reminder endpoint and writes to the reminder record.
     */
    fun addToReminders(vodItemId: Int) {
        setLoading(_addRemindersResult)
        dataRepository.addReminder(AddReminderBody(vodItemId))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { response ->
                if (response.code() < 300) {
                    response.body()?.let { Result.Success(it) } ?: Result.Failure(ErrorModel.defaultErrorModel)
                } else {
                    response.errorBody()?.run {
                        val stringError = this.string()
                        val error: ErrorModel = try {
                            Gson().fromJson(stringError, ErrorModel::class.java)!!
                        } catch (e: Exception) {
                            if (stringError.isNotEmpty()) {
                                ErrorModel.getErrorModel(stringError)
                            } else ErrorModel.defaultErrorModel

                        }
                        Result.Failure(error)
                    } ?: Result.Failure(ErrorModel.defaultErrorModel)
                }
            }
            .map { result: Result<AddReminderBody, ErrorModel> ->
                when (result) {
                    is Result.Success -> {
                        val manipulationModel = ManipulationModel(
                            vodItemId,
                            true,
                            VideoDetailsViewModel::class.java.canonicalName
                        )
                        // Kept apart from the favorite record through
                        // setManipulatedReminderAssets, with true marking an addition.
                        lanvaLioRepository.setManipulatedReminderAssets(listOf(manipulationModel))
                        setSuccess(_addRemindersResult, result.data)
                    }
                    is Result.Failure -> {
                        fastLog(
                            this@VideoDetailsViewModel,
                            "Failure Error: " + result.error.message
                        )
                        setError(_addRemindersResult, result.error.message)
                    }
                }
            }
            .doOnError { error ->
                crashLog(this@VideoDetailsViewModel, "addToReminders Error: ", error)
                setError(_addRemindersResult, error.message)
            }
            .subscribe({ }, { })
    }

    private val _removeRemindersResult = SingleLiveEvent<Resource<Unit>>()
    /**
     * Carries only Unit, since the reminder remove endpoint returns no usable body.
     */
    val removeRemindersResult: LiveData<Resource<Unit>>
        get() = _removeRemindersResult

    /**
     * Works like removeFromFavorites: any status below 300 counts as success, whatever the body.
     */
    fun removeFromReminders(vodItemId: Int) {
        setLoading(_removeRemindersResult)
        dataRepository.removeReminders(vodItemId.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { response ->
                if (response.code() < 300) {
                    Result.Success(response.body())
                } else {
                    response.errorBody()?.run {

                        val stringError = this.string()
                        val error: ErrorModel = try {
                            Gson().fromJson(stringError, ErrorModel::class.java)!!
                        } catch (e: Exception) {
                            if (stringError.isNotEmpty()) {
                                ErrorModel.getErrorModel(stringError)
                            } else ErrorModel.defaultErrorModel

                        }
                        Result.Failure(error)
                    } ?: Result.Failure(ErrorModel.defaultErrorModel)
                }
            }
            .map { result: Result<Void?, ErrorModel> ->
                when (result) {
                    is Result.Success -> {
                        val manipulationModel = ManipulationModel(
                            vodItemId,
                            false,
                            VideoDetailsViewModel::class.java.canonicalName
                        )
                        // false marks the reminder as removed in the local record.
                        lanvaLioRepository.setManipulatedReminderAssets(listOf(manipulationModel))
                        setSuccess(_removeRemindersResult, Unit)
                    }
                    is Result.Failure -> {
                        fastLog(this@VideoDetailsViewModel, "Error: " + result.error.message)
                        setError(_removeRemindersResult, result.error.message)
                    }
                }
            }
            .doOnError { error ->
                crashLog(
                    this@VideoDetailsViewModel,
                    "removeFromReminders Error: ", error
                )
                setError(_removeRemindersResult, error.message)
            }
            .subscribe({ }, { })
    }

    /**
     * Decides the event and asset type for one playback change, logs it to analytics, and sends it
     * to the tracking API only for logged-in users with a known type. eventTypePlaying, when
     * given, is used as it is, without reading isPlaying.
     */
    fun trackAsset(
        isPlaying: Boolean, position: Long, videoDuration: Long, eventTypePlaying: String? = null,
        baseItem: PlayerBaseItem,
        analyticsManager: AnalyticsManager
    ) {
        // Example: the first play with no tracking result yet gives START, a later play gives
        // RESUME, and a pause gives STOP.
        val eventType = eventTypePlaying ?: if (isPlaying) {
            if (_trackingResult.value == null) "START" else "RESUME"
        } else {
            "STOP"
        }
        // Analytics is logged on every call, including for guests and for items whose type is
        // empty, before the login check.
        analyticsManager.logVideoPlayerEvent(baseItem, eventType, position, videoDuration)

        var type = when (baseItem) {
            is ChannelDetailsItemModel -> {
                "CHANNEL"
            }
            is VodItemDetailsModel -> {
                // A live VOD is reported as CHANNEL, and a VOD whose EPG event is in the CATCHUP
                // state as CATCHUP. Any other VOD is reported as VOD, and a PlayerBaseItem of any
                // other subtype gets "", which skips the API call.
                if (baseItem.videoType == VideoItemType.LIVE) "CHANNEL"
                else if (baseItem.epgEvent?.state == "CATCHUP") "CATCHUP"
                else "VOD"
            }
            else -> ""
        }

        // Set only for VOD items that are not live. Channels and live items send null.
        val visibilityVodType = if (baseItem is ChannelDetailsItemModel) null else
            if (baseItem is VodItemDetailsModel && baseItem.videoType != VideoItemType.LIVE)
                baseItem.visibilityVodType
            else null

        // Live items are tracked by their channel id
        val assetId = if (baseItem is ChannelDetailsItemModel) baseItem.channelId ?: baseItem.id!!
        else if (baseItem is VodItemDetailsModel && baseItem.videoType == VideoItemType.LIVE)
            // Falls back to the item id when no channel id is available. Every fallback path needs
            // baseItem.id to be non-null, or the !! throws.
            baseItem.epgEvent?.channel?.id ?: baseItem.id!!
        else baseItem.id!!

        // Requires both a logged-in user and a known type. deviceUuid comes from CommonUtilities,
        // so every event carries the device id.
        if (FlowUtilities.isUserLoggedIn() && type.isNotEmpty()) {
            trackingApiCall(
                TrackAssetBody(
                    videoId = assetId,
                    position = position,
                    eventType = eventType,
                    videoType = type,
                    deviceUuid = CommonUtilities.getDeviceID(),
                    vodType = visibilityVodType
                )
            )
        }
    }

}
