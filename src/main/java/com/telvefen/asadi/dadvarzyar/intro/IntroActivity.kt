package com.telvefen.asadi.dadvarzyar.intro

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.settings.AppPreferences
import app.util.IntentFactory
import com.telvefen.asadi.dadvarzyar.R

/** What the app offers, shown once on a new install (MainActivity opens it until it was seen). */
class IntroActivity : AppCompatActivity(R.layout.activity_intro) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View>(R.id.intro_start_button).setOnClickListener {
            AppPreferences().isIntroVisited = true
            startActivity(IntentFactory.createOpenMainIntent(this))
            finish()
        }
    }
}
