package options;

/**
 * Options for a sign-in request.
 */
public final class SignInConfig {
    /** No options set. */
    public static final SignInConfig DEFAULT = new SignInConfig();

    private SignInConfig() {
    }
}
