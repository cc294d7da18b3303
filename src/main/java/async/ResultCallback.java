package async;

/**
 * Receives the outcome of an asynchronous call.
 */
public interface ResultCallback {

    void onSuccess(Object result);

    void onFailure(Throwable throwable);
}
