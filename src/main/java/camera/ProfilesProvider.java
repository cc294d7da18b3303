package camera;

/**
 * Looks up the encoder profiles of a video quality.
 */
public interface ProfilesProvider {

    boolean hasProfile(int quality);

    /** The profiles of the quality, or null when there are none. */
    ProfileSet getProfile(int quality);
}
