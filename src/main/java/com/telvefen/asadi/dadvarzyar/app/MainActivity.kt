/*
 * Acts as the app's entry gate and host screen. On create it either forwards to an intro or
 * authentication screen and finishes, or inflates the drawer-and-toolbar layout and wires it to
 * the Navigation component. Every full start increments a stored start counter, which decides
 * whether the rating and update dialogs appear. A lazily resolved Cancellable is awaited in the
 * lifecycle scope after setup and disposed in onDestroy, so the two calls bracket the activity's
 * life.
 */
package com.telvefen.asadi.dadvarzyar.app

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import app.binding.ActivityMainBinding
import app.di2.Cancellable
import domain.ConfigRepository
import app.di2.ViewIdFilter
import app.util.getUserName
import com.google.firebase.messaging.FirebaseMessaging
import com.telvefen.asadi.dadvarzyar.R
import com.telvefen.asadi.dadvarzyar.presentation.dialogs.RatingDialog
import com.telvefen.asadi.dadvarzyar.presentation.dialogs.UpdateDialog
import app.settings.AppPreferences
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

class MainActivity : AppCompatActivity() {
    /**
     * Assigned only in the onCreate branch that shows the main layout; both redirect branches
     * finish without setting it.
     */
    private lateinit var binding: ActivityMainBinding

    /**
     * Used when the controller cannot handle up navigation itself; returning false reports the
     * event as unhandled.
     */
    private object AlwaysFalseNavigateUpListener : AppBarConfiguration.OnNavigateUpListener {
        override fun onNavigateUp() = false
    }

    /**
     * Resolved from Koin with this activity and the current user name as parameters, and created
     * on first access, which is normally the launch at the end of onCreate.
     */
    private val pageRepository: Cancellable by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<Cancellable> { parametersOf(this@MainActivity, getUserName()) }
    }

    private val configRepository: ConfigRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get() }

    private val toolbarDestinations: ViewIdFilter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get() }

    private val preferences = AppPreferences()

    private fun subscribeToTopics() {
        FirebaseMessaging.getInstance()
                .subscribeToTopic("googlePlay")
        FirebaseMessaging.getInstance().subscribeToTopic(getString(R.string.firebase_messaging_topic))
    }

    private fun setupNavigation() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        binding.navigationView.setupWithNavController(navController)
        // Because it is built from the graph, the graph's start destination is top level, so the
        // toolbar shows the drawer icon there and an up arrow elsewhere, and the openable layout
        // lets that icon open the drawer.
        val appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
                .setOpenableLayout(binding.drawerLayout)
                .setFallbackOnNavigateUpListener(AlwaysFalseNavigateUpListener)
                .build()
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setupWithNavController(navController, appBarConfiguration)
        navController.addOnDestinationChangedListener { controller: NavController, destination: NavDestination, arguments: Bundle? ->
            onDestinationChanged(controller, destination, arguments)
        }
    }

    private fun onDestinationChanged(
            controller: NavController,
            destination: NavDestination,
            arguments: Bundle?
    ) {
        // Visibility changes only for destinations the filter reports as hidden, where isShown
        // then picks VISIBLE or GONE; any other destination keeps the visibility that was last
        // set.
        if (toolbarDestinations.isHidden(destination.id)) {
            binding.toolbar.visibility = if (toolbarDestinations.isShown(destination.id)) View.VISIBLE else View.GONE
        }
        val isHomePage = destination.id == R.id.fragment_home
        val toolbarElevation = resources.getDimension(R.dimen.elevation_medium)
        // The home destination gets a flat app bar, and every other destination gets the medium
        // elevation.
        binding.appBar.elevation = if (isHomePage) 0F else toolbarElevation
    }

    private fun shouldShowRatingDialog(visitCount: Int): Boolean {
        // A null rated flag passes just as false does; with counts of 5, 10, 15 and so on, the
        // dialog is due.
        return preferences.isUserRatedApp != true && visitCount % 5 == 0
    }

    private fun shouldShowUpdateDialog(visitCount: Int): Boolean {
        // Needs more than 39 starts and a multiple of 6, so 42 and 48 qualify but 36 does not; at
        // 60, this dialog and the rating dialog both show.
        return isRatingDue() && visitCount % 6 == 0
    }

    private fun isRatingDue(): Boolean {
        return preferences.numberOfAppStarts > 39
    }

    override fun onBackPressed() {
        val drawerLayout = binding.drawerLayout
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The intro check comes first, then authentication, and only then the main UI; each
        // redirect finishes this activity so back cannot return to it.
        if (preferences.isIntroVisited) {
            if (configRepository.requiresAuthentication()) {
                startActivity(Intent("${packageName}.authentication.open"))
                finish()
            } else {
                binding = ActivityMainBinding.inflate(layoutInflater)
                setContentView(binding.root)
                setupNavigation()
                subscribeToTopics()
                // The counter is incremented before it is read, so the first full start sees 1 and
                // both dialog checks count the current start.
                preferences.incrementAppStarts()
                val visitCount = preferences.numberOfAppStarts
                if (shouldShowRatingDialog(visitCount)) {
                    val dialog = RatingDialog()
                    dialog.show(supportFragmentManager, "rating")
                }
                if (shouldShowUpdateDialog(visitCount)) {
                    val dialog = UpdateDialog()
                    dialog.show(supportFragmentManager, "update")
                }
                lifecycleScope.launch {
                    pageRepository.awaitResult()
                }
            }
        } else {
            startActivity(Intent(packageName + ".intro.open"))
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        pageRepository.dispose()
    }
}
