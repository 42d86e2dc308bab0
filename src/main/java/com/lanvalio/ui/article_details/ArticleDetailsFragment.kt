/*
 * Shows one article fetched through ArticleDetailsViewModel, whose result drives the loader, an
 * error state with retry, or the filled views. The view model is made from an injected factory in
 * onCreate, and the binding is bound in onViewCreated. The base class's onActivityCreated then
 * calls initView, manageEvents and manageSubscriptions in that order, so all three can use both.
 * The related list is released when the view goes away.
 */
package com.lanvalio.ui.article_details

import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import com.lanvalio.R
import com.lanvalio.data.models.api.ArticleDetailsResponse
import com.lanvalio.databinding.FragmentArticleDetailsBinding
import com.lanvalio.internal.ImageUtilities
import com.lanvalio.internal.IntentUtilities
import com.lanvalio.internal.ResourceState
import com.lanvalio.internal.getColor
import com.lanvalio.internal.handleErrorWithEmptyState
import com.lanvalio.internal.managers.CategoriesManager
import com.lanvalio.ui.base.fragments.BaseFragment
import com.lanvalio.ui.components.related.listeners.RelatedListNavigation
import org.kodein.di.instance

/**
 * An article (story) on its own screen: poster, category, title, author, date and body, the share
 * button, and the related stories below. The article comes by details URL, or by id (from a deep
 * link); a back arrow on the article's own toolbar leads back.
 */
class ArticleDetailsFragment : BaseFragment() {

    /**
     * Resolved from the app's DI when first read, which happens in onCreate.
     */
    private val viewModelFactory: ArticleDetailsViewModelFactory by instance()
    /**
     * Set in onCreate and the binding in onViewCreated; every later hook relies on this order.
     */
    private lateinit var viewModel: ArticleDetailsViewModel
    private lateinit var binding: FragmentArticleDetailsBinding

    override val screenName: String = "article_details_screen"

    override val fragmentLayoutResource: Int
        get() = R.layout.fragment_article_details

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the fragment, so the view model and the article it holds outlive a recreated
        // view for as long as the fragment lives.
        viewModel = ViewModelProvider(this, viewModelFactory)[ArticleDetailsViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentArticleDetailsBinding.bind(view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // These run before super because super goes on to initView and the other hooks; the
        // article takes the whole window and uses its own toolbar instead of the app bars.
        disableLayoutBehaviour()
        mainUiManager.updateActionBarVisibility(false)
        mainUiManager.updateBottomBarVisibility(false)
        super.onActivityCreated(savedInstanceState)
    }

    override fun initView() {
        super.initView()
        binding.toolbar.navigationIcon = AppCompatResources.getDrawable(requireContext(), R.drawable.abc_ic_ab_back_material)
            ?.apply { setTint(getColor(R.color.colorWhite)) }
        binding.relatedListView.setMode(false)
        // The load runs only when the view model asks for it; the error state's retry calls load
        // directly and skips this check.
        if (viewModel.getShouldFetchArticleDetails()) load()
    }

    private fun load() {
        val url = requireArguments().getString(ARTICLE_DETAILS_URL).orEmpty()
        // A deep link carries only an id, and a missing or empty URL also falls back to the id.
        // For example, isDeepLink false with no URL still loads by id, and an absent id sends -1.
        if (requireArguments().getBoolean(IS_DEEP_LINK) || url.isEmpty())
            viewModel.getArticleDetailsById(requireArguments().getInt(ARTICLE_DETAILS_ID, -1))
        else viewModel.getArticleDetails(url)
    }

    override fun manageEvents() {
        super.manageEvents()
        binding.toolbar.setNavigationOnClickListener { popBackStack() }
        binding.ivShare.setOnClickListener {
            // Before an article has loaded there is nothing to share, so the click does nothing.
            val article = viewModel.getArticleDetails() ?: return@setOnClickListener
            IntentUtilities.share(
                requireContext(), article.id.toString(), article.getTitle().orEmpty(), article.body.orEmpty(),
                article.getFullPosterUrl(), isArticle = true
            )
        }
    }

    override fun manageSubscriptions() {
        super.manageSubscriptions()
        // A null result or any state not listed falls through to the empty branch and changes
        // nothing.
        viewModel.articleDetailsResult.observe(viewLifecycleOwner) { result ->
            when (result?.state) {
                ResourceState.LOADING -> showAppLoader()
                ResourceState.ERROR -> {
                    hideAppLoader()
                    // The error state is built over the article's root and its retry reruns load;
                    // it is kept in errorEmptyState so that a later success can detach it.
                    errorEmptyState = result.handleErrorWithEmptyState(requireContext(), binding.fragmenArticleDetails) { load() }
                }
                ResourceState.SUCCESS -> {
                    hideAppLoader()
                    // Removes an error state left by an earlier failed attempt; if there is none,
                    // nothing happens.
                    errorEmptyState?.detach()
                    result.data?.let(::show)
                }
                else -> {}
            }
        }
    }

    private fun show(article: ArticleDetailsResponse) {
        ImageUtilities.loadImageFromUrl(requireContext(), binding.ivArticlePoster, article.getFullPosterUrl())
        // the sport the article belongs to, else its first category
        val categories = article.vodAssetCategories.orEmpty()
        // A category whose parents include the sports root wins. For categories [News, Football
        // under sports] the label shows Football; with none under sports it shows News; an empty
        // list leaves the label empty.
        val category = categories.firstOrNull { it.parentIds?.contains(CategoriesManager.sportsCategoriesId) == true }
            ?: categories.firstOrNull()
        // The localized title comes first, then the plain title, then empty text.
        binding.tvArticleCategory.text = category?.titles?.localizedTitle ?: category?.title.orEmpty()
        binding.tvArticleTitle.text = article.getTitle().orEmpty()
        binding.tvArticleAuthor.text = article.authorName
        binding.tvArticlePublishedOn.text = article.publishDate
        binding.wvArticleBody.loadDataWithBaseURL(null, article.body.orEmpty(), "text/html", "utf-8", null)
        val related = article.getFullRelatedContentUrls().orEmpty()
        // With no related URLs the list is cleared, so stories from an earlier bind are not left
        // showing.
        if (related.isEmpty()) binding.relatedListView.clearViews()
        else binding.relatedListView.setRelatedUrls(this, related, RelatedListNavigation(this))
    }

    override fun onDestroyView() {
        // Released while the binding still points at a live view, before super tears the view
        // down.
        binding.relatedListView.release()
        super.onDestroyView()
    }

    /**
     * Argument keys filled by the navigation action: a details URL, an id, and whether the screen
     * was opened from a deep link.
     */
    private companion object {
        const val ARTICLE_DETAILS_URL = "articleDetailsUrl"
        const val ARTICLE_DETAILS_ID = "articleDetailsId"
        const val IS_DEEP_LINK = "isDeepLink"
    }
}
