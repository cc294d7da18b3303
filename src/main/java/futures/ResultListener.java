package futures;

/**
 * Receives the outcome of a future.
 */
public interface ResultListener {

    void onSuccess(Object result);

    void onFailure(Throwable throwable);
}
