package app.di2;

import coroutines.Continuation;
import lang.Unit;

public interface Cancellable {

    Object awaitResult(Continuation<? super Unit> continuation);

    void dispose();
}
