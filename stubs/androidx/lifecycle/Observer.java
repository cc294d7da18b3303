// Stand-in for the lifecycle library's observer, written from this project's calls only.
package androidx.lifecycle;

/**
 * Receives each new value of live data.
 */
public interface Observer{
  void onChanged(Object value);
}
