package app.signin;

import androidx.annotation.Nullable;

public final class InternalSignInOptions implements z0.a_2.d_2 {
    @Override
    public final boolean equals(@Nullable Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
