/*
 * A flag is on only when its value equals Boolean.TRUE.
 */
package measurement;

/**
 * Reads feature flags.
 */
public final class FeatureConfig {

    public boolean isEnabled(String appId, ConfigFlags flag) {
        return Boolean.TRUE.equals(flag.get(appId));
    }
}
