/*
 * Abstraction over Firebase installation lookups, returning asynchronous Tasks for the
 * installation id and its auth token.
 */
package app.installations;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.InstallationTokenResult;

public interface FirebaseInstallationsProvider {

    @NonNull
    Task<String> getId();

    @NonNull
    Task<InstallationTokenResult> getToken(
            boolean forceRefresh
    );
}
