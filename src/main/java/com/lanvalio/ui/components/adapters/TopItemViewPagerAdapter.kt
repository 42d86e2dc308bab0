/*
 * Binds a paged list of top-block items (video, article, channel and banner) into one shared item
 * layout for a RecyclerView. Each item's runtime type is mapped to a view-type number, and
 * onBindViewHolder reads that number again to pick the image source and height, the texts, the
 * button labels and the click handlers. Taps on an item are reported through
 * Listener.topBlockItemClicked. On tablets, favorite taps on articles go through this adapter's
 * own TopBlockAddToFavoriteClicked implementation, which forwards them to dashboardListListener.
 * isTablet is set in onCreateViewHolder, so binding relies on a holder having been created first.
 */
package com.lanvalio.ui.components.adapters

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.R
import com.lanvalio.data.models.carousel_items.ArticleItem
import com.lanvalio.data.models.carousel_items.BannerItem
import com.lanvalio.data.models.carousel_items.BaseItem
import com.lanvalio.data.models.carousel_items.ChannelItem
import com.lanvalio.data.models.carousel_items.VideoItem
import com.lanvalio.databinding.ViewpagerTopItemChildLayoutBinding
import com.lanvalio.internal.DeviceScreen
import com.lanvalio.internal.FitYCropXImageView
import com.lanvalio.internal.FlowUtilities
import com.lanvalio.internal.ImageUtilities
import com.lanvalio.internal.VideoItemType
import com.lanvalio.internal.getString
import com.lanvalio.internal.hide
import com.lanvalio.internal.show
import com.lanvalio.internal.managers.CategoriesManager
import com.lanvalio.ui.components.dashboard.listeners.DashboardListListener
import com.lanvalio.ui.components.themes.ThemedButton
import com.lanvalio.ui.components.themes.ThemedImageButton

