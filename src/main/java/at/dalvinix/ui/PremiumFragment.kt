/*
 * Shows the subscription offers, or the current subscription's expiry date and store, depending on
 * the user's premium state. When the view is created, the SkuDetails cached in the billing view
 * model are copied into three fields, the price buttons are filled from them, and
 * updatePremiumState sets which views are visible. Store details arrive later from an asynchronous
 * task. A price-button tap goes through startSubscription, which stops premium users, sends users
 * with a stored discount code to a dialog that can open the web checkout, and otherwise starts the
 * billing flow. Both view models are scoped to the activity, so other fragments of that activity
 * see the same state.
 */
package at.dalvinix.ui

import com.facebook.appevents.AppEventsLogger as EventLogger
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import at.dalvinix.R
import at.dalvinix.dal.sync.UserSyncService
import at.dalvinix.model.SubscriptionInfoModel
import auth.AuthenticationService
import com.android.billingclient.api.SkuDetails
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.databinding.FragmentPremiumBinding
import discount.ReceiverTarget2
import androidx.navigation.ui.setupWithNavController
import javax.inject.Inject
import app.model3.StoreProvider
import app.navigation.AuthenticationActivityArgs
import app.navigation.PremiumFragmentDirections
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.remote.UserRemoteRepository
import app.network.ResourceText
import app.ui.ResourceProvider
import ui.SpanFormatter
import app.util2.DateUtils2
import app.util2.HttpHelper
import app.viewmodel.BillingViewModel
import app.viewmodel.BaseViewModel as PermissionViewModel
import app.viewmodel.RegisterViewModel as PremiumViewModel

/**
 * Fragment for the premium page, which offers weekly, monthly and yearly subscriptions.
 */
class PremiumFragment : BaseNavigationFragment() {
    /**
     * Used only by loadSubscriptionInfo, which fetches subscription info for the current user.
     */
    @Inject
    lateinit var userSyncService: UserSyncService

    /**
     * Used only in the discount dialog's positive button, to get a custom token that is handed to
     * openWebapp.
     */
    @Inject
    lateinit var userSyncAdapter: UserRemoteRepository

    /**
     * Read only to decide whether the discount dialog asks the user to sign in or goes on to fetch
     * a token.
     */
    @Inject
    lateinit var authenticationService: AuthenticationService

    /**
     * Used only for PremiumViewModel; BillingViewModel is obtained with the default factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in onCreateView; every later view access depends on that having run first.
     */
    private lateinit var binding: FragmentPremiumBinding

    /**
     * These stay null until loadSkuDetails finds matching details in the billing view model. A
     * null field makes its button show a generic error toast instead of starting a purchase.
     */
    private var yearlyDetail: SkuDetails? = null
    private var monthlyDetail: SkuDetails? = null
    private var weeklyDetail: SkuDetails? = null

    /**
     * Keeps the last discount sheet so that showDiscountInfo can skip opening another while it is
     * still showing; it is replaced whenever a new sheet is created.
     */
    private var discountFragment: ReceiverTarget2? = null

    private lateinit var viewModel: PremiumViewModel
    private lateinit var billingViewModel: BillingViewModel

    init {
        emptyMap<Any, Any>()
    }

    /**
     * Observe events of [viewModel].
     */
    fun observeViewModel() {
        // Bound to viewLifecycleOwner, so the observer is removed with the view. Each emission
        // navigates to authentication with redirectToRegistration set to true, whatever value is
        // emitted.
        viewModel.registerEvent.observe(viewLifecycleOwner)
        {
            navigateToAuthentication(true)
        }
    }

    override fun initListeners() {
        // setupWithNavController keeps the toolbar title and up button in step with the navigation
        // controller, so this fragment must be hosted in a NavHost.
        val toolbar = binding.premiumAppBar.toolbar
        toolbar.setupWithNavController(findNavController())
    }

    override fun initViews() {}

