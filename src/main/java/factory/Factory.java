package factory;

/**
 * Builds a new value on each call.
 */
public interface Factory {

    Object get();
}
