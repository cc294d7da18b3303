package app.holder;

import audio.AudioProcessor;

/**
 * The chain's stage that skips silence.
 */
public class SilenceSkippingProcessor implements AudioProcessor {
}
