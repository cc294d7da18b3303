package processing;

import java.util.List;
import output.OutputConfig;

/**
 * The input edge of a processor and the outputs to make from it.
 */
public final class ProcessorInput {
    public final SurfaceEdgeNode edge;
    public final List<OutputConfig> outputConfigs;

    public ProcessorInput(SurfaceEdgeNode edge, List<OutputConfig> outputConfigs) {
        this.edge = edge;
        this.outputConfigs = outputConfigs;
    }
}
