package controller;

/**
 * Restarts its device when it is due.
 */
public class RetryCheck {
    public Device device;
}
