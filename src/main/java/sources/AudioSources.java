package sources;

import java.util.Collections;
import java.util.List;

/**
 * Audio sources, in the order they are preferred.
 */
public final class AudioSources {
    /** The camcorder source (5). */
    public static final List<Integer> DEFAULT_LIST = Collections.singletonList(5);

    private AudioSources() {
    }
}
