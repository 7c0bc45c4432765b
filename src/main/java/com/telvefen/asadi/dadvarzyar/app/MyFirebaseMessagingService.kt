/*
 * Receives Firebase Cloud Messaging events and turns each data message into a single system
 * notification that opens MainActivity. A soft-update category also stores the advertised version
 * in AppPreferences. New registration tokens are saved locally and, for a logged-in user, sent to
 * the server through AuthRepository. The service is its own main-thread coroutine scope tied to a
 * SupervisorJob that onDestroy cancels, while the token upload runs in GlobalScope.
 */
package com.telvefen.asadi.dadvarzyar.app

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import app.di2.UpdateType
import app.util.getFcmToken
import app.util.getUserName
import app.util.isLoggedIn
import app.util.saveFcmToken
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.telvefen.asadi.dadvarzyar.R
import app.settings.AppPreferences
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import data.AuthRepository

class MyFirebaseMessagingService : FirebaseMessagingService(), CoroutineScope {
    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    private val authRepository: AuthRepository by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get() }

    private val preferences = AppPreferences()

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The non-null assertion throws if the sender is null; messages without a data payload are
        // only logged and show nothing.
        val from = remoteMessage.from!!
        Log.d(TAG, "From: $from")

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {

            Log.d(TAG, "Message data payload: " + remoteMessage.data)

            handleDataPayload(remoteMessage)
        }
    }

    private fun handleDataPayload(remoteMessage: RemoteMessage) {
        // A missing category gives null, and a name matching no UpdateType makes valueOf throw,
        // which is caught here as null; both cases fall to the else branch.
        val category = try {
            remoteMessage.data["category"]?.let {
                UpdateType.valueOf(it)
            }
        } catch (ex: Exception) {
            null
        }
        val message = remoteMessage.data["body"]
        val title = remoteMessage.data["title"]
        when (category) {
            UpdateType.SOFT_UPDATE -> {
                val extra = remoteMessage.data["extra"]
                if (extra != null) {
                    // The extra value must be a decimal integer string, otherwise toInt throws
                    // here before the notification is shown.
                    preferences.newVersion = extra.toInt()
                }
                showNotification(message, title)
            }
            else -> {
                showNotification(message, title)
            }
        }
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private fun showNotification(messageBody: String?, messageTitle: String?) {
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TOP clears activities above an existing MainActivity in the task instead of
        // stacking another one on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_ONE_SHOT lets the tap intent fire only once, and FLAG_IMMUTABLE stops receivers
        // from changing it.
        val pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

        val channelId = "main"
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher_foreground)
                .setContentTitle(messageTitle)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

        val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId,
                    "public messages",
                    NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }
        // Priority takes effect only below Oreo; from Oreo on, the channel's default importance
        // governs.
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
        val bigText = NotificationCompat.BigTextStyle()
                .bigText(messageBody)
        notificationBuilder.setStyle(bigText)
        // The fixed id 0 makes each new notification replace the previous one rather than stack.
        notificationManager.notify(0, notificationBuilder.build())
    }

    /**
     * Called when the FCM registration token is updated.
     */
    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token")
        sendRegistrationToServer(token)
    }

    /**
     * Stores the token and, if the user is logged in, registers it with the server.
     *
     * @param token The new token.
     */
    private fun sendRegistrationToServer(token: String) {
        // The token is stored first, whether or not a user is logged in; the server call then
        // reads the stored value through getFcmToken.
        saveFcmToken(token)
        if (isLoggedIn()) {
            // Launched in GlobalScope rather than this service's scope, so job.cancel in onDestroy
            // does not cancel the registration.
            GlobalScope.launch {
                authRepository.registerToken(getUserName(), getFcmToken())
            }
        }
    }

    companion object {

        private const val TAG = "MyFirebaseMsgService"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels only coroutines started in this service's own scope.
        job.cancel()
    }
}
