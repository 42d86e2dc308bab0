/*
 * Shows a list of followed assets, each row with a logo, a title, a follow toggle and an
 * expandable nested list of child assets. Follow and expand state live on the FollowedAssetDto
 * objects, and the click handlers change those objects directly. The outer adapter acts as the
 * ChildListener for every nested adapter, so a follow change in either a top-level row or a child
 * row reaches the same Listener. Call setTheme before the first bind, because bind reads the theme
 * and passes it to each child adapter.
 */
package com.lanvalio.ui.add_teams_leagues

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lanvalio.R
import com.lanvalio.LanvaLioApplication
import com.lanvalio.data.models.ThemeDto
import com.lanvalio.data.models.profile.FollowedAssetDto
import com.lanvalio.databinding.ItemAddTeamsLeaguesBinding
import com.lanvalio.internal.ImageUtilities
import com.lanvalio.internal.getColor
import com.lanvalio.internal.getDrawable
import com.lanvalio.internal.hide
import com.lanvalio.internal.show
import com.lanvalio.ui.components.UpsideDownTriangularShapeComponent
import com.lanvalio.ui.components.themes.ThemedImageButton

data class AddLeaguesTeamsAdapter(val listener: Listener) :
    RecyclerView.Adapter<AddLeaguesTeamsAdapter.ViewHolder>(),
    ChildLeaguesTeamsAdapter.ChildListener {
    /**
     * Holds only the most recently inflated binding and is overwritten on each onCreateViewHolder;
     * each ViewHolder keeps its own view references.
     */
    private lateinit var itemAddTeamsLeaguesBinding: ItemAddTeamsLeaguesBinding
    private lateinit var layoutInflater: LayoutInflater
    /**
     * Stays unset until setTheme is called, and reading an unset lateinit throws
     * UninitializedPropertyAccessException, so a row bound before setTheme fails.
     */
    private lateinit var selectedTheme: ThemeDto
    private var items: List<FollowedAssetDto> = emptyList()
    /**
     * Read once from a resource boolean. It selects the border stroke width: 3 on tablets and 4
     * otherwise.
     */
    private var isTablet: Boolean =
        LanvaLioApplication.context.resources.getBoolean(R.bool.is_tablet)

    interface Listener {
        fun followedAsset(item: FollowedAssetDto)
        fun unfollowedAsset(item: FollowedAssetDto)

    }

    override fun childFollowedAsset(item: FollowedAssetDto) {
        listener.followedAsset(item)
    }

    override fun childUnfollowedAsset(item: FollowedAssetDto) {
        listener.unfollowedAsset(item)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setTheme(theme: ThemeDto) {
        selectedTheme = theme
    }

    /**
     * Stores the given list reference and redraws every visible row.
     */
    fun update(itemsViewModels: List<FollowedAssetDto>) {
        items = itemsViewModels
        notifyDataSetChanged()
    }

    inner class ViewHolder(view: ItemAddTeamsLeaguesBinding) :
        RecyclerView.ViewHolder(view.root) {
        private val ivLogo: ImageView = view.ivLogo
        private val tvAsset: TextView = view.tvAsset
        private val ibAddRemove: ThemedImageButton = view.ibAddRemove
        private val roundRectView: FrameLayout =
            itemView.findViewById(R.id.roundRectView)
        private val traingle: UpsideDownTriangularShapeComponent =
            itemView.findViewById(R.id.traingle)
        private val ibArrow: ImageButton = view.ibArrow
        private val childrenLayoutView: RecyclerView =
            view.rvChildrenTeams
        private val rvChildren: RecyclerView = view.rvChildrenTeams

        fun bind(item: FollowedAssetDto) {
            tvAsset.text = item.titles?.localizedTitle ?: item.title
            // Uses the box cover when both imageUrls and its boxCover are non-null, and falls back
            // to imageUrl otherwise.
            var logoUrl = item.imageUrls?.boxCover ?: item.imageUrl
            ImageUtilities.loadImageFromUrl(
                LanvaLioApplication.context,
                ivLogo,
                logoUrl,
                ImageUtilities.ImagePlaceholder.IMAGE_HOLDER,
                width = ivLogo.layoutParams.width,
                height = ivLogo.layoutParams.height
            )
            // Rows without children hide both the nested list and the arrow. With children, the
            // arrow stays visible and the nested list follows isExpanded.
            if (item.children.isEmpty()) {
                hide(childrenLayoutView)
                hide(ibArrow)
            } else {
                if (item.isExpanded)
                    show(childrenLayoutView)
                else
                    hide(childrenLayoutView)
                show(ibArrow)

            }
            // Sets the rotation on every bind so a recycled view does not keep the previous row's
            // arrow angle.
            if (item.isExpanded) {
                ibArrow.rotation = 180f
            } else {
                ibArrow.rotation = 0f
            }
            if (item.favorite) {
                ibAddRemove.apply {
                    setImageDrawable(getDrawable(R.drawable.check_icon))
                    tintGradientIconColorV2()
                }

                (roundRectView.background.mutate() as GradientDrawable).setStroke(
                    if (isTablet) 3 else 4,
                    selectedTheme.selected_item_color
                )
                traingle.setBorderStrokeColor(selectedTheme.selected_item_color)
            } else {
                ibAddRemove.apply {
                    // Sets a fully transparent filter, replacing any filter that an earlier
                    // followed binding left on this recycled button.
                    setColorFilter(0)
                    setImageDrawable(getDrawable(R.drawable.ic_plus_icon))
                }

                (roundRectView.background.mutate() as GradientDrawable).setStroke(
                    if (isTablet) 3 else 4,
                    getColor(R.color.large_card_border_color)
                )
                traingle.setBorderStrokeColor(getColor(R.color.large_card_border_color))
            }
            // Notifies the listener from the state before the click, then flips favorite on the
            // DTO and rebinds the row. For example, an unfollowed item calls followedAsset,
            // becomes favorite=true and then redraws with the check icon. indexOf matches by
            // equals, so among equal items it refreshes the first one.
            ibAddRemove.setOnClickListener {
                if (item.favorite) {
                    listener.unfollowedAsset(item)
                } else {
                    listener.followedAsset(item)
                }
                item.favorite = !item.favorite
                notifyItemChanged(items.indexOf(item))
            }
            // Shows or hides the nested list in place without notifying the adapter. isExpanded
            // flips even when there are no children.
            ibArrow.setOnClickListener {
                if (item.isExpanded) {
                    hide(childrenLayoutView)
                    ibArrow.rotation = 0f
                } else {
                    if (item.children.isNotEmpty()) {
                        show(childrenLayoutView)
                        ibArrow.rotation = 180f
                    }
                }
                item.isExpanded = !item.isExpanded

            }
            // Each bind creates a new child adapter and layout manager, with this outer adapter as
            // the child listener.
            val childAdapter = ChildLeaguesTeamsAdapter(this@AddLeaguesTeamsAdapter)
            // The theme is set before update so that the child's binds can read it.
            childAdapter.setTheme(selectedTheme)
            rvChildren.setHasFixedSize(true)
            rvChildren.layoutManager = LinearLayoutManager(rvChildren.context, RecyclerView.VERTICAL, false)
            rvChildren.adapter = childAdapter
            rvChildren.isNestedScrollingEnabled = true
            childAdapter.update(item.children)

        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        layoutInflater = LayoutInflater.from(parent.context)
        itemAddTeamsLeaguesBinding =
            ItemAddTeamsLeaguesBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(itemAddTeamsLeaguesBinding)
    }


}
