package view;

/**
 * Hosts a view that can be refreshed.
 */
public interface ViewHost {

    void refresh();
}
