/*
 * Carries a Google sign-in outcome as a Play services Result: a status plus an account that can be
 * absent.
 */
package app.auth.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class SignInResult implements Result {

    /**
     * May be null, so callers must check it before reading account details.
     */
    @Nullable
    private GoogleSignInAccount account;

    private Status status;

    @Nullable
    public GoogleSignInAccount getAccount() {
        return account;
    }

    @NonNull
    @Override
    public Status getStatus() {
        return status;
    }
}
