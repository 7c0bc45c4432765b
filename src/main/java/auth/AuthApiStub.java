package auth;

import api.ApiMarker;

public final class AuthApiStub implements ApiMarker {
}
