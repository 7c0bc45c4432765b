package domain

import app.util.isLoggedIn

/** Tells the launcher whether the user has to sign in before the main screen. */
class ConfigRepository {
    fun requiresAuthentication(): Boolean = !isLoggedIn()
}
