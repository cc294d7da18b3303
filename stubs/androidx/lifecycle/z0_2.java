// Stand-in for a lifecycle library class (a view model factory), written from this project's calls only.
package androidx.lifecycle;

import base.Helpers;
import extras.Extras;
import reflect.ClassRef;

/**
 * Creates view models. Each form falls back to the older one; a factory overrides the form it has.
 */
public interface z0_2 {

    default x0_2 a(Class<?> modelClass) {
        throw new UnsupportedOperationException("Factory cannot create " + modelClass.getName());
    }

    default x0_2 b(ClassRef modelClass, Extras extras) {
        return c(Helpers.javaClassOf(modelClass), extras);
    }

    default x0_2 c(Class<?> modelClass, Extras extras) {
        return a(modelClass);
    }
}
