package registry;

import androidx.annotation.NonNull;

public interface Listener {
    void onRegistered(@NonNull Registrar<?> registrar);
}
