package subs;

import cues.Caption;

/**
 * A caption shown from startTime (inclusive) to endTime (exclusive).
 */
public class TimedCue {
    public Caption cue;
    public long startTime;
    public long endTime;
}