class TopItemViewPagerAdapter(private val activity: Activity, private var listItems: List<BaseItem>?, val listener: Listener?, val context: Context,
                              private var dashboardListListener: DashboardListListener.TopBlockAddToFavoriteClicked) : RecyclerView.Adapter<TopItemViewPagerAdapter.ViewHolder>(),
        DashboardListListener.TopBlockAddToFavoriteClicked{

    /**
     * Replaced on every onCreateViewHolder call, so it only holds the most recently inflated
     * binding; each holder keeps its own view references.
     */
    private lateinit var viewpagerTopItemChildLayoutBinding: ViewpagerTopItemChildLayoutBinding
    /**
     * Starts as false and is then set from the is_tablet resource, which can make it null if
     * resources are null; every check uses == true, so null is treated as not a tablet.
     */
    private var isTablet: Boolean? = false


    /**
     * Receives the bound item when the row, the action button or the play thumbnail is tapped.
     */
    interface Listener{
        fun topBlockItemClicked(item: BaseItem)
    }

    /**
     * These values are what getItemViewType returns; an unrecognised item gets 0, which matches no
     * branch in onBindViewHolder, so only its image is bound.
     */
    enum class TopBlockViewType(val value:Int){
        VIDEO(1),
        BANNER(2),
        ARTICLE(3),
        CHANNEL(4)
    }

    /**
     * Looks up the views once per holder; btAddToFavorites is nullable, so every use of it goes
     * through ?. except inside its own click listener.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {


        val clItem = view.findViewById<ConstraintLayout>(R.id.viewpager_top_item_child_layout)
        val ivTop = view.findViewById<ImageView>(R.id.ivTop)
        val ivTopBanner = view.findViewById<FitYCropXImageView>(R.id.ivTopBanner)
        val tvCategory = view.findViewById<TextView>(R.id.tvCategory)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val btAction = view.findViewById<ThemedButton>(R.id.btAction)
        val ibPlayThumbnail = view.findViewById<ThemedImageButton>(R.id.ibPlayThumbnail)
        val btAddToFavorites : Button? = view.findViewById(R.id.btAddToFavorites)
    }

    /**
     * A null list counts as empty.
     */
    override fun getItemCount(): Int {
        return listItems?.size ?: 0
    }


    /**
     * Tests the item against each type in turn; for example, a ChannelItem at any position returns
     * 4.
     */
    override fun getItemViewType(position: Int): Int {
        val item = listItems?.get(position)
        if(item is VideoItem){
            return TopBlockViewType.VIDEO.value
        }
        if(item is ArticleItem){
            return TopBlockViewType.ARTICLE.value
        }
        if(item is ChannelItem){
            return TopBlockViewType.CHANNEL.value
        }
        if(item is BannerItem){
            return TopBlockViewType.BANNER.value
        }
        return 0
    }

    /**
     * Forwards the call to the listener given in the constructor; the tablet article favorite
     * button calls this.
     */
    override fun topBlockAddFavoriteClicked(baseItem: BaseItem) {
        dashboardListListener.topBlockAddFavoriteClicked(baseItem)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        //isLandscape check
        val isLandscape =
            context.resources != null && context.resources.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE

        //Setting image view for top make sure for banners in landscape mode
        if (getItemViewType(position) == TopBlockViewType.BANNER.value && isTablet == true && isLandscape) {

            // On tablets in landscape, a banner uses the crop-to-fit view and prefers the
            // horizontal_2 URL over imageUrl; the height is 66% of screen height, e.g. 1200 px
            // becomes 792.
            val item = listItems?.get(position) as BannerItem
            val imageUrl = item.imageUrls?.horizontal_2 ?: item.imageUrl
            holder.ivTop.hide()
            holder.ivTopBanner.show()

            //Cropping images
            val height = (DeviceScreen.getScreenHeight(activity) * 0.66).toInt()
            ImageUtilities.loadImageFromUrl(context, holder.ivTopBanner, imageUrl, ImageUtilities.ImagePlaceholder.IMAGE_HOLDER, height = height)
        } else {
            // Both image views are set on every bind because holders are recycled across item
            // types.
            holder.ivTop.show()
            holder.ivTopBanner.hide()
            if (getItemViewType(position) == TopBlockViewType.CHANNEL.value) {
                val item = listItems?.get(position) as ChannelItem
                // Channels prefer splash_large_banner. In portrait the height is width*3/4 in
                // integer maths, e.g. a width of 1080 gives 810.
                val imageUrl = item.imageUrls?.splash_large_banner ?: item.imageUrl
                val height: Int = if (isLandscape)
                    (DeviceScreen.getScreenHeight(activity) * 0.66).toInt()
                else {
                    //three quarters of the screen width for portrait
                    DeviceScreen.getScreenWidth(activity) * 3 / 4
                }
                ImageUtilities.loadImageFromUrl(context, holder.ivTop, imageUrl, ImageUtilities.ImagePlaceholder.IMAGE_HOLDER, height = height)
            } else {
                // Videos, articles and banners (outside tablet landscape) use the item's plain
                // imageUrl with the same height rule.
                val height: Int = if (isLandscape)
                    (DeviceScreen.getScreenHeight(activity) * 0.66).toInt()
                else {
                    //three quarters of the screen width for portrait
                    DeviceScreen.getScreenWidth(activity) * 3 / 4
                }
                ImageUtilities.loadImageFromUrl(context, holder.ivTop, listItems?.get(position)?.imageUrl, ImageUtilities.ImagePlaceholder.IMAGE_HOLDER, height = height)
            }
        }


        // On tablets the favorite button is hidden for every item, and only the article branch
        // shows it again.
        if(isTablet == true){
            holder.btAddToFavorites?.hide()

        }

        if (getItemViewType(position) == TopBlockViewType.VIDEO.value) {
            val item = listItems?.get(position) as VideoItem

            //first category belonging to the sports categories
            val category = item.vodCategories?.firstOrNull {
                // Picks the first category whose parents include the sports category id; null
                // parentIds counts as no match, and no match leaves the category text blank.
                it.parentIds?.contains(CategoriesManager.sportsCategoriesId) ?: false
            }

            holder.tvCategory.text = category?.titles?.localizedTitle ?: category?.title ?: ""
            // NOT_EPG videos show their localized title or plain title; other videos show
            // subTitle, or empty text.
            holder.tvTitle.text = if(item.videoType == VideoItemType.NOT_EPG) item.titles?.localizedTitle ?: item.title else item.subTitle ?: ""
            holder.ibPlayThumbnail.show()

            //Defining action button labels
            holder.btAction.text = getString(R.string.watch_now, context)

            //Setting listeners to action elements.
            holder.clItem.setOnClickListener { listener?.topBlockItemClicked(item) }
            holder.btAction.setOnClickListener { listener?.topBlockItemClicked(item) }
            // All three tap targets report the same item.
            holder.ibPlayThumbnail.setOnClickListener { listener?.topBlockItemClicked(item) }

        } else if (getItemViewType(position) == TopBlockViewType.ARTICLE.value) {
            holder.btAddToFavorites?.show()
            val item = listItems?.get(position) as ArticleItem
            // The label reads "remove" only when the article is already a favorite and the device
            // is a tablet; otherwise it reads "add".
            if(item.favorite && isTablet == true){
                holder.btAddToFavorites?.text = getString(R.string.remove_from_favorites, context)
            }else{
                holder.btAddToFavorites?.text = getString(R.string.add_to_favorites, context)
            }


            //first category belonging to the sports categories
            val category = item.vodCategories?.firstOrNull {
                it.parentIds?.contains(CategoriesManager.sportsCategoriesId) ?: false
            }



            // The click handler is attached only on tablets. The new label comes from
            // item.favorite at the time of the tap, not from the current text, and the tap is
            // forwarded even when the user is logged out, in which case the label stays as it is.
            if(isTablet == true){
                holder.btAddToFavorites?.setOnClickListener{
                    if (FlowUtilities.isUserLoggedIn()) {
                        if(item.favorite){
                            // The !! holds here because this code runs inside the button's own
                            // listener, which could only be attached through ?. if the button was
                            // non-null.
                            holder.btAddToFavorites!!.text = getString(R.string.add_to_favorites, context)
                        }else{
                            holder.btAddToFavorites!!.text = getString(R.string.remove_from_favorites, context)

                        }

                    }
                    topBlockAddFavoriteClicked(item)
                }
            }

            holder.tvCategory.text = category?.titles?.localizedTitle ?: category?.title ?: ""
            holder.tvTitle.text = item.titles?.localizedTitle ?: item.title
            holder.ibPlayThumbnail.hide()

            //Defining action button labels
            holder.btAction.text = getString(R.string.read_now, context)

            //Setting listeners to action elements.
            holder.clItem.setOnClickListener { listener?.topBlockItemClicked(item) }
            holder.btAction.setOnClickListener { listener?.topBlockItemClicked(item) }

        }
        else if(getItemViewType(position) == TopBlockViewType.CHANNEL.value){
            val item = listItems?.get(position) as ChannelItem
            // Cleared explicitly so that a recycled holder does not keep category text from an
            // earlier item.
            holder.tvCategory.text = ""
            holder.tvTitle.text = item.titles?.localizedTitle ?: item.title
            holder.ibPlayThumbnail.show()

            //Defining action button labels
            holder.btAction.text = getString(R.string.watch_now, context)

            //Setting listeners to action elements.
            holder.btAction.setOnClickListener { listener?.topBlockItemClicked(item) }
            holder.clItem.setOnClickListener { listener?.topBlockItemClicked(item) }
            holder.ibPlayThumbnail.setOnClickListener { listener?.topBlockItemClicked(item) }
        }
        else if (getItemViewType(position) == TopBlockViewType.BANNER.value) {
            val item = listItems?.get(position) as BannerItem
            // Banners put their title in the category view and their short summary in the title
            // view.
            holder.tvCategory.text = item.titles?.localizedTitle ?: item.title
            holder.tvTitle.text = item.summaryShorts?.localizedTitle
            holder.ibPlayThumbnail.hide()

            //Defining action button labels
            holder.btAction.text = getString(R.string.learn_more, context)

            // A null or empty detailsUrl hides the action button. The listeners are still
            // replaced, but they then do nothing, which also drops handlers left over from an
            // earlier binding.
            val setUpClickListeners = !item.detailsUrl.isNullOrEmpty()
            holder.btAction.visibility = if (setUpClickListeners) View.VISIBLE else View.GONE


            //If detailsUrl is present add click listeners else setup banner not clickable
            holder.btAction.setOnClickListener { if(setUpClickListeners) listener?.topBlockItemClicked(item) }
            holder.clItem.setOnClickListener { if(setUpClickListeners) listener?.topBlockItemClicked(item) }

        }


    }

    /**
     * Every view type inflates the same layout, and the tablet flag is re-read from resources each
     * time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        isTablet = context.resources?.getBoolean(R.bool.is_tablet)
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.viewpager_top_item_child_layout, parent, false)
        // The holder wraps this binding's root view.
        viewpagerTopItemChildLayoutBinding = ViewpagerTopItemChildLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(viewpagerTopItemChildLayoutBinding.root)
    }


}
