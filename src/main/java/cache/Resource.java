package cache;

/**
 * Wraps a value of a particular type.
 *
 * @param <Z> The type of the wrapped value.
 */
public interface Resource<Z> {

  /** Returns the {@link Class} of the wrapped value. */
  Class<Z> getResourceClass();

  /** Returns the wrapped value. */
  Z get();

  /** Returns the size of this resource. */
  int getSize();

  /** Recycles this resource. */
  void recycle();
}
