package resources;

/**
 * A resource that can be closed.
 */
public interface Resource {

    void close();
}
