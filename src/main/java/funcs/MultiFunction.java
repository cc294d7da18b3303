package funcs;

import extract.StreamExtractor;
import java.util.function.Function;

/**
 * A function chosen by kind. Kind 3 names an extractor by the simple class name of what it wraps;
 * kind 7 is a scheduling callback that ignores the outcome it gets.
 */
public class MultiFunction implements Function<Object, Object> {
    public final int kind;

    public MultiFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 3) {
            return ((StreamExtractor) value).getUnderlying().getClass().getSimpleName();
        }
        return null;
    }
}
