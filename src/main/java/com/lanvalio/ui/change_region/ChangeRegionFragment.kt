/*
 * Lists the regions returned by TenantManager.getTenants and highlights the one that matches the
 * stored tenant ISO code. When a region is tapped, it stores that region's tenant details, then
 * clears and refetches the tenant-dependent data. initView works out the current ISO code, using
 * the tenant id when no code is saved, and then builds the adapter. The adapter calls back into
 * onRegionClicked and scrollToIndex. initView and scrollToIndex share the scrolled flag: initView
 * sets it in advance to turn off the one-time auto-scroll, and scrollToIndex sets it on its first
 * run. The screen reuses the change-language layout binding.
 */
package com.lanvalio.ui.change_region

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanvalio.R
import com.lanvalio.LanvaLioApplication
import com.lanvalio.data.models.RegionModel
import com.lanvalio.databinding.ChangeLanguageFragmentBinding
import com.lanvalio.internal.toPx
import com.lanvalio.internal.managers.CacheManager
import com.lanvalio.internal.managers.RegionsManager
import com.lanvalio.internal.managers.RoomManager
import com.lanvalio.internal.managers.TenantManager
import com.lanvalio.ui.base.fragments.BaseDashboardFragment
import com.lanvalio.ui.components.adapters.RegionAdapter
import org.kodein.di.DI
import org.kodein.di.android.closestDI

class ChangeRegionFragment : BaseDashboardFragment(), RegionAdapter.Listener {

    override val di: DI by closestDI { LanvaLioApplication.context }

    override val fragmentLayoutResource = R.layout.change_language_fragment
    private lateinit var regionAdapter: RegionAdapter
    /**
     * True once the auto-scroll has run or is not wanted. While it is true, scrollToIndex returns
     * early.
     */
    private var scrolled = false
    private lateinit var changeLanguageFragmentBinding: ChangeLanguageFragmentBinding
    override val screenName: String
        get() = "change_region_screen"

    /**
     * Height of one region row, used to turn a row index into a scroll offset. It is computed once
     * from toPx(70).
     */
    private val regionRowHeight = toPx(70)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mainUiManager.setToolbarTitle(getString(R.string.change_region))
        mainUiManager.setAppBarSeparatorSticky(true)
        sharedViewModel.setCurrentPage(screenName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        inflater.inflate(fragmentLayoutResource, container, false)
        changeLanguageFragmentBinding =
            ChangeLanguageFragmentBinding.inflate(inflater, container, false)
        return changeLanguageFragmentBinding.root
    }

    override fun onRegionClicked(regionModel: RegionModel) {
        // Track event here
        analyticsManager.logEventRegionClicked(regionModel)
        // Stores analyticsValue when present, otherwise the name. If both are null, the property
        // is not updated.
        regionModel.analyticsValue?.let { TenantManager.updateUserTenantProperty(it) }
            ?: regionModel.name?.let { TenantManager.updateUserTenantProperty(it) }
        // A region without an endPoint falls back to a fixed default base URL.
        TenantManager.saveTenantBaseUrl(
            regionModel.endPoint ?: "https://api.region-service.example"
        )
        TenantManager.saveTenantId(regionModel.tenantId)
        TenantManager.saveTenantIsoCode(regionModel.iso_code)
        regionAdapter.deselectAll()
        regionAdapter.update(regionModel)
        // The tenant values are saved before the dashboards repository, bottom bar, categories and
        // cache are cleared or refetched, so any of these steps that read TenantManager see the
        // new tenant.
        RoomManager.dashboardsRepository.clearAll()
        sharedViewModel.reInitBottomBar()
        sharedViewModel.fetchBottomBarItems()
        sharedViewModel.forceRetrieveCategoriesAndDictionary()
        CacheManager.clearCache()
    }

    override fun initView() {
        changeLanguageFragmentBinding.tvProfileTitle.text =
            com.lanvalio.internal.getString(R.string.change_your_region, requireContext())
        var regionIso = TenantManager.tenantIsoCode
        val currentTenantId = TenantManager.tenantId
        // With no saved ISO code, the region is looked up by the current tenant id, in the Cala
        // regions or in the South Pacific countries. first throws if no entry has that id, so the
        // list must contain it. The found code is also saved, so later visits skip this lookup.
        if (regionIso == null) {
            val regionByTenantId =
                if (TenantManager.isTenantCala)
                    RegionsManager.getRegions(requireContext()).first { it.tenantId == currentTenantId }
                else
                    RegionsManager.getSouthPacificCountries(requireContext()).first { it.tenantId == currentTenantId }
            regionIso = regionByTenantId.iso_code
            TenantManager.saveTenantIsoCode(regionByTenantId.iso_code)
        }
        val region =
            if (TenantManager.isTenantCala)
                // Both branches tolerate a missing match and give null when no region or country
                // has the ISO code.
                RegionsManager.getRegions(requireContext()).firstOrNull { it.iso_code == regionIso }
            else RegionsManager.getSouthPacificCountries(requireContext()).firstOrNull { it.iso_code == regionIso }

        val languageModels = TenantManager.getTenants(requireContext())
        // The row is marked only when the region found by ISO code belongs to the current tenant.
        // For Cala tenants, and whenever nothing matches, scrolled is set in advance, so
        // auto-scroll remains only for a matching non-Cala tenant.
        if (region != null && region.tenantId != null && region.tenantId == TenantManager.tenantId) {
            if (TenantManager.isTenantCala) {
                scrolled = true
            }
            languageModels.firstOrNull { it.iso_code == regionIso }?.selected = true
        } else {
            scrolled = true
            // Clears any selection already set on the models from getTenants, so no row shows as
            // selected.
            languageModels.forEach { it.selected = false }
        }
        regionAdapter = RegionAdapter(
            this, themeManager
                .selectedTheme.selected_item_color
        )
        regionAdapter.update(languageModels)
        changeLanguageFragmentBinding.rvLanguages.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = regionAdapter
        }

    }
    override fun scrollToIndex(index: Int, total: Int) {
        // Runs at most once per fragment instance; later calls return at once.
        if (scrolled) return
        scrolled = true
        var shouldCollapse = true
        with(changeLanguageFragmentBinding) {
            // Example: with regionRowHeight 140 and index 5, the target is 700 px. A scroll view
            // taller than 700 keeps the app bar expanded, while a shorter one collapses it.
            if (scrollView.height > index * regionRowHeight)
                shouldCollapse = false
            // The animation always starts from scrollY 0, not from the current position, and runs
            // for 300 ms.
            val animation = ObjectAnimator.ofInt(scrollView, "scrollY", 0, index * regionRowHeight)
                .setDuration(300)
            animation.start()
        }
        if (shouldCollapse)
            mainUiManager.setAppBarLayoutExpanded(false)
    }
}
