package keys;

/**
 * The extras key under which a view model's store key is passed.
 */
public final class ViewModelKey {
    public static final ViewModelKey INSTANCE = new ViewModelKey();

    private ViewModelKey() {
    }
}
