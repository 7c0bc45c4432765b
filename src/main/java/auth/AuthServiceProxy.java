/*
 * Wraps a binder handle, passing the superclass a fixed auth service interface descriptor.
 */
package auth;

import android.os.IBinder;

public final class AuthServiceProxy extends ServiceProxy {

    AuthServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.auth.api.internal.IAuthService");
    }

}
