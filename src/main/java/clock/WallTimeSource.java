/*
 * Supplies the current wall-clock time; kind is stored but getTime ignores it.
 */
package clock;

/**
 * Wall-clock time in milliseconds.
 */
public class WallTimeSource {
    public final int kind;

    public WallTimeSource(int kind) {
        this.kind = kind;
    }

    public long getTime() {
        return System.currentTimeMillis();
    }
}
