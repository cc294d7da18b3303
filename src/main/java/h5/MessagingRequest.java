package h5;

/**
 * A request handed to messaging listeners.
 */
public class MessagingRequest{
}
