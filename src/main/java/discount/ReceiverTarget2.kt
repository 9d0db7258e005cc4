/*
 * Shows the discount info layout as a bottom sheet and routes its two buttons: "later" only closes
 * the sheet, while "redeem" closes it and then either calls the listener's login callback or
 * fetches a custom token asynchronously and passes that on. Members are injected from the app
 * component in onCreate, which runs before the view and its click handlers exist.
 */
package discount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.remote.UserRemoteRepository
import at.dalvinix.R
import at.dalvinix.app.AnalyticsApp
import auth.AuthenticationService
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import org.slf4j.LoggerFactory

/**
 * Bottom sheet telling a user with a stored discount code that the discount can be redeemed.
 * "Redeem" hands a custom login token for the web checkout to the listener; an anonymous user is
 * asked to sign in first instead.
 */
class ReceiverTarget2 : BottomSheetDialogFragment() {

    /**
     * Both callbacks run after the sheet is already dismissed, so the receiver must not rely on
     * this fragment's view.
     */
    interface Listener {
        fun openWebappWithToken(token: String?)
        fun onDiscountLoginRequested()
    }

    @Inject
    lateinit var authenticationService: AuthenticationService

    @Inject
    lateinit var userSyncAdapter: UserRemoteRepository

    private var listener: Listener? = null

    private val logger = LoggerFactory.getLogger(ReceiverTarget2::class.java)

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // redeem reads both lateinit services, so a click before this injection would throw
        // UninitializedPropertyAccessException.
        AnalyticsApp.getAppComponent().injectReceiverTarget2(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.layout_discount_info, container, false)
        view.findViewById<Button>(R.id.discount_redeem)?.setOnClickListener { redeem() }
        view.findViewById<Button>(R.id.discount_later)?.setOnClickListener { dismiss() }
        return view
    }

    private fun redeem() {
        logger.info("User wants to redeem the stored discount code.")
        dismiss()
        // An anonymous user gets no token request at all; only the login callback runs.
        if (authenticationService.isAnonymousUser()) {
            listener?.onDiscountLoginRequested()
            return
        }
        // The token arrives after the sheet is gone. A failure reaches only the log, and nothing
        // is shown to the user.
        userSyncAdapter.getCustomTokenAsync()
            .addOnSuccessListener { token -> listener?.openWebappWithToken(token) }
            .addOnFailureListener { e -> logger.error("Error on getting a token for the web checkout!", e) }
    }
}
