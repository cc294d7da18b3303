package extract;

/**
 * Hands out the sink of each track by id and type.
 */
public interface TrackSink {

    SampleSink track(int id, int type);
}
