package camera;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds profile sets.
 */
public final class ProfileFactory {

    private ProfileFactory() {
    }

    /** The lists are copied, so later changes to the arguments do not reach the set. */
    public static ProfileSet create(int durationSeconds, int fileFormat, List<?> audioProfiles, List<?> videoProfiles) {
        return new ProfileSet(durationSeconds, fileFormat, Collections.unmodifiableList(new ArrayList<>(audioProfiles)),
                Collections.unmodifiableList(new ArrayList<>(videoProfiles)));
    }
}
