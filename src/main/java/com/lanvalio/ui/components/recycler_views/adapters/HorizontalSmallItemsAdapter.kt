/*
 * Shows a list of carousel items as fixed-width league cards in a RecyclerView and passes taps to
 * a Listener. update replaces the list and redraws every card. onCreateViewHolder inflates each
 * card at 45% of the screen width, and onBindViewHolder passes each position to initListLayout,
 * which sets the padding, the triangle colour, the image and the buttons according to the item
 * type. Banner items show only an image and have no click handling. VOD category items also get a
 * follow button whose icon follows the favorite flag, and a card click.
 */
package com.lanvalio.ui.components.recycler_views.adapters

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.R
import com.lanvalio.LanvaLioApplication
import com.lanvalio.data.models.carousel_items.BannerItem
import com.lanvalio.data.models.carousel_items.BaseItem
import com.lanvalio.data.models.carousel_items.CategoryItem
import com.lanvalio.databinding.LeagueCardLayoutBinding
import com.lanvalio.internal.ContentType
import com.lanvalio.internal.FlowUtilities
import com.lanvalio.internal.ImageUtilities
import com.lanvalio.internal.getColor
import com.lanvalio.internal.getDimen
import com.lanvalio.internal.getDrawable
import com.lanvalio.internal.hide
import com.lanvalio.internal.show
import com.lanvalio.internal.toPx
import com.lanvalio.ui.components.UpsideDownTriangularShapeComponent
import com.lanvalio.ui.components.themes.ThemedImageButton

class HorizontalSmallItemsAdapter(
    private val listener: Listener,
    private val isDark: Boolean = true
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced as a whole by update, and empty until then, so getItemCount returns 0 before the
     * first update.
     */
    private var items: List<BaseItem> = listOf()
    /**
     * Holds the binding of the most recently created card only; each holder keeps references to
     * its own views.
     */
    private lateinit var leagueCardLayoutBinding: LeagueCardLayoutBinding
    /**
     * Keeps the card's child views so that a bind does not look them up again.
     */
    class ListItemViewHolder(itemView: LeagueCardLayoutBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val ivLeague: ImageView = itemView.ivLeague
        val ibAddRemove: ThemedImageButton = itemView.ibAddRemove
        val clItem: RelativeLayout = itemView.root
        val triangularShape: UpsideDownTriangularShapeComponent = itemView.upsideDownTriangularShapeComponent
        val cardItem: CardView = itemView.cardItem
    }

    /**
     * Read from the system display metrics, so this is the full display width in pixels, not the
     * parent's width; a 1080 px display gives cellWidth 486.
     */
    private val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    private val cellWidth = (screenWidth * 0.45).toInt()

    private fun initListLayout(holder: ListItemViewHolder, position: Int) {
        val item = items[position]
        // Only the last card gets end padding, which leaves 20dp gaps between cards and at both
        // ends of the row. Padding is set on every bind because holders are recycled and may have
        // been the last card before.
        if (position == items.lastIndex) holder.clItem.setPaddingRelative(
            20.toPx(),
            20.toPx(),
            20.toPx(),
            0
        )
        else holder.clItem.setPaddingRelative(20.toPx(), 20.toPx(), 0, 0)

        // Uses colorPrimary on the dark theme and white otherwise.
        holder.triangularShape.setColor(getColor(if (isDark) R.color.colorPrimary else R.color.colorWhite))

        // The target size passed to the image loader, shared by both item types.
        val width = getDimen(R.dimen.league_item_width).toInt()
        val height = getDimen(R.dimen.league_item_height).toInt()

        if (item.type == ContentType.BANNER) {
            // The cast relies on a BANNER type always being a BannerItem; any other class throws
            // ClassCastException here.
            item as BannerItem
            ImageUtilities.loadImageFromUrl(
                LanvaLioApplication.context,
                holder.ivLeague,
                item.imageUrl,
                ImageUtilities.ImagePlaceholder.IMAGE_HOLDER,
                null,
                width,
                height
            )
            // Hiding the button and clearing the card listener are both needed because a recycled
            // holder may still carry the state of a category card.
            hide(holder.ibAddRemove)
            holder.cardItem.setOnClickListener(null)
        } else if (item.type == ContentType.VOD_CATEGORY) {
            item as CategoryItem
            ImageUtilities.loadImageFromUrl(
                LanvaLioApplication.context,
                holder.ivLeague,
                item.imageUrl,
                ImageUtilities.ImagePlaceholder.IMAGE_HOLDER,
                null,
                width,
                height
            )
            show(holder.ibAddRemove)

            if (item.favorite) {
                holder.ibAddRemove.setImageDrawable(getDrawable(R.drawable.check_icon))
                holder.ibAddRemove.tintGradientIconColorV2()
            } else {
                // A transparent colour filter replaces the tint that the check state applies, so
                // the plus icon is not drawn with that tint.
                holder.ibAddRemove.setColorFilter(0)
                holder.ibAddRemove.setImageDrawable(getDrawable(R.drawable.ic_plus_icon))
            }
            // Flips the icon at once only for a logged-in user. item.favorite is not changed here,
            // so the next bind draws the icon from the flag as it stands.
            holder.ibAddRemove.setOnClickListener {
                if (FlowUtilities.isUserLoggedIn()) {
                    if (item.favorite){
                        holder.ibAddRemove.setColorFilter(0)
                        holder.ibAddRemove.setImageDrawable(getDrawable(R.drawable.ic_plus_icon))
                    }else{
                        holder.ibAddRemove.setImageDrawable(getDrawable(R.drawable.check_icon))
                        holder.ibAddRemove.tintGradientIconColorV2()
                    }
                }
                // Runs whether or not the user is logged in.
                listener.onAddFollowingClicked(item)
            }
            holder.cardItem.setOnClickListener {
                listener.onItemClicked(item)
            }

        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns ListItemViewHolder; viewType
        // is not used.
        initListLayout(viewHolder as ListItemViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.league_card_layout, parent, false)
        // Inflating with a parent and attachToRoot false gives the view layout params from that
        // parent, so this is non-null and only its width is overridden.
        val cellParams = view.layoutParams
        cellParams.width = cellWidth
        view.layoutParams = cellParams
        leagueCardLayoutBinding = LeagueCardLayoutBinding.bind(view)

        return ListItemViewHolder(leagueCardLayoutBinding)
    }

    /**
     * Keeps the given list reference, and notifyDataSetChanged rebinds all visible cards.
     */
    fun update(items: List<BaseItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Receives the item behind the tapped card or follow button, for category items only.
     */
    interface Listener {
        fun onAddFollowingClicked(baseItem: BaseItem)
        fun onItemClicked(baseItem: BaseItem)
    }
}
