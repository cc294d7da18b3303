package processing;

import android.view.Surface;
import java.util.function.Function;
import util.TransformSpec;

/**
 * Turns the surface an output edge's consumer provides into the output its processor draws into.
 * The processor here draws the input as it is, so the format and transforms are not kept.
 */
public final class LinkFunction implements Function<Object, f8.ListenableFuture> {
    public final SurfaceEdgeNode edge;

    public LinkFunction(SurfaceEdgeNode edge, SettableSurface surface, int format, TransformSpec spec,
            TransformSpec secondarySpec) {
        this.edge = edge;
    }

    /** Closing the edge asks the processor to stop drawing into the output, once it has it. */
    @Override
    public f8.ListenableFuture apply(Object value) {
        ProcessorOutput output = new ProcessorOutput((Surface) value);
        edge.closeListeners.add(() -> {
            if (output.executor != null) {
                output.requestClose();
            }
        });
        i1.FutureCompleter result = new i1.FutureCompleter();
        result.b(output);
        return result.future;
    }
}
