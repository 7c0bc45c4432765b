package auth;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.text.TextUtils;

import authapi.AuthApis;
import authapi.AuthOptions;
import client.ClientConfig;
import client.ServiceClient;
import connection.ConnectionCallback;
import connection.ConnectionFailureListener;

public final class AuthServiceClient extends ServiceClient {

    private final Bundle extras;

    public AuthServiceClient(
            Context context, Looper looper, ClientConfig config,
            AuthOptions options, ConnectionCallback callback, ConnectionFailureListener failureListener) {

        super(context, looper, 16, config, callback, failureListener);

        extras = options == null ? new Bundle() : options.toBundle();
    }

    @Override
    protected final Bundle getServiceRequestExtras() {
        return extras;
    }

    @Override
    protected final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.internal.IAuthService";
    }

    @Override
    protected final String getStartServiceAction() {
        return "com.google.android.gms.auth.service.START";
    }

    @Override
    public final boolean usesClientTelemetry() {
        return true;
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final boolean requiresSignIn() {

        ClientConfig config = getClientConfig();

        return (
                !TextUtils.isEmpty(config.getAccountName()) &&
                !config.getApplicableScopes(AuthApis.API).isEmpty()
        );
    }

    @Override
    protected final IInterface createServiceInterface(IBinder iBinder) {

        if (iBinder == null) return null;

        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.internal.IAuthService");

        return (
                queryLocalInterface instanceof AuthServiceProxy ?
                        (AuthServiceProxy) queryLocalInterface :
                new AuthServiceProxy(iBinder)
        );
    }

}
