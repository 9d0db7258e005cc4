package at.dalvinix.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.ActivitySplashScreenBinding
import app.splash.SplashViewModel
import at.dalvinix.R
import org.slf4j.LoggerFactory

/**
 * The launcher: shows the splash screen while SplashViewModel runs the start checks (upload alarm,
 * first account, user sync, deep link, referrer), then opens the main view and closes itself.
 */
class SplashActivity : AppCompatActivity() {

    private val logger = LoggerFactory.getLogger(SplashActivity::class.java)

    private lateinit var viewModel: SplashViewModel
    private lateinit var binding: ActivitySplashScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash_screen)

        viewModel = ViewModelProvider(this, SplashViewModel.SplashViewModelFactory(application))
            .get(SplashViewModel::class.java)
        binding.setCallback(viewModel)
        binding.lifecycleOwner = this

        // Null events are ignored, so only a delivered event opens the main view.
        viewModel.openMainView.observe(this) { event ->
            if (event != null) {
                openMainView()
            }
        }

        // The deep link is resolved first, so the main view finds it stored when it starts.
        viewModel.checkIntentForDeepLink(intent).addOnCompleteListener {
            // Runs on completion either way, so a failed deep link lookup still lets the start
            // checks run.
            viewModel.startAppCheck(intent)
        }
    }

    private fun openMainView() {
        // A second event after finish() must not open another main view.
        if (isFinishing) return
        logger.info("Start checks done, open the main view")
        startActivity(Intent(this, NavigationActivity::class.java))
        // Finished so that going back from the main view does not return to the splash screen.
        finish()
    }
}