    fun initViews2() {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // inflate binding
        binding = FragmentPremiumBinding.inflate(inflater, container, false)
        val rootView = binding.root

        // setup view model
        val factory = viewModelFactory
        // Scoped to requireActivity(), so this is the same instance other fragments of the
        // activity get; requireActivity() throws if the fragment is not attached.
        viewModel = ViewModelProvider(requireActivity(), factory).get(PremiumViewModel::class.java)

        // setup billing view model for purchase flow
        billingViewModel = ViewModelProvider(requireActivity()).get(BillingViewModel::class.java)

        // Lets LiveData bound in the layout push changes into the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // init views
        initViews2()

        // observe view model
        observeViewModel()
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // show discount info if referral is enabled and a discount code is stored
        if (applicationService.isFeatureEnabled("referral_isenabled") && !userService.isPremium() && userService.discountCode != null) {
            // Runs on every resume, so the conditions are checked again each time the user returns
            // to this screen.
            showDiscountInfo()
        }
    }

    /**
     * Sets up price buttons, subscription info, header and button listeners.
     * @param view root view of this fragment
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setupPriceButtons ends with updatePremiumState, which reads both binding and
        // billingViewModel, so this must run after onCreateView has assigned them.
        super.onViewCreated(view, savedInstanceState)

        // setup price buttons
        setupPriceButtons()

        // load subscription info
        loadSubscriptionInfo()

        setupHeader()

        // setup button listeners
        binding.layoutPremium.premiumMenuMonthlyPriceButton.setOnClickListener {
            // The SkuDetails fields are only filled while the view is being created, so details
            // that reach the billing view model later are not used until the view is created
            // again; until then this toast is shown.
            monthlyDetail?.let { startSubscription(it) } ?: run {
                Toast.makeText(
                    activity, getString(R.string.error_general_default),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        binding.layoutPremium.premiumMenuYearlyPriceButton.setOnClickListener {
            yearlyDetail?.let { startSubscription(it) } ?: run {
                Toast.makeText(
                    activity, getString(R.string.error_general_default),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        binding.layoutPremium.premiumMenuWeeklyPriceButton.setOnClickListener {
            weeklyDetail?.let { startSubscription(it) } ?: run {
                Toast.makeText(
                    activity, getString(R.string.error_general_default),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        binding.layoutPremium.navigateButton.setOnClickListener {
            val action: NavDirections = PremiumFragmentDirections.actions.toPremiumFeaturesFragment()
            findNavController().navigate(action)
        }
        binding.layoutPremium.supportButton.setOnClickListener {
            val supportEmail = getString(R.string.general_supportmail)
            val subject = getString(R.string.general_supportsubject_android)

            // The chooser lets the user pick a mail app for the support intent, which is built
            // with no body.
            val chooser = Intent.createChooser(
                applicationService.createEmailIntent(
                    supportEmail, subject, null
                ),
                getString(R.string.more_help_title)
            )
            startActivity(chooser)
        }
        // Only reachable when updatePremiumState has made it visible: user not premium and at
        // least one purchase known to the billing view model.
        binding.layoutPremium.restorePurchasesButton.setOnClickListener {
            billingViewModel.publishPurchases()
        }
    }

    /**
     * The add-to-cart event is logged before the billing flow starts, so it is recorded even if
     * the purchase is later cancelled. Any exception from either step is logged, shown as a long
     * toast and reported through HttpHelper with the tracker.
     */
    private fun launchPurchaseFlow(details: SkuDetails) {
        try {
            val sku = details.sku
            val priceCurrencyCode = details.priceCurrencyCode

            // log add to cart for facebook analytics
            logAddToCart(sku, priceCurrencyCode)

            // start purchase flow
            billingViewModel.startPurchase(details)
        } catch (ex: Exception) {
            logger21.error("Can't launch Purchase flow.", ex)
            Toast.makeText(
                activity,
                getString(R.string.alert_buypremiumfailed_message), Toast.LENGTH_LONG
            )
                .show()
            HttpHelper.sendException(this.tracker, ex)
        }
    }

