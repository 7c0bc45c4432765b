package handles;

import androidx.annotation.Nullable;

import java.io.Closeable;

public final class ClosableHandle implements Closeable {
    private static final ClosableHandle INSTANCE = new ClosableHandle(false, null);

    private ClosableHandle(boolean passive, @Nullable LostListener onLost) {
    }

    // Always hands out the shared instance; the arguments are not used.
    public static ClosableHandle getInstance(boolean passive, @Nullable NetworkCallback networkCallback) {
        return INSTANCE;
    }

    @Override
    public final void close() {
        // Nothing to release.
    }
}
