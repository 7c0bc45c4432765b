package app.signin;

import android.content.Context;
import android.os.Looper;

final class InternalClientBuilder extends z0.a_2.a_3 {
    @Override
    public final z0.a_2.f_2 b(Context context, Looper looper, b1.d_2 clientSettings, Object options, z0.f_2.a_2 connectionCallbacks, z0.f_2.b connectionFailedListener) {
        InternalSignInOptions internalOptions = (InternalSignInOptions) options;
        int i = b2.a_2.M;
        throw null;
    }
}