    /**
     * The premium check comes first, so premium users never see the discount prompt or the billing
     * flow.
     */
    private fun startSubscription(details: SkuDetails) {
        // check if premium is active
        if (userService.isPremium()) {
            Toast.makeText(
                requireActivity(),
                "You already have a valid premium subscription!",
                Toast.LENGTH_LONG
            ).show()
            return
        }
        // check if a discount is available and ask for redeeming it
        if (userService.discountCode != null) {
            // prompt use discount dialog
            showDiscountPrompt(details)
        } else {
            // start purchase flow if no discount is available
            launchPurchaseFlow(details)
        }
    }

    /**
     * A field is only overwritten by a non-null value, so a null from the billing view model
     * leaves the earlier value in place. Called only from setupPriceButtons.
     */
    private fun loadSkuDetails() {
        billingViewModel.weeklySkuDetails?.let { weeklyDetail = it }
        billingViewModel.monthlySkuDetails?.let { monthlyDetail = it }
        billingViewModel.yearlySkuDetails?.let { yearlyDetail = it }
    }

    /**
     * Setup buttons for purchase flow with price.
     */
    private fun setupPriceButtons() {
        // load price data
        loadSkuDetails()

        // fill panel with skuDetails
        weeklyDetail?.let {
            // Each button shows the localized price on the first line and the period on the
            // second; a missing SKU is only logged, and the button keeps its layout text.
            setPriceButton(
                binding.layoutPremium.premiumMenuWeeklyPriceButton, ResourceProvider.getString2(R.string.premium_perweek),
                it.price
            )
        } ?: run {
            logger21.error(
                "Can't setup buy button because weekly sku isn initialized yet!"
            )
        }
        monthlyDetail?.let {
            setPriceButton(
                binding.layoutPremium.premiumMenuMonthlyPriceButton, ResourceProvider.getString2(R.string.premium_permonth),
                it.price
            )
        } ?: run {
            logger21.error(
                "Can't setup buy button because monthly sku isn initialized yet!"
            )
        }
        yearlyDetail?.let {
            setPriceButton(
                binding.layoutPremium.premiumMenuYearlyPriceButton, ResourceProvider.getString2(R.string.premium_peryear),
                it.price
            )
            // The promotion text is computed only when yearly details exist; otherwise it keeps
            // its layout text.
            setupYearlyPromotion(it)
        } ?: run {
            logger21.error(
                "Can't setup buy button because yearly sku isn initialized yet!"
            )
        }

        // update premium state
        updatePremiumState()
    }

    /**
     * Sets the promotion text with the monthly price of the yearly subscription.
     */
    private fun setupYearlyPromotion(skuDetails: SkuDetails) {
        try {
            //build promote text
            val priceCurrencyCode = skuDetails.priceCurrencyCode
            // Price in micros, one million per currency unit. Example: 47_990_000 / 12 = 3_999_166
            // (integer division on Long), then / 1000f / 1000f = 3.999166, formatted as "4.00".
            val priceAmountMicros = skuDetails.priceAmountMicros
            val pricePerMonth =
                priceAmountMicros / 12 / 1000f / 1000f
            // String.format with no locale uses the device default, so the decimal separator can
            // be a comma, e.g. "4,00".
            val fromattedPricePerMonth = String.format("%.2f", pricePerMonth)
            // The currency code follows the amount, then a newline, e.g. "4.00 EUR\n", before it
            // goes into the premium_promote template.
            val fromattedPricePerMonthWithCurrencyCode = "$fromattedPricePerMonth $priceCurrencyCode\n"
            binding.layoutPremium.promotionText.text = String.format(
                getString(R.string.premium_promote), fromattedPricePerMonthWithCurrencyCode
            )
        } catch (ex: Exception) {
            // setupPriceButtons calls updatePremiumState right after this, and that method sets
            // the promotion text's visibility again for both premium states.
            logger21.error("Error on setup monthly price promotion! ", ex)
            binding.layoutPremium.promotionText?.visibility = View.GONE
        }
    }

