package media;

/**
 * Something to finish.
 */
public interface Finisher {

    void finish();
}
