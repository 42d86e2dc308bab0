/*
 * Builds the guide in one chain. fetchData loads the channel list, sorts it by number, asks
 * getChannelsEpg for every channel's events in the chosen window, and hands both to toGuide.
 * toGuide turns each channel into an EPGChannel whose cells cover the window with no overlaps.
 * dayStart and dayEnd bound that window; setDay moves them and reloads, and a new load disposes
 * the one still running. getEvent maps a tapped cell back to its EpgModel, and toggleReminder
 * changes an event's reminder and publishes it to the repository.
 */
package com.lanvalio.ui.epg

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanvalio.data.models.EpgModel
import com.lanvalio.data.models.ErrorModel
import com.lanvalio.data.models.ManipulationModel
import com.lanvalio.data.models.api.AddReminderBody
import com.lanvalio.data.models.api.EpgResponse
import com.lanvalio.data.models.video_details.ChannelDetailsItemModel
import com.lanvalio.data.repository.data.DataRepository
import com.lanvalio.data.repository.local.LanvaLioRepository
import com.lanvalio.internal.DateUtilities
import com.lanvalio.internal.FlowUtilities
import com.lanvalio.internal.Resource
import com.lanvalio.internal.Result
import com.lanvalio.internal.SingleLiveEvent
import com.lanvalio.internal.addTo
import com.lanvalio.internal.managers.TenantManager
import com.lanvalio.internal.setError
import com.lanvalio.internal.setErrorWithException
import com.lanvalio.internal.setLoading
import com.lanvalio.internal.setSuccess
import com.lanvalio.internal.toApiDate
import com.lanvalio.internal.toEmptyResult
import com.lanvalio.internal.toResult
import com.lanvalio.ui.base.BaseViewModel
import com.lanvalio.ui.components.epg.models.EPGChannel
import com.lanvalio.ui.components.epg.models.EPGProgram
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import java.util.Calendar
import java.util.Date

/**
 * The EPG guide's data: the server's channels by number and their programmes for one day of the
 * phone's calendar, midnight to midnight, in one getChannelsEpg call for all channels (its public
 * form for a guest). Each row covers the whole day: programmes are cut to it and the gaps between
 * them become "no programme" cells. The channel selectedChannelId names is marked, else the first.
 */
