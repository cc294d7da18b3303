package mediautil;

import android.os.ConditionVariable;

/**
 * Opened once what others wait for is ready.
 */
public class ReadySignal extends ConditionVariable {
}
