package navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telvefen.asadi.dadvarzyar.R

class RegisterDirections private constructor() {

    companion object {

        // Creates the navigation action to the code entry for the number a code was sent to.
        fun actionToVerification(phone: String, timer: Long): NavDirections = ActionToVerification(phone, timer)

    }

    private data class ActionToVerification(private val phone: String, private val timeoutMillis: Long) : NavDirections {
        override fun getActionId(): Int = R.id.action_to_verification

        override fun getArguments(): Bundle = Bundle().apply {
            putString("phone", phone)
            putLong("timeoutMillis", timeoutMillis)
        }
    }

}
