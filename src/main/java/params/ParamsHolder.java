package params;

import android.os.Bundle;

/**
 * Carries a target object; when it is a Bundle, its string values are the parameters.
 */
public class ParamsHolder {
    public final Object target;

    public ParamsHolder(Object target) {
        this.target = target;
    }

    public String getString(String key) {
        return ((Bundle) target).getString(key);
    }

    /** "1" and "true" (any case) are true. */
    public boolean getBoolean(String key) {
        String value = getString(key);
        return "1".equals(value) || Boolean.parseBoolean(value);
    }
}
