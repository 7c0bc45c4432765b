package app.signin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import b1.o_2;

public final class SignInOptions
        implements z0.a_2.d_2 {
    @NonNull public static final SignInOptions DEFAULT_OPTIONS = new SignInOptions(false, false, null, false, null, null, false, null, null, null);

    private final boolean forceRefresh;

    private final boolean offlineAccess;

    @Nullable
    private final String serverClientId;

    private final boolean idTokenRequested;

    private final boolean hidePopups;

    @Nullable
    private final String accountName;

    @Nullable
    private final String hostedDomain;

    @Nullable
    private final Long startTimeMillis;

    @Nullable
    private final Long endTimeMillis;

    // The arguments are ignored; every field always holds its default value.
    SignInOptions(boolean forceRefresh, boolean offlineAccess, String serverClientId, boolean idTokenRequested, String accountName, String hostedDomain, boolean hidePopups, Long startTimeMillis, Long endTimeMillis, ConstructorMarker marker) {
        this.forceRefresh = false;
        this.offlineAccess = false;
        this.serverClientId = null;
        this.idTokenRequested = false;
        this.hidePopups = false;
        this.accountName = null;
        this.hostedDomain = null;
        this.startTimeMillis = null;
        this.endTimeMillis = null;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (other == this)
            return true;
        if (!(other instanceof SignInOptions))
            return false;
        boolean otherForceRefresh = ((SignInOptions) other).forceRefresh;
        return !(!o_2.b(null, null) ||
                !o_2.b(null, null) ||
                !o_2.b(null, null) ||
                !o_2.b(null, null) ||
                !o_2.b(null, null));
    }

    @Override
    public final int hashCode() {
        return o_2.c(new Object[]{
                Boolean.valueOf(false),
                Boolean.valueOf(false),
                null,
                Boolean.valueOf(false),
                Boolean.valueOf(false),
                null,
                null,
                null,
                null
        });
    }
}
