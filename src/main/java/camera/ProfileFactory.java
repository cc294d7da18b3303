/*
 * Static entry point that builds a ProfileSet, whose constructor is package-private, passing the
 * four values through unchanged.
 */
package camera;

import java.util.List;

/**
 * Builds profile sets.
 */
public final class ProfileFactory {

    private ProfileFactory() {
    }

    public static ProfileSet create(int durationSeconds, int fileFormat, List<?> audioProfiles, List<?> videoProfiles) {
        return new ProfileSet(durationSeconds, fileFormat, audioProfiles, videoProfiles);
    }
}
