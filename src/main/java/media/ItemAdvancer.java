package media;

/**
 * Moves a player on to its next item, adding up the time played.
 */
public class ItemAdvancer {
    public SequencePlayer player;
    public long elapsedUs;
}
