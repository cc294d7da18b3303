// Stand-in for a lifecycle library class (the process lifecycle owner), written from this project's calls only.
package androidx.lifecycle;

/**
 * Counts started (s) and resumed (t) activities; u and v tell whether pause and stop were sent.
 */
public class ProcessLifecycleOwner {
    public int s;
    public int t;
    public boolean u;
    public boolean v;
    public final LifecycleRegistry x = new LifecycleRegistry();
}
