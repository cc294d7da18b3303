package ts;

/**
 * Hands out track ids: advance() moves to the next one.
 */
public class TrackIds {
    public int trackId = -1;

    public void advance() {
        trackId++;
    }

    public void validate() {
        if (trackId < 0) {
            throw new IllegalStateException("advance() must be called before the track id is used");
        }
    }
}
