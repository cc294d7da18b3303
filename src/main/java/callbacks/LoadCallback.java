package callbacks;

/**
 * Hears how a load ended.
 */
public interface LoadCallback {

    void onLoaded(com.google.firebase.messaging.b0_2 repo);

    void onFailed(Throwable error);
}
