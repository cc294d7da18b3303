package processing;

import java.util.LinkedHashMap;
import output.OutputConfig;

/**
 * The output edges of a processor, by their config, in the order they were made.
 */
public class OutputMap extends LinkedHashMap<OutputConfig, SurfaceEdgeNode> {
}
