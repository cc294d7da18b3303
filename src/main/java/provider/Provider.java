package provider;

/**
 * Supplies a value on demand.
 */
public interface Provider {

    Object get();
}
