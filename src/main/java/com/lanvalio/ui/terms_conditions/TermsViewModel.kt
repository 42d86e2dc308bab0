/*
 * Finds the current tenant's terms by matching a tenant-specific name among the repository's
 * public links and returning that link's title.
 */
package com.lanvalio.ui.terms_conditions

import androidx.lifecycle.ViewModel
import com.lanvalio.data.repository.local.LanvaLioRepository
import com.lanvalio.internal.managers.TenantManager

class TermsViewModel(private val lanvaLioRepository: LanvaLioRepository) : ViewModel() {
    fun getTerms(): String? {
        val name = "TERMS_${TenantManager.getTenantId()}"
        return lanvaLioRepository.getPublicLinks()?.content
            ?.find {
                it.name == name
            }
            ?.title
    }
}
