/*
 * Shows a list of VideoContentModel search results in a RecyclerView and passes taps to a Listener
 * supplied by the owner. The owner pushes a new list through update, which replaces the whole list
 * and redraws every row. The RecyclerView then calls onCreateViewHolder to inflate rows and
 * onBindViewHolder to fill them by position. Binding chooses the stripe colour from the position,
 * and the title, play button and click target from each item's contentType; every tap calls back
 * into Listener with the bound item.
 */
package com.lanvalio.ui.components.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding4.view.clicks
import com.lanvalio.R
import com.lanvalio.LanvaLioApplication
import com.lanvalio.data.models.VideoContentModel
import com.lanvalio.databinding.SearchResultItemBinding
import com.lanvalio.internal.getColor
import com.lanvalio.internal.hide
import com.lanvalio.internal.ImageUtilities
import com.lanvalio.internal.relativeFromNow
import com.lanvalio.internal.show
import com.lanvalio.ui.components.UpsideDownTriangularShapeComponent
import com.lanvalio.ui.components.themes.ThemedImageButton

import io.github.florent37.shapeofview.shapes.RoundRectView

class SearchResultsAdapter(private val listener: Listener) :
    RecyclerView.Adapter<SearchResultsAdapter.ViewHolder>() {


    /**
     * Nullable but starts empty; getItemCount and onBindViewHolder treat a null list as zero rows
     * or a null item.
     */
    private var items: List<VideoContentModel>? = emptyList()
    private lateinit var searchResultItemBinding: SearchResultItemBinding

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }


    /**
     * Replaces the reference wholesale; notifyDataSetChanged then rebinds every visible row,
     * because no per-item change is reported.
     */
    fun update(itemsViewModels: List<VideoContentModel>) {
        items = itemsViewModels
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Alternate rows get the odd-card background
        if (position % 2 != 0) {
            holder.clContent.setBackgroundColor(getColor(R.color.odd_card_background_color))
            holder.upsideDownTriangularShapeComponent.setColor(getColor(R.color.odd_card_background_color))
        } else {
            // Both colours are reset here because holders are recycled; a holder bound at position
            // 3 and reused at 4 would otherwise keep the odd-row colour.
            holder.clContent.setBackgroundColor(Color.TRANSPARENT)
            holder.upsideDownTriangularShapeComponent.setColor(Color.TRANSPARENT)
        }

        val item: VideoContentModel? = items?.get(position)

        // EPG_EVENT rows show titleBrief, with an empty string when that is null; all other types
        // show title.
        holder.tvTopStoryDetails.text =
            if (item?.contentType == "EPG_EVENT") item?.titleBrief ?: "" else item?.title

        // The requested size is taken from the image view's layout params, so it matches whatever
        // width and height the row layout declares.
        ImageUtilities.loadImageFromUrl(
            LanvaLioApplication.context, holder.ivTopStory, item?.imageUrl,
            placeHolder = ImageUtilities.ImagePlaceholder.IMAGE_HOLDER,
            width = holder.ivTopStory.layoutParams.width,
            height = holder.ivTopStory.layoutParams.height
        )

        holder.tvMinutesAgo.text = item?.createdDate?.relativeFromNow(LanvaLioApplication.context)

        // ARTICLE hides the play button and sends taps to onArticleClicked; the five playable
        // types show it and send taps to onVodAssetClicked; any other type clears the row's click
        // listener.
        if (item?.contentType == "ARTICLE") {
            hide(holder.ibPlay)

            // RxBinding's clicks sets the view's click listener when subscribed, so each bind
            // replaces the listener left on this view by the holder's previous item.
            holder.mainView.clicks()
                .subscribe {
                    item?.let { it1 -> listener.onArticleClicked(it1) }
                }
                .isDisposed
        } else if (item?.contentType == "EPG_EVENT" || item?.contentType == "EPISODE" || item?.contentType == "LIVE" || item?.contentType == "CLIP" || item?.contentType ?: null == "MOVIE") {
            show(holder.ibPlay)

            holder.mainView.clicks()
                .subscribe{
                    item?.let { it1 -> listener.onVodAssetClicked(it1) }
                }
                .isDisposed
        } else {
            holder.mainView.setOnClickListener(null)
        }

        // The more button reports the item whatever its contentType; the tap is ignored only when
        // the item is null.
        holder.ivMore.clicks()
            .subscribe {
                if(item!=null)
                listener.onItemActionButtonclicked(item)
            }
            .isDisposed
    }

    /**
     * Inflates with attachToRoot false because RecyclerView adds the row itself; the binding is
     * also kept in a field that each call overwrites.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        searchResultItemBinding =
            SearchResultItemBinding.bind(
                LayoutInflater.from(LanvaLioApplication.context).inflate(
                    R.layout.search_result_item, parent, false
                )
            )
        return ViewHolder(searchResultItemBinding)
    }


    /**
     * Implemented by the owner of the adapter; each method receives the item bound to the tapped
     * row.
     */
    interface Listener {
        fun onArticleClicked(vodContentModel: VideoContentModel)
        fun onVodAssetClicked(vodContentModel: VideoContentModel)
        fun onItemActionButtonclicked(vodContentModel: VideoContentModel)
    }

    /**
     * Looks up each row view from the binding once per holder, so rebinding reuses the stored
     * references.
     */
    class ViewHolder(view: SearchResultItemBinding) :
        RecyclerView.ViewHolder(view.root) {
        val cardView: CardView = view.cardView
        val mainView: RelativeLayout = view.searchResultItem
        val clContent: ConstraintLayout = view.clContent
        val roundRectView: RoundRectView = view.roundRectView
        val ivTopStory: ImageView = view.ivTopStory
        val tvTopStoryDetails: TextView = view.tvTopStoryDetails
        val tvMinutesAgo: TextView = view.tvMinutesAgo
        val ivMore: ImageButton = view.ivMore
        val upsideDownTriangularShapeComponent: UpsideDownTriangularShapeComponent =
            view.upsideDownTriangularShapeComponent
        val ibPlay: ThemedImageButton = view.ibPlay
    }
}
