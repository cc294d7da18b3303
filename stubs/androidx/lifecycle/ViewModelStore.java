// Stand-in for a lifecycle library class (a view model store), written from this project's calls only.
package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * View models by key.
 */
public class ViewModelStore {
    public final Map<String, ViewModel> a = new LinkedHashMap<>();
}
