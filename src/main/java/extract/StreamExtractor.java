package extract;

import java.io.IOException;
import source.SourceOutput;

/**
 * Reads one container format.
 */
public interface StreamExtractor {

    /** Whether the input starts with this extractor's format. */
    boolean sniff(ExtractInput input) throws IOException;

    /** The extractor doing the work, named in error messages. */
    Object getUnderlying();

    void initialize(SourceOutput output);
}
