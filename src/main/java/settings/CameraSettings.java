package settings;

/**
 * The camera settings.
 */
public class CameraSettings {
}
