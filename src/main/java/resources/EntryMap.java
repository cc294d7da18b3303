package resources;

import java.util.LinkedHashMap;

/**
 * Entries by key, in insertion order.
 */
public class EntryMap extends LinkedHashMap<Object, Entry> {
}
