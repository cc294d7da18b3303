package app.holder;

/**
 * Owns a map of releasable entries.
 */
public class ResourceOwner {
    public resources.EntryMap entries;
}
