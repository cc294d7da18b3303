package camera;

import processing.ProcessorOutput;

/**
 * Asks the processor to stop using an output.
 */
public class OutputEvent {
    public final ProcessorOutput output;

    public OutputEvent(ProcessorOutput output) {
        this.output = output;
    }
}
