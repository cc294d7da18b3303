// Stand-in for a lifecycle library class (the process lifecycle owner), written from this project's calls only.
package androidx.lifecycle;

/**
 * Counts started (s) and resumed (t) activities; u and v tell whether pause and stop were sent.
 */
public class k0_2 {
    public int s;
    public int t;
    public boolean u;
    public boolean v;
    public final w_2 x = new w_2();
}
