package callbacks;

/**
 * A callback that receives a value supplier.
 * @param <T> The value type that the callback will be called with.
 */
public interface ResultCallback<T> {
    void onResult(ValueSupplier<T> value);
}
