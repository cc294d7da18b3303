package extract;

import android.net.Uri;
import java.util.Map;

/**
 * Makes the extractors to try on a stream.
 */
public interface ExtractorSource {

    StreamExtractor[] createExtractors(Uri uri, Map<?, ?> headers);
}
