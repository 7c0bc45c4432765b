package app.signin;

import com.google.android.gms.common.api.Scope;

public final class SignInApi {
    public static final z0.a_2.g_2<b2.a_2> SIGN_IN_CLIENT_KEY = new z0.a_2.g_2<>();

    public static final z0.a_2.g_2<b2.a_2> INTERNAL_CLIENT_KEY = new z0.a_2.g_2<>();

    public static final z0.a_2.a_3<b2.a_2, SignInOptions> SIGN_IN_CLIENT_BUILDER = new SignInClientBuilder();

    static final z0.a_2.a_3<b2.a_2, InternalSignInOptions> INTERNAL_CLIENT_BUILDER = new InternalClientBuilder();

    public static final Scope PROFILE_SCOPE = new Scope("profile");

    public static final Scope EMAIL_SCOPE = new Scope("email");

    public static final z0.a_2<SignInOptions> SIGN_IN_API = new z0.a_2<>("SignIn.API", SIGN_IN_CLIENT_BUILDER, SIGN_IN_CLIENT_KEY);

    public static final z0.a_2<InternalSignInOptions> SIGN_IN_INTERNAL_API = new z0.a_2<>("SignIn.INTERNAL_API", INTERNAL_CLIENT_BUILDER, INTERNAL_CLIENT_KEY);
}
