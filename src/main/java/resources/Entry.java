package resources;

/**
 * A held resource.
 */
public interface Entry {

    void release();
}
