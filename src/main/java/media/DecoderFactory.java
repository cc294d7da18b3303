package media;

import android.os.Looper;

/**
 * Makes the decoder of an item, bound to a looper and reporting to the player.
 */
public interface DecoderFactory {

    Decoder create(MediaEntry entry, Looper looper, SequencePlayer player, Object options);
}
