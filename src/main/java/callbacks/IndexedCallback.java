package callbacks;

import android.view.Surface;
import dual.DualInputProcessor;
import function.ValueConsumer;
import java.util.Map;
import processing.GlRenderer;
import processing.GlSurfaceProcessor;
import processing.ProcessorOutput;

/**
 * Handles an output's close request: kind 2 for a GlSurfaceProcessor owner, kind 3 for a
 * DualInputProcessor owner.
 */
public class IndexedCallback implements ValueConsumer {
    public final Object owner;
    public final int kind;
    public final Object output;

    public IndexedCallback(Object owner, int kind, Object output) {
        this.owner = owner;
        this.kind = kind;
        this.output = output;
    }

    /** Closes the output, then drops its surface from the owner and its renderer. */
    @Override
    public void accept(Object event) {
        ProcessorOutput out = (ProcessorOutput) output;
        out.close();
        Map surfaces;
        GlRenderer renderer;
        if (kind == 2) {
            GlSurfaceProcessor processor = (GlSurfaceProcessor) owner;
            surfaces = processor.outputSurfaces;
            renderer = processor.renderer;
        } else {
            DualInputProcessor processor = (DualInputProcessor) owner;
            surfaces = processor.outputSurfaces;
            renderer = processor.renderer;
        }
        Surface surface = (Surface) surfaces.remove(out);
        if (surface != null) {
            renderer.unregisterOutputSurface(surface);
        }
    }
}