    /**
     * The combined "price\nperiod" text is passed together with the "price\n" part, which gets the
     * span style from SpanFormatter.
     */
    private fun setPriceButton(button: AppCompatButton, period: String, price: String) {
        // just styled price with text
        val styledPriceInfo = SpanFormatter.styleText(
            price + "\n" + period,
            price + "\n",
            SpanFormatter.getSpanStyle()
        )
        button.text = styledPriceInfo
    }

    private fun setupHeader() {
        val headerText = ResourceProvider.getString2(R.string.premium_header)
        // This literal is the part of the localized header that is highlighted in premium_color.
        val orangePremiumText = "Premium"
        binding.layoutPremium.headerText.text = SpanFormatter.highlightText(
            headerText, orangePremiumText,
            ResourceProvider.getColor(R.color.premium_color)
        )
    }

    private fun loadSubscriptionInfo() {
        // The result is handled only on success, in updateSubscriptionInfo; a failure is only
        // logged, and the subscription info views keep their layout state.
        userSyncService.fetchSubscriptionInfo(userService.user)
            .addOnCompleteListener { task ->
                logger21.debug("getSubscriptionInfo completed!")
            }
            .addOnSuccessListener { subscriptionInfo ->
                logger21.debug("getSubscriptionInfo success!")

                updateSubscriptionInfo(subscriptionInfo)
            }
            .addOnFailureListener { ex ->
                logger21.error("getSubscriptionInfo failed!", ex)
            }
    }

    /**
     * The checkout intent gets the token, an empty second argument and the stored discount code,
     * which may be null. If buildCheckoutIntent returns null, no activity is started.
     */
    private fun openWebapp(token: String?) {
        // add discount code to webapp intent
        val discountCode = userService.discountCode

        applicationService.buildCheckoutIntent(token, "", discountCode)?.let {
            startActivity(
                it
            )
        }
    }

    private val logger21: Logger = LoggerFactory.getLogger(PremiumFragment::class.java)

    /**
     * Navigate to authentication activity.
     */
    private fun navigateToAuthentication(redirectToRegistration: Boolean) {
        // Navigates with the activity's host_fragment controller rather than this fragment's own.
        // Single-top means that if the authentication destination is already on top, it is not
        // pushed a second time.
        val args = AuthenticationActivityArgs(redirectToRegistration).toBundle()
        Navigation.findNavController(requireActivity(), R.id.host_fragment)
            .navigate(
                R.id.navigation_authentication_activity,
                args,
                NavOptions.Builder().setLaunchSingleTop(true).setEnterAnim(R.anim.nav_default_enter_anim)
                    .setExitAnim(R.anim.nav_default_exit_anim).setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                    .setPopExitAnim(R.anim.nav_default_pop_exit_anim).build()
            )
    }

    /**
     * Despite its name, this shows no dialog: it posts a snackbar message through viewModel, whose
     * sign-in action uses viewModel.registerClickListener.
     */
    private fun showLoginRequiredDialog() {
        // show snackbar asking the user to sign in
        val showSnackbarMessage = PermissionViewModel.SnackBarMessage(
            ResourceText(R.string.alert_openwebappfailed_anonymoususer),
            PermissionViewModel.SnackBarAction(
                ResourceText(R.string.login_signin),
                viewModel.registerClickListener
            )
        )
        viewModel.showSnackbar(showSnackbarMessage)
    }

