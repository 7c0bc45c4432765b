/*
 * Holds a binder and descriptor fixed at construction, and exposes the binder as an IInterface.
 */
package auth;

import android.os.IBinder;
import android.os.IInterface;

public class ServiceProxy implements IInterface {

    private final IBinder binder;
    private final String descriptor;

    protected ServiceProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    /**
     * Final, so subclasses cannot change which binder is returned.
     */
    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
