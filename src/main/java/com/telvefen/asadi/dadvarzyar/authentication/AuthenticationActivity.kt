/*
 * Hosts the sign-up graph. When it skips ahead to the code screen, it passes the stored phone
 * number and the code timeout as that screen's arguments.
 */
package com.telvefen.asadi.dadvarzyar.authentication

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.prefs.OtpPrefs
import com.telvefen.asadi.dadvarzyar.R
import navigation.RegisterDirections
import prefs.UserPreferences

/** Sign-up: RegisterFragment, then OtpFragment (res/xml/auth_graph.xml); resumes at the code while one is pending. */
class AuthenticationActivity : AppCompatActivity(R.layout.activity_authentication) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs only on a fresh start. After recreation the navigation state is restored, and
        // navigating again would stack a second code screen.
        if (savedInstanceState == null && OtpPrefs.isPending()) {
            val navHost = supportFragmentManager.findFragmentById(R.id.auth_nav_host_fragment) as NavHostFragment
            navHost.navController.navigate(
                RegisterDirections.actionToVerification(UserPreferences.getPhoneNumber(), OtpPrefs.getTimeout())
            )
        }
    }
}
