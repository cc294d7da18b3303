package camera;

/**
 * Takes captured images until released.
 */
public interface ImageSink {

    void release();
}
