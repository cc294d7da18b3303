package work;

/**
 * A piece of work.
 */
public interface WorkItem {

    void perform();
}
