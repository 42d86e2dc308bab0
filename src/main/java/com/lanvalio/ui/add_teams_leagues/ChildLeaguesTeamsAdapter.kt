/*
 * Lists one parent's child assets, each with a title, a logo and a follow toggle, and reports
 * follow changes through ChildListener. The parent adapter creates one instance per bound row,
 * calls setTheme, then calls update with the row's children. A click flips favorite on the DTO
 * itself and rebinds every child row, so the parent's data objects see the change as well.
 */
package com.lanvalio.ui.add_teams_leagues

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lanvalio.R
import com.lanvalio.LanvaLioApplication
import com.lanvalio.data.models.ThemeDto
import com.lanvalio.data.models.profile.FollowedAssetDto
import com.lanvalio.internal.ImageUtilities
import com.lanvalio.internal.getColor
import com.lanvalio.internal.getDrawable
import com.lanvalio.ui.components.UpsideDownTriangularShapeComponent
import com.lanvalio.ui.components.themes.ThemedImageButton

import io.github.florent37.shapeofview.shapes.RoundRectView

data class ChildLeaguesTeamsAdapter(val listener: ChildListener) :
    RecyclerView.Adapter<ChildLeaguesTeamsAdapter.ViewHolder>() {
    private lateinit var layoutInflater: LayoutInflater
    /**
     * Must be set through setTheme before any row binds; bind reads it for followed rows.
     */
    private lateinit var selectedTheme: ThemeDto
    private var items: List<FollowedAssetDto> = emptyList()

    interface ChildListener {
        fun childFollowedAsset(item: FollowedAssetDto)
        fun childUnfollowedAsset(item: FollowedAssetDto)

    }


    override fun getItemCount(): Int {
        return items.size
    }

    fun setTheme(theme: ThemeDto) {
        selectedTheme = theme
    }

    fun update(itemsViewModels: List<FollowedAssetDto>) {
        items = itemsViewModels
        notifyDataSetChanged()
    }

    /**
     * Views are looked up by id in item_add_team, so that layout must contain every one of these
     * ids.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val teamName: TextView = view.findViewById(R.id.tvAsset)
        private val teamLogo: ImageView = view.findViewById(R.id.ivLogo)
        private val teamAddRemove: ThemedImageButton = view.findViewById(R.id.ibAddRemove)
        private val teamRoundRectView: RoundRectView =
            view.findViewById(R.id.roundRectView)
        private val teamTriangle: UpsideDownTriangularShapeComponent =
            view.findViewById(R.id.traingle)

        fun bind(team: FollowedAssetDto) {
            // Shows only title, unlike the parent row, which prefers the localized title.
            teamName.text = team.title
            // Followed teams get the check icon and the theme's selected color on both borders.
            // Others get the plus icon, a transparent filter that replaces any earlier one, and
            // the default border color.
            if (team.favorite) {
                teamAddRemove.apply {
                    setImageDrawable(getDrawable(R.drawable.check_icon))
                    tintGradientIconColorV2()
                }

                // The RoundRectView border is set through its own setter rather than through a
                // drawable stroke.
                teamRoundRectView.setBorderColor(selectedTheme.selected_item_color)
                teamTriangle.setBorderStrokeColor(selectedTheme.selected_item_color)
            } else {
                teamAddRemove.apply {
                    setColorFilter(0)
                    setImageDrawable(getDrawable(R.drawable.ic_plus_icon))
                }

                teamRoundRectView.setBorderColor(getColor(R.color.large_card_border_color))
                teamTriangle.setBorderStrokeColor(getColor(R.color.large_card_border_color))
            }
            // Uses the box cover when available and falls back to imageUrl otherwise, as the
            // parent row does.
            val logoUrl = team.imageUrls?.boxCover ?: team.imageUrl
            ImageUtilities.loadImageFromUrl(
                LanvaLioApplication.context,
                teamLogo,
                logoUrl,
                ImageUtilities.ImagePlaceholder.IMAGE_HOLDER,
                width = teamLogo.layoutParams.width,
                height = teamLogo.layoutParams.height
            )
            // The listener receives the pre-click state before favorite flips.
            // notifyDataSetChanged then rebinds every child row, not only this one.
            teamAddRemove.setOnClickListener {
                if (team.favorite) {
                    listener.childUnfollowedAsset(team)
                } else {
                    listener.childFollowedAsset(team)
                }
                team.favorite = !team.favorite
                notifyDataSetChanged()
            }

        }

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the inflated view itself.
        var view = layoutInflater.inflate(R.layout.item_add_team, parent, false)
        return ViewHolder(view)
    }


}
