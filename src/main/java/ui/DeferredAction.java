package ui;

/**
 * An action kept to run later.
 */
public class DeferredAction {
    public Runnable pending;
}
