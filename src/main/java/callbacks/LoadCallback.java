package callbacks;

/**
 * Hears how a load ended.
 */
public interface LoadCallback {

    void onLoaded(com.google.firebase.messaging.MetadataRepo repo);

    void onFailed(Throwable error);
}
