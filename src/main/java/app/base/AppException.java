package app.base;

import androidx.annotation.NonNull;

import g2.k_2;

public class AppException extends k_2{
    public AppException(@NonNull String message) {
        super(message);
    }
}
