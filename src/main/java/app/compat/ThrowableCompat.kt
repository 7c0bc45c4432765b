package app.compat

import platform.SuppressionHandler

// Calls Throwable.addSuppressed directly outside Android or on API 19 and above
open class ThrowableCompat : SuppressionHandler() {
    private fun isSdkAtLeast(requiredApi: Int): Boolean {
        val ver = SdkHolder.sdkInt
        return ver == null || ver >= requiredApi
    }

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
            return
        }
        super.addSuppressed(cause, exception)
    }

    // Android SDK level, or null when it cannot be read or is not positive
    private object SdkHolder {
        val sdkInt: Int? = run {
            val sdk = try {
                Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
            } catch (ignore: Throwable) {
                null
            }
            if (sdk != null && sdk > 0) sdk else null
        }
    }
}
