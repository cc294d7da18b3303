/*
 * Holds one quality's recording duration, file format and audio and video profile lists in final
 * fields, set by a package-private constructor that ProfileFactory.create calls.
 */
package camera;

import java.util.List;

/**
 * The recording duration, file format and audio and video profiles of one quality.
 */
public final class ProfileSet {
    private final int durationSeconds;
    private final int fileFormat;
    /**
     * The lists are kept as given, not copied, so later changes by their owner show through the
     * accessors.
     */
    private final List<?> audioProfiles;
    private final List<?> videoProfiles;

    ProfileSet(int durationSeconds, int fileFormat, List<?> audioProfiles, List<?> videoProfiles) {
        this.durationSeconds = durationSeconds;
        this.fileFormat = fileFormat;
        this.audioProfiles = audioProfiles;
        this.videoProfiles = videoProfiles;
    }

    public int durationSeconds() {
        return durationSeconds;
    }

    public int fileFormat() {
        return fileFormat;
    }

    public List<?> audioProfiles() {
        return audioProfiles;
    }

    public List<?> videoProfiles() {
        return videoProfiles;
    }
}