    /**
     * Shows a dialog prompt for redeem of a discount code (if any).
     * @param details SkuDetails for purchase
     */
    private fun showDiscountPrompt(details: SkuDetails) {
        // The dialog cannot be cancelled, so the user must choose. Yes dismisses it, then either
        // asks anonymous users to sign in or fetches a custom token and opens the web checkout
        // once the token task succeeds. No starts the billing flow without the discount.
        try {
            // show discount prompt as dialog
            val alertDialogBuilder = MaterialAlertDialogBuilder(requireActivity())

            val layoutInflater = requireActivity().layoutInflater
            // Inflated with a null root because the dialog supplies the parent when setView
            // attaches the layout.
            val dialogView: View = layoutInflater.inflate(
                R.layout.layout_use_discount_prompt, null
            )
            alertDialogBuilder.setCancelable(false)
            alertDialogBuilder.setView(dialogView)
            alertDialogBuilder.setPositiveButton(
                R.string.referral_discountinfo_yes
            ) { dialog, which ->
                logger21.debug("Lead user to webapp and login automatically ... ")
                // close dialog
                dialog?.dismiss()

                // show snackbar if anonymous user
                if (authenticationService.isAnonymousUser()) {
                    showLoginRequiredDialog()
                }
                // obtain a custom token from userSyncAdapter and open the webapp with it
                else {
                    userSyncAdapter.getCustomTokenAsync()
                        .addOnSuccessListener { token ->
                            openWebapp(token)
                        }
                }
            }

            // Uses the same SkuDetails the user tapped; the stored discount code stays as it is.
            alertDialogBuilder.setNegativeButton(
                R.string.general_no
            ) { dialog, which ->
                logger21.info("User doesn't want to use stored discount code and buy subscription directly instead.")
                // start purchase flow
                launchPurchaseFlow(details)
            }
            // Any exception while building or showing the dialog is only logged, and nothing is
            // shown to the user.
            alertDialogBuilder.show() // show dialog
        } catch (ex: Exception) {
            logger21.error("Error on show use discount prompt!", ex)
        }
    }

    /**
     * Show discount info for users with a stored discount code.
     */
    private fun showDiscountInfo() {
        // A new sheet is created whenever the previous one is not currently showing, for example
        // after it was dismissed.
        try {
            // do nothing if the dialog is already showing
            if (discountFragment != null && discountFragment!!.dialog!!.isShowing) {
                return
            }

            // show discount info sheet
            discountFragment = ReceiverTarget2()
            // Routes the sheet's callbacks to the same web-checkout and sign-in paths the discount
            // dialog uses.
            discountFragment!!.setListener(object : ReceiverTarget2.Listener {
                override fun openWebappWithToken(token: String?) {
                    openWebapp(token)
                }

                override fun onDiscountLoginRequested() {
                    showLoginRequiredDialog()
                }
            })

            // hide bottom navigation
            applicationService.setBottomNavigationEnabled(false)

            // show bottom sheet dialog
            discountFragment?.show(parentFragmentManager, "fragment_purchase")
        } catch (ex: Exception) {
            logger21.error("Error on show discount info!", ex)
        }
    }

    /**
     * Logs an add to cart event for purchase.
     * @param sku Sku id of the product
     * @param currenyCode currency code of the price of the product
     */
    private fun logAddToCart(sku: String, currenyCode: String) {
        // Creates a new app events logger with the activity as context on every call.
        val logger = EventLogger.newLogger(activity)

        val paramsFB = Bundle()
        // The item count is always "1", and the content id is the SKU of the product being bought.
        paramsFB.putString("fb_num_items", "1")
        paramsFB.putString("fb_content_type", "subscription")
        paramsFB.putString("fb_content_id", sku)
        paramsFB.putString("fb_currency", currenyCode)
        logger.logEvent("fb_mobile_add_to_cart", paramsFB)
    }

