package camera;

/**
 * A camera that a surface request or a transform belongs to.
 */
public interface CameraHandle {
}
