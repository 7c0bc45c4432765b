/*
 * Contract for attaching work to an activity and later detaching it; either step may throw any
 * Throwable.
 */
package app.activity.subscription;

import android.app.Activity;

import androidx.annotation.NonNull;

public interface ActivityLifecycleSubscriber {

    void subscribe(
            @NonNull Activity activity
    ) throws Throwable;

    void unsubscribe(
            @NonNull Activity activity
    ) throws Throwable;
}
