package controller;

/**
 * Shuts its device down when it is due.
 */
public class StateCheck {
    public Device device;
}
