package app.crash.handler;

import android.os.Build;

import coroutines.AbstractContextElement;
import coroutines.ExecutionContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import errors.ContextExceptionHandler;

public final class PreHandlerUncaughtHandler extends AbstractContextElement implements ContextExceptionHandler {

    // Holds this until the lookup ran, then the found method or null
    private volatile Object _preHandler = this;

    public PreHandlerUncaughtHandler() {
        super(ContextExceptionHandler.KEY);
    }

    private Method findPreHandler() {
        Object preHandler = _preHandler;
        if (preHandler != this) {
            return (Method) preHandler;
        }

        Method method = null;
        try {
            Method originMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
            boolean isValid = Modifier.isPublic(originMethod.getModifiers()) && Modifier.isStatic(originMethod.getModifiers());
            if (isValid) {
                method = originMethod;
            }
        } catch (Throwable ignored) {
        }
        _preHandler = method;
        return method;
    }

    @Override
    public void handleException(ExecutionContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        int sdkInt = Build.VERSION.SDK_INT;
        boolean isAndroidO = Build.VERSION_CODES.O <= sdkInt && sdkInt < Build.VERSION_CODES.P;
        if (isAndroidO) {
            Method method = findPreHandler();
            Object result = null;
            if (method != null) {
                result = method.invoke(null);
            }

            if (result instanceof Thread.UncaughtExceptionHandler) {
                ((Thread.UncaughtExceptionHandler) result).uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
