package callbacks;

/**
 * Supplies a value.
 * @param <T> The value type of the supplier.
 */
public interface ValueSupplier<T> {
    T get();
}
