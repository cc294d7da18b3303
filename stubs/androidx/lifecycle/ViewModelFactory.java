// Stand-in for a lifecycle library class (a view model factory), written from this project's calls only.
package androidx.lifecycle;

import base.Helpers;
import extras.Extras;
import reflect.ClassRef;

/**
 * Creates view models. Each form falls back to the older one; a factory overrides the form it has.
 */
public interface ViewModelFactory {

    default ViewModel a(Class<?> modelClass) {
        throw new UnsupportedOperationException("Factory cannot create " + modelClass.getName());
    }

    default ViewModel b(ClassRef modelClass, Extras extras) {
        return c(Helpers.javaClassOf(modelClass), extras);
    }

    default ViewModel c(Class<?> modelClass, Extras extras) {
        return a(modelClass);
    }
}
