package timing;

/** A clock; StateValueSupplier's kind 3 only names its type. */
public interface Clock {
}
