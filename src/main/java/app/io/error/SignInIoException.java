/*
 * Checked IOException subtype marking sign-in failures, carrying only a message.
 */
package app.io.error;

import java.io.IOException;

public class SignInIoException extends IOException {
    public SignInIoException(String message) {
        super(message);
    }
}
