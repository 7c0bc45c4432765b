package app.signin;

public interface SignInClient extends z0.a_2.f_2 {
    void setCallback(b2.f_2 callback);

    void signOut();
}
