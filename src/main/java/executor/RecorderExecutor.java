package executor;

import executors.SerialExecutor;
import java.util.concurrent.Executor;

/**
 * Runs the recorder's tasks one at a time, in the order given, on the delegate.
 */
public final class RecorderExecutor extends SerialExecutor {

    public RecorderExecutor(Executor delegate) {
        super(delegate);
    }
}
