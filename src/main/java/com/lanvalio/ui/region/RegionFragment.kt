/*
 * Lists the tenants that TenantManager reads from the context in a RegionAdapter coloured with the
 * theme's selected-item colour, with this fragment as the adapter's listener. A click logs the
 * region and stores its tenant settings through TenantManager. It then clears the cached
 * dashboards and asks the activity-wide MainViewModel to rebuild the bottom bar and fetch its data
 * again. Last, it asks the onboarding listener for the terms screen.
 */
package com.lanvalio.ui.region

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanvalio.LanvaLioApplication
import com.lanvalio.R
import com.lanvalio.data.models.RegionModel
import com.lanvalio.databinding.FragmentRegionBinding
import com.lanvalio.internal.managers.RoomManager
import com.lanvalio.internal.managers.TenantManager
import com.lanvalio.ui.base.fragments.BaseOnboardingFragment
import com.lanvalio.ui.components.adapters.RegionAdapter
import com.lanvalio.ui.main.MainViewModel
import org.kodein.di.DI
import org.kodein.di.android.closestDI

/**
 * The first launch's location screen: the regions file's tenants; choosing one saves its tenant
 * as ChangeRegionFragment does, loads that tenant's tabs, categories and public links, and goes
 * on to the terms.
 */
class RegionFragment : BaseOnboardingFragment(), RegionAdapter.Listener {

    /**
     * Dependencies come from the DI container found from the application context.
     */
    override val di: DI by closestDI { LanvaLioApplication.context }

    /**
     * Scoped to the activity, so the reloads started here reach the main screens that share it.
     */
    private val sharedViewModel: MainViewModel by activityViewModels()
    private lateinit var fragmentRegionBinding: FragmentRegionBinding
    private lateinit var regionAdapter: RegionAdapter

    override val screenName: String
        get() = "location_screen"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentRegionBinding = FragmentRegionBinding.inflate(inflater, container, false)
        return fragmentRegionBinding.root
    }

    override fun initView() {
        fragmentRegionBinding.toolbarTitle.text = getString(R.string.location)
        fragmentRegionBinding.tvTitle.text = getString(R.string.choose_your_region)
        regionAdapter = RegionAdapter(this, themeManager.selectedTheme.selected_item_color)
        regionAdapter.update(TenantManager.getTenants(requireContext()))
        fragmentRegionBinding.rvList.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = regionAdapter
        }
    }

    override fun onRegionClicked(regionModel: RegionModel) {
        analyticsManager.logEventRegionClicked(regionModel)
        (regionModel.analyticsValue ?: regionModel.name)?.let { TenantManager.updateUserTenantProperty(it) }
        // A region with no endpoint saves an empty base URL.
        TenantManager.saveTenantBaseUrl(regionModel.endPoint ?: "")
        TenantManager.saveTenantId(regionModel.tenantId)
        TenantManager.saveTenantIsoCode(regionModel.iso_code)
        // Dashboards cached for an earlier tenant are dropped before the shared view model reloads
        // for the new one.
        RoomManager.dashboardsRepository.clearAll()
        // These calls run only after the tenant values above are saved.
        sharedViewModel.reInitBottomBar()
        sharedViewModel.fetchBottomBarItems()
        sharedViewModel.forceRetrieveCategoriesAndDictionary()
        // With no listener attached, the screen stays here after saving.
        listener?.goToTerms()
    }

    /** The list starts at its top on first launch. */
    override fun scrollToIndex(index: Int, total: Int) {}
}
