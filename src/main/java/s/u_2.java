package s;

/**
 * A task run before a latch is released.
 */
public interface u_2 extends Runnable{
}
