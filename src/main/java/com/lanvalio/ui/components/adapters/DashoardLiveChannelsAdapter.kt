/*
 * Shows live channel tiles, each with a rounded image loaded from the model's URL, a lock icon for
 * locked channels and a footer on the selected channel. Selection is turned into a view type, so
 * selected and unselected tiles are held by separate holders, and binding checks the holder's type
 * instead of the model flag. The list is replaced through update, and selectChannelItem moves the
 * selection by rewriting flags on the shared models. Both then call notifyDataSetChanged so that
 * view types are recomputed. Taps go to the Listener.
 */
package com.lanvalio.ui.components.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.lanvalio.R
import com.lanvalio.LanvaLioApplication
import com.lanvalio.data.models.video_details.ChannelDetailsItemModel
import com.lanvalio.databinding.DashoardLiveChannelsAdapterBinding
import com.lanvalio.internal.ImageUtilities
import com.lanvalio.internal.hide
import com.lanvalio.internal.show
import com.lanvalio.internal.toPx
import com.lanvalio.ui.components.themes.ThemedImageView

class DashoardLiveChannelsAdapter(val listener: Listener) :
    RecyclerView.Adapter<DashoardLiveChannelsAdapter.ViewHolder>() {

    private var items: List<ChannelDetailsItemModel> = emptyList()
    private lateinit var liveDashboardChannelItemLayoutBinding: DashoardLiveChannelsAdapterBinding

    /**
     * These values are returned from getItemViewType; they differ, so RecyclerView never recycles
     * a selected holder into an unselected position or the reverse.
     */
    enum class LiveChannelItemState(val value: Int) {
        SELECTED(1),
        UNSELECTED(2)
    }

    interface Listener {
        fun onLiveChannelItemClicked(item: ChannelDetailsItemModel)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position].isSelected) LiveChannelItemState.SELECTED.value
        else LiveChannelItemState.UNSELECTED.value
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val model = items[position]
        // The holder's view type is the value getItemViewType gave for this position, so it
        // follows isSelected at the last notify.
        if (viewHolder.itemViewType == LiveChannelItemState.SELECTED.value) {
            show(viewHolder.lytFooter)
        } else {
            hide(viewHolder.lytFooter)
            hide(viewHolder.ivChannelFooter)
        }

        // The corner values are written in dp and converted to pixels with toPx before they are
        // passed to ImageUtilities.
        ImageUtilities.loadImageFromUrl(
            LanvaLioApplication.context,
            viewHolder.ivChannel,
            model.imageUrl,
            ImageUtilities.ImagePlaceholder.IMAGE_HOLDER,
            roundSize = 50.toPx(),
            roundMargin = 25.toPx()
        )
        if (model.isLocked) {
            show(viewHolder.ivLock)
        } else {
            hide(viewHolder.ivLock)
        }
        // The tap handler looks up items[position] when the tap happens, using the position
        // captured at bind time.
        viewHolder.lytMain.clicks().subscribe {
            listener.onLiveChannelItemClicked(items[position])
        }.isDisposed
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.dashoard_live_channels_adapter, parent, false
        )
        liveDashboardChannelItemLayoutBinding = DashoardLiveChannelsAdapterBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(liveDashboardChannelItemLayoutBinding)
    }

    /**
     * Returns the same list instance whose models selectChannelItem mutates.
     */
    fun getItems() = items

    @SuppressLint("NotifyDataSetChanged")
    fun selectChannelItem(item: ChannelDetailsItemModel) {
        // Every flag is cleared and a redraw is requested before the chosen item is marked.
        items.forEach { it.isSelected = false }
        notifyDataSetChanged()
        items.map {
            // Matching uses ==, so it follows ChannelDetailsItemModel's equals; for items A, B, C
            // and item B the flags become false, true, false and the view types 2, 1, 2.
            if (it == item) {
                it.isSelected = true
                // The matched entry takes its visibility fields from the channel-level values of
                // the item that was passed in.
                it.visibilityRights = item.channelVisibilityRights
                it.visibilityDetails = item.channelVisibilityDetails
            } else {
                it.isSelected = false
            }
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update(itemsViewModels: List<ChannelDetailsItemModel>) {
        items = itemsViewModels
        notifyDataSetChanged()
    }

    class ViewHolder(view: DashoardLiveChannelsAdapterBinding) :
        RecyclerView.ViewHolder(view.root) {
        var lytMain: ConstraintLayout = view.liveDashboardChannelItemLayout
        var ivChannel: ImageView = view.ivChannel
        var ivLock: ImageView = view.ivLock
        var lytFooter: ThemedImageView = view.lytFooter
        var ivChannelFooter: ImageView = view.ivChannelFooter
    }

}
