package controller;

/**
 * A device with its state number.
 */
public abstract class Device {
    public int state;

    public abstract void restart();

    public abstract void shutDown(boolean force);
}
