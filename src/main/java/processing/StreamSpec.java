package processing;

import android.util.Size;

/**
 * The size of a stream.
 */
public final class StreamSpec {
    public final Size resolution;

    public StreamSpec(Size resolution) {
        this.resolution = resolution;
    }

    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.resolution = resolution;
        return builder;
    }

    /** Changes a copy of a spec. */
    public static final class Builder {
        public Size resolution;

        public StreamSpec build() {
            return new StreamSpec(resolution);
        }
    }
}
