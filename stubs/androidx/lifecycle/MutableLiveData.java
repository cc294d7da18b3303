// Stand-in for the lifecycle library's mutable live data, written from this project's calls only.
package androidx.lifecycle;

/**
 * Live data that any caller may set.
 */
public class MutableLiveData extends LiveData{
}
