/*
 * Sets up the application on startup: onCreate runs the ComponentInitializer singleton first, then
 * activates AppMetrica analytics with a key from resources, then starts Koin with the app context
 * and the modules list.
 */
package com.telvefen.asadi.dadvarzyar.app

import android.app.Application
import app.di.modules
import app.util.getUserName
import com.telvefen.asadi.dadvarzyar.R
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import startup.ComponentInitializer
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class MyApplication : Application() {
    private fun initMetrica() {
        /* Creating an extended library configuration. */
        val apiKey = getString(R.string.key_metrica_analytics)
        val config = YandexMetricaConfig.newConfigBuilder(apiKey).build()
        /* Initializing the AppMetrica SDK. */YandexMetrica.activate(applicationContext, config)
        /* Automatic tracking of user activity. */YandexMetrica.enableActivityAutoTracking(this)
        // An empty or whitespace-only name becomes null, so no profile ID is set and AppMetrica
        // keeps its default user identity.
        val userName = getUserName().takeUnless { it.isBlank() }
        if (userName != null) {
            YandexMetrica.setUserProfileID(userName)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Runs before analytics activation and before startKoin.
        ComponentInitializer.getInstance(this).initialize()
        initMetrica()
        startKoin {
            androidContext(this@MyApplication)
            modules(modules)
        }
    }
}
