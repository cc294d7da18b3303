package service;

/**
 * A handle on a bound service.
 */
public interface ServiceHandle {

    void release();
}
