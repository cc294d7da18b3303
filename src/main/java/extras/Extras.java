package extras;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keyed values handed to a factory.
 */
public class Extras {
    public final Map<Object, Object> map = new LinkedHashMap<>();
}