class EpgViewModel(
    private val lanvaLioRepository: LanvaLioRepository,
    private val dataRepository: DataRepository
) : BaseViewModel() {

    private val _channels = MutableLiveData<Resource<List<EPGChannel>>>()
    val channels: LiveData<Resource<List<EPGChannel>>>
        get() = _channels

    /** A reminder's answer: on success the event's new reminder state. */
    private val _reminderResult = SingleLiveEvent<Resource<Boolean>>()
    val reminderResult: LiveData<Resource<Boolean>>
        get() = _reminderResult

    /**
     * -1, or an id that no channel has, marks the first channel by number.
     */
    var selectedChannelId: Int = -1

    /** The shown day's first millisecond and the next day's, in the phone's time zone. */
    var dayStart: Long = startOfDay(DateUtilities.getCurrentMillis(), 0)
        private set
    /**
     * Always the midnight after dayStart; the two move together, and only through setDay.
     */
    var dayEnd: Long = startOfDay(dayStart, 1)
        private set

    /**
     * The load in flight, if any. It is disposed at the start of the next load, so an earlier
     * day's answer cannot overwrite a later request.
     */
    private var loading: Disposable? = null

    /** Shows the day that dayMillis falls on. */
    fun setDay(dayMillis: Long) {
        dayStart = startOfDay(dayMillis, 0)
        dayEnd = startOfDay(dayMillis, 1)
        fetchData()
    }

    /** The event behind a programme cell; none for a "no programme" cell. */
    fun getEvent(program: EPGProgram): EpgModel? =
        _channels.value?.data?.firstNotNullOfOrNull { channel -> channel.events.firstOrNull { it.id == program.id } }

    override fun fetchData() {
        loading?.dispose()
        setLoading(_channels)
        // Copied into locals so toGuide cuts rows to the day this call asked for, even if the
        // fields change meanwhile.
        val start = dayStart
        val end = dayEnd
        // Read once so both requests use the same signed-in or guest form.
        val loggedIn = FlowUtilities.isUserLoggedIn()
        loading = dataRepository.getChannels(loggedIn, TenantManager.tenantId)
            .subscribeOn(Schedulers.io())
            .data()
            .flatMap { items ->
                val channels = items.map { it.toChannelItemModel() }.sortedBy { it.number }
                // Channels without a channelId are left out of the request but still get a row. A
                // failed response on either call becomes a stream error through data(), so
                // _channels gets ERROR.
                dataRepository.getChannelsEpg(
                    loggedIn, channels.mapNotNull { it.channelId },
                    DateUtilities.formatApiDate(Date(end)), DateUtilities.formatApiDate(Date(start)),
                    TenantManager.tenantId
                ).data().map { events -> toGuide(channels, events, start, end) }
            }
            .subscribe({ setSuccess(_channels, it) }, { setErrorWithException(_channels, it) })
            .also { addTo(it, compositeDisposable) }
    }

    override fun refresh() = fetchData()

    /** Sets a reminder on the event, or removes the one it has. */
    fun toggleReminder(event: EpgModel) {
        // An event without a vodAssetId cannot take a reminder; the method returns without posting
        // anything.
        val id = event.vodAssetId ?: return
        val add = !event.hasNotification
        setLoading(_reminderResult)
        // The two calls' result types differ; map { it } widens both to one type so they share one
        // subscriber.
        val call: Observable<Result<Any?, ErrorModel>> =
            if (add) dataRepository.addReminder(AddReminderBody(id)).toResult().map { it }
            else dataRepository.removeReminders(id.toString()).toEmptyResult().map { it }
        val disposable = call.subscribeOn(Schedulers.io()).subscribe({ result ->
            if (result is Result.Success) {
                // The event is changed in place, and only on success, so the object the caller
                // holds shows the new state.
                event.hasNotification = add
                // Published for other screens; the sender name tells listeners which screen made
                // the change.
                lanvaLioRepository.setManipulatedReminderAssets(listOf(ManipulationModel(id, add, "EpgViewModel")))
                setSuccess(_reminderResult, add)
            } else if (result is Result.Failure) {
                setError(_reminderResult, result.error.message)
            }
        }, { setError(_reminderResult, it.message) })
        addTo(disposable, compositeDisposable)
    }

    private fun toGuide(channels: List<ChannelDetailsItemModel>, events: List<EpgResponse>, start: Long, end: Long): List<EPGChannel> {
        val now = DateUtilities.getCurrentMillis()
        // Compared by identity below, so exactly one row is marked whenever there are channels.
        val selected = channels.firstOrNull { it.channelId == selectedChannelId } ?: channels.firstOrNull()
        return channels.map { channel ->
            val programs = mutableListOf<EPGProgram>()
            val models = mutableListOf<EpgModel>()
            // at is the end of the last cell placed, and every cell starts there, so a row has no
            // gaps or overlaps. Events whose start or end time does not parse are dropped before
            // this loop.
            var at = start
            events.filter { it.channelId == channel.channelId }
                .mapNotNull { event -> event.startTime.toApiDate()?.let { from -> event.endTime.toApiDate()?.let { Triple(event, from.time, it.time) } } }
                .sortedBy { it.second }
                .forEach { (event, eventStart, eventEnd) ->
                    val from = maxOf(eventStart, at)
                    // Cut to the window. An event from 23:00 the day before to 01:00 becomes 00:00
                    // to 01:00, and one running past midnight ends at dayEnd.
                    val to = minOf(eventEnd, end)
                    // Nothing is left after cutting when the event lies outside the day, or inside
                    // time an earlier overlapping event already filled. Such an event is skipped
                    // and is also left out of models.
                    if (to <= from) return@forEach
                    // A gap before the event becomes a "no programme" cell. For example, after a
                    // cell ending at 01:00, an event at 02:00 gets a 01:00 to 02:00 filler first.
                    if (from > at) programs += EPGProgram(title = "", startTime = at, endTime = from, noProgram = true)
                    programs += EPGProgram(
                        id = event.id,
                        titleBrief = event.titleBriefs?.localizedTitle ?: event.titleBrief.orEmpty(),
                        title = event.titles?.localizedTitle ?: event.title.orEmpty(),
                        description = event.descriptions?.localizedTitle ?: event.description.orEmpty(),
                        startTimeStr = event.startTime, endTimeStr = event.endTime,
                        startTime = from, endTime = to, state = event.state, vodAssetId = event.vodAssetId,
                        hasNotification = event.hasNotification
                    ).apply { updateIsCurrentlyPlaying(now) }
                    // models holds only the events kept as cells, in row order.
                    models += event.toEpgModel(channel)
                    at = to
                }
            // Fills the rest of the day; a channel with no events gets a single cell from dayStart
            // to dayEnd.
            if (at < end) programs += EPGProgram(title = "", startTime = at, endTime = end, noProgram = true)
            // A missing channelId becomes id 0.
            EPGChannel(
                channel.channelId ?: 0, channel.imageUrl, channel.isLocked, channel === selected, programs, models
            )
        }
    }

    /** A response's body, or its error message as the stream's error. */
    private fun <T> Observable<Response<T>>.data(): Observable<T> = toResult().map { result ->
        when (result) {
            is Result.Success -> result.data
            is Result.Failure -> throw Exception(result.error.message)
        }
    }

    /**
     * Truncates to local midnight in the default time zone, then moves plusDays calendar days.
     */
    private fun startOfDay(millis: Long, plusDays: Int): Long = Calendar.getInstance().apply {
        timeInMillis = millis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        // Moves by calendar days, not 24-hour steps. On a day when the clocks go forward, the next
        // midnight is 23 hours later.
        add(Calendar.DAY_OF_MONTH, plusDays)
    }.timeInMillis
}
