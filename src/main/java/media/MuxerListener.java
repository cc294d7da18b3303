package media;

/**
 * Receives muxer failures.
 */
public interface MuxerListener {

    void onError(PipelineException error);
}
