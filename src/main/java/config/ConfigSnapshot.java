package config;

import java.util.HashSet;

/**
 * A copy of a configuration's entries.
 */
public class ConfigSnapshot {
    public final HashSet entries = new HashSet<>();
}