    /**
     * Update views according to the premium state of the user.
     */
    fun updatePremiumState() {
        // check premium state
        if (userService.isPremium()) {
            // hide buttons
            binding.layoutPremium.priceOptions.visibility = View.INVISIBLE
            // hide premium features
            binding.layoutPremium.premiumFeaturesText.visibility = View.INVISIBLE
            // INVISIBLE keeps the views' layout space, so the page keeps its size when switching
            // states; the restore button alone uses GONE.
            binding.layoutPremium.benefitsText.visibility = View.INVISIBLE
            binding.layoutPremium.promotionText.visibility = View.INVISIBLE
            binding.layoutPremium.bestChoiceText.visibility = View.INVISIBLE
            binding.layoutPremium.premiumBadge.visibility = View.INVISIBLE

            // show if active information
            binding.layoutPremium.activeSubscriptionContainer.visibility = View.VISIBLE
            // The expiration date's epoch milliseconds are formatted with the pattern
            // "dd.MM.yyyy".
            val expireDateString = DateUtils2.format(
                userService.expirationDate.time,
                "dd.MM.yyyy"
            )
            binding.layoutPremium.expiryDateText.text = expireDateString

            // hide restore button
            binding.layoutPremium.restorePurchasesButton.visibility = View.GONE
        } else {
            // show buttons
            binding.layoutPremium.priceOptions.visibility = View.VISIBLE
            // show premium features
            binding.layoutPremium.premiumFeaturesText.visibility = View.VISIBLE
            binding.layoutPremium.benefitsText.visibility = View.VISIBLE
            binding.layoutPremium.promotionText.visibility = View.VISIBLE
            // The premium_bestchoice format string receives the fixed integer 90.
            binding.layoutPremium.bestChoiceText.visibility = View.VISIBLE
            // format with 90
            binding.layoutPremium.bestChoiceText.text = String.format(
                getString(R.string.premium_bestchoice),
                90
            )
            binding.layoutPremium.premiumBadge.visibility = View.VISIBLE

            // hide if active information
            binding.layoutPremium.activeSubscriptionContainer.visibility = View.INVISIBLE
            // Clears the expiry date left over from an earlier premium state. The restore button
            // then becomes visible only when the billing view model reports at least one purchase.
            binding.layoutPremium.expiryDateText.text = ""

            // show restore button if purchases are available
            if (billingViewModel.getPurchaseCount() > 0) {
                // enable button
                binding.layoutPremium.restorePurchasesButton.visibility = View.VISIBLE
            } else {
                // hide button
                binding.layoutPremium.restorePurchasesButton.visibility = View.GONE
            }
        }
    }

    /**
     * A null model changes nothing. The isAdded check covers results that arrive after the
     * fragment was detached, where getString would throw.
     */
    private fun updateSubscriptionInfo(subscriptionInfoModel: SubscriptionInfoModel?) {
        if (subscriptionInfoModel == null)
            return

        // update info text
        if (isAdded) {
            when (subscriptionInfoModel.store) {
                // Google Play and App Store each get their own text; any other store value, null
                // included, falls back to the remaining text.
                StoreProvider.PLAYSTORE -> {
                    binding.layoutPremium.subscriptionInfoText.text =
                        getString(
                            R.string.premium_subscriptioninfogoogle
                        )
                }
                StoreProvider.APPSTORE -> {
                    binding.layoutPremium.subscriptionInfoText.text =
                        getString(
                            R.string.premium_subscriptioninfoapple
                        )
                }
                else -> {
                    binding.layoutPremium.subscriptionInfoText.text =
                        getString(
                            R.string.premium_subscriptioninfobikersos
                        )
                }
            }
            // When auto-renew is off, the renewal info and support button are shown in its place.
            // When it is on, nothing here changes, so these views keep their layout visibility.
            if (!subscriptionInfoModel.autoRenew) {
                binding.layoutPremium.autoRenewInfo.visibility = View.INVISIBLE
                binding.layoutPremium.renewalInfo.visibility = View.VISIBLE
                binding.layoutPremium.supportButton.visibility = View.VISIBLE
            }
        }
    }
}
