package camera;

/**
 * The audio part of an encoder profile.
 */
public class AudioSpec {
    public int channelCount;
    public int sampleRate;
}
