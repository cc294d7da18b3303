package extras;

/**
 * Extras that start as a copy of others.
 */
public class MutableExtras extends Extras {

    public MutableExtras(Extras initial) {
        map.putAll(initial.map);
    }
}
