/*
 * Reads the register flag from the launch extras, inflates the auth graph with the matching start
 * screen, and passes the same extras to the graph. A missing extras bundle is replaced by an empty
 * one before the arguments are parsed.
 */
package at.dalvinix.ui

import android.os.Bundle
import androidx.navigation.Navigation
import app.navigation.AuthenticationActivityArgs
import at.dalvinix.R
import auth.AuthenticationService
import dagger.android.support.DaggerAppCompatActivity
import injection.InjectableActivity
import javax.inject.Inject

/**
 * Hosts the account screens (register, sign in) in their own navigation graph; the register
 * argument chooses the screen it opens with.
 */
class AuthenticationActivity : DaggerAppCompatActivity(), InjectableActivity {

    @Inject
    lateinit var authService: AuthenticationService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authentication)

        val args = AuthenticationActivityArgs.fromBundle(intent.extras ?: Bundle())
        val navController = Navigation.findNavController(this, R.id.host_fragment)
        val graph = navController.navInflater.inflate(R.xml.auth_graph)
        // The start destination must be set on the graph before setGraph, because setGraph
        // navigates to it.
        graph.setStartDestination(
            if (args.register) R.id.navigation_register_fragment else R.id.navigation_signin_fragment
        )
        navController.setGraph(graph, intent.extras)
    }

    /**
     * Falls back to the default up behavior when the nav controller has nothing to go back to.
     */
    override fun onSupportNavigateUp(): Boolean =
        Navigation.findNavController(this, R.id.host_fragment).navigateUp() || super.onSupportNavigateUp()
}
