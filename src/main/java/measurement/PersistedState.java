package measurement;

import android.os.Bundle;
import android.util.SparseArray;

/**
 * Analytics state kept for the life of the process.
 */
public final class PersistedState {
    public final Slot triggerUris = new Slot();

    /** The stored trigger URI timestamps by source; empty when none are stored. */
    public SparseArray<Long> getTriggerUriTimestamps() {
        SparseArray<Long> timestamps = new SparseArray<>();
        Bundle bundle = triggerUris.value;
        int[] sources = bundle == null ? null : bundle.getIntArray("uriSources");
        long[] times = bundle == null ? null : bundle.getLongArray("uriTimestamps");
        if (sources != null && times != null && sources.length == times.length) {
            for (int i = 0; i < sources.length; i++) {
                timestamps.put(sources[i], times[i]);
            }
        }
        return timestamps;
    }

    /** Holds one stored bundle. */
    public static final class Slot {
        public Bundle value;

        public void store(Bundle bundle) {
            this.value = bundle;
        }
    }
}
