package startup

import android.content.Context
import com.orhanobut.hawk.Hawk
import k6.SharedPrefs

/** Opens the app's key-value stores before anything reads them. */
class ComponentInitializer private constructor(private val context: Context) {

    fun initialize() {
        Hawk.init(context).build()
        SharedPrefs.init(context)
    }

    companion object {
        fun getInstance(context: Context) = ComponentInitializer(context.applicationContext)
    }
}
