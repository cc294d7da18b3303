package s;

/**
 * A task run before a latch is released.
 */
public interface LatchTask extends Runnable{
}
