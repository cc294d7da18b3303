package scheduling;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Takes events on its executor and keeps them, in order, until they are sent.
 */
public class DefaultEventScheduler implements EventScheduler {
    public final Executor executor;
    public final List<Object> scheduled = new ArrayList<>();

    public DefaultEventScheduler(Executor executor) {
        this.executor = executor;
    }
}
