package registry;

import androidx.annotation.NonNull;

import encoding.TypeAdapter;

public interface Registrar<T extends Registrar<T>> {
    @NonNull
    <U> T registerAdapter(
            @NonNull Class<U> cls,
            @NonNull TypeAdapter<? super U> adapter
    );
}
