/*
 * Shows the premium features screen: a header passed through HighlightHelper to mark "Premium" in
 * the premium colour, and a subtitle naming the countries covered by the emergency center.
 * onCreateView inflates the binding. onViewCreated then fills both texts, and initListeners
 * connects the toolbar to navigation. getBinding throws if called before onCreateView has set
 * binding.
 */
package at.dalvinix.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.core.RemoteConfigService
import app.databinding.FragmentPremiumFeaturesBinding
import ui.SpanFormatter as HighlightHelper
import app.ui.ResourceProvider
import at.dalvinix.R
import java.util.Locale
import javax.inject.Inject

/**
 * Fragment showing the premium header and the countries covered by the emergency center.
 */
class PremiumFeaturesFragment : BaseNavigationFragment() {

    /**
     * Source of the remote-config key holding the emergency center country codes.
     */
    @Inject lateinit var remoteConfigService: RemoteConfigService

    private var binding: FragmentPremiumFeaturesBinding? = null
    private fun getBinding(): FragmentPremiumFeaturesBinding {
        return binding!!
    }

    /**
     * Treats the config value as comma-separated region codes. Each code is trimmed and turned
     * into its display name in the default locale. For example, "AT, DE" becomes "Austria,
     * Germany" under an English locale.
     */
    private fun getEmergencyCountryNames(): String {
        val emergencyCountryData = remoteConfigService.getString("emergency_center_country_info")
            .split(",")
            .map { countryCode -> Locale("", countryCode.trim()).displayCountry }
        return emergencyCountryData.joinToString(", ")
    }

    private fun showEmergencyDetail() {
        // Inserts the joined country names into the placeholder of the premium_emergencydetail
        // string.
        val subtitle = String.format(
            getString(R.string.premium_emergencydetail),
            getEmergencyCountryNames()
        )
        getBinding().premiumItem.setSubtitle(subtitle)
    }

    private fun showPremiumHeader() {
        val premiumHeader = ResourceProvider
            .getString(R.string.premium_header)
        // Asks HighlightHelper to mark "Premium" within the header in premium_color. The resulting
        // text becomes the title.
        val spannableString = HighlightHelper
            .highlightText(
                premiumHeader, "Premium",
                ResourceProvider.getColor(R.color.premium_color)
            )
        getBinding().titleText.text = spannableString
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPremiumFeaturesBinding.inflate(inflater, container, false)
        val view: View = getBinding().getRoot()
        return view
    }

    override fun initViews() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showPremiumHeader()
        showEmergencyDetail()
    }

    override fun initListeners() {
        val toolbarBinding = getBinding().headerView
        val toolbar = toolbarBinding.toolbar
        toolbar.setupWithNavController(findNavController())
    }
}
