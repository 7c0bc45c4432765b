package app.token;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.ObjectsHelper;

public class Token {
    @Nullable
    private String token;

    public Token(@Nullable String token) {
        this.token = token;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (o instanceof Token) {
            Token other = (Token) o;
            return ObjectsHelper.equal(token, other.token);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return ObjectsHelper.hashCodeOf(token);
    }

    @Override
    @NonNull
    public String toString() {
        return ObjectsHelper.toStringHelper(this)
                .add("token", token)
                .toString();

    }
}
