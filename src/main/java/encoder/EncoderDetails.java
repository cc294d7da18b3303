/*
 * Holds a codec name and a MIME type; describe joins them, so "enc" and "video/avc" give "enc
 * (video/avc)".
 */
package encoder;

/**
 * Which codec an encoder uses.
 */
public final class EncoderDetails {
    public final String codecName;
    public final String mimeType;

    public EncoderDetails(String codecName, String mimeType) {
        this.codecName = codecName;
        this.mimeType = mimeType;
    }

    public String describe() {
        return codecName + " (" + mimeType + ")";
    }
}
