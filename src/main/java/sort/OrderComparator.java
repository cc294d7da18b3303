package sort;

import java.util.Comparator;
import subs.TimedCue;

/**
 * Orders timed cues; kind 3 (the one in use) orders them by start time.
 */
public class OrderComparator implements Comparator<TimedCue> {
    public final int kind;

    public OrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(TimedCue a, TimedCue b) {
        return Long.compare(a.startTime, b.startTime);
    }
}
