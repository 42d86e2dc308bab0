/*
 * Draws PlanPaymentsViewModel's two streams onto this screen. productsResult drives the loader,
 * the empty-state view with its retry, and the split of products into the active and available
 * lists. purchaseResult drives the loader and an error snackbar. Subscribe taps come back from
 * AvailablePlansAdapter through clickedPurchase and go to the view model together with the host
 * activity. viewModel is a lateinit assigned in onActivityCreated, so it has to be set before
 * manageSubscriptions runs or a tap arrives.
 */
package com.lanvalio.ui.plan_payments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.R
import com.lanvalio.data.models.product.ProductModel
import com.lanvalio.internal.CommonUtilities
import com.lanvalio.internal.ResourceState
import com.lanvalio.internal.handleErrorWithEmptyState
import com.lanvalio.internal.hide
import com.lanvalio.internal.show
import com.lanvalio.ui.base.fragments.BaseContentFragment
import org.kodein.di.instance

/**
 * Plans and payments: the plans the user has and the plans on sale, whose Subscribe buttons buy
 * through Play Billing and the server; a snackbar tells how a purchase ended.
 */
class PlanPaymentsFragment : BaseContentFragment(), AvailablePlansAdapter.Listener {

    private val viewModelFactory: PlanPaymentsViewModelFactory by instance()
    /**
     * Scoped to this fragment rather than the activity, so its products and billing client go away
     * when the fragment does.
     */
    private lateinit var viewModel: PlanPaymentsViewModel
    private lateinit var activePlansAdapter: ActivePlansAdapter
    private lateinit var availablePlansAdapter: AvailablePlansAdapter

    override val fragmentLayoutResource = R.layout.plan_payments_fragment
    override val screenName: String = "plans_payments_screen"

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this, viewModelFactory).get(PlanPaymentsViewModel::class.java)
        mainUiManager.setToolbarTitle(getString(R.string.plans_and_payments))
        super.onActivityCreated(savedInstanceState)
        // Starts the product load each time this runs, and the productsResult observer draws its
        // states.
        viewModel.fetchData()
    }

    override fun initView() {
        super.initView()
        activePlansAdapter = ActivePlansAdapter(selectedTheme)
        availablePlansAdapter = AvailablePlansAdapter(this)
        list(R.id.rvActivePlans, activePlansAdapter)
        list(R.id.rvAvailablePlans, availablePlansAdapter)
    }

    /**
     * Gives the RecyclerView found by id a LinearLayoutManager and the adapter. requireView throws
     * if the view does not exist.
     */
    private fun list(id: Int, plansAdapter: RecyclerView.Adapter<*>) = requireView().findViewById<RecyclerView>(id).apply {
        layoutManager = LinearLayoutManager(requireContext())
        adapter = plansAdapter
    }

    override fun manageSubscriptions() {
        super.manageSubscriptions()
        viewModel.productsResult.observe(viewLifecycleOwner) { resource ->
            when (resource?.state) {
                ResourceState.LOADING -> showAppLoader()
                ResourceState.SUCCESS -> {
                    hideAppLoader()
                    errorEmptyState?.detach()
                    // partition keeps the order. With three products where only the second
                    // isPurchased, active gets [2] and available gets [1, 3]. Null data gives two
                    // empty lists.
                    val (active, available) = resource.data.orEmpty().partition { it.isPurchased }
                    activePlansAdapter.update(active)
                    availablePlansAdapter.update(available)
                    // A section's header shows only when its list has items.
                    showHeader(R.id.tvActivePlans, active.isNotEmpty())
                    showHeader(R.id.tvAvailablePlans, available.isNotEmpty())
                }
                ResourceState.ERROR -> {
                    hideAppLoader()
                    // The old empty state is detached first so that retries don't stack them. Its
                    // retry calls refresh, which runs fetchData again.
                    errorEmptyState?.detach()
                    errorEmptyState = resource.handleErrorWithEmptyState(requireContext(), requireView() as ViewGroup) {
                        viewModel.refresh()
                    }
                }
                null -> {}
            }
        }
        viewModel.purchaseResult.observe(viewLifecycleOwner) { resource ->
            when (resource?.state) {
                ResourceState.LOADING -> showAppLoader()
                // Success only hides the loader. The fetchData that the view model runs next moves
                // the bought plan into the active list.
                ResourceState.SUCCESS -> hideAppLoader()
                ResourceState.ERROR -> {
                    hideAppLoader()
                    // Shows the store's or the server's message when there is one, and otherwise
                    // purchase_not_paid.
                    CommonUtilities.generateThemedSnackbar(
                        requireContext(), requireView(), resource.message ?: getString(R.string.purchase_not_paid),
                        selectedTheme.button_text_color, hasAction = false
                    ) {}
                }
                null -> {}
            }
        }
    }

    private fun showHeader(id: Int, visible: Boolean) = requireView().findViewById<View>(id).run { if (visible) show() else hide() }

    /**
     * Play Billing opens its payment sheet over the activity passed here.
     */
    override fun clickedPurchase(productModel: ProductModel) = viewModel.purchase(requireActivity(), productModel)
}
