package androidx.lifecycle;

import viewmodel.ViewModelExtras;
import reflection.TypeReference;

/**
 * androidx's ViewModelProvider.Factory under its short name: e = create(Class),
 * m = create(Class, extras), r = create(KClass, extras).
 */
public interface b1_2 {

    z0_2 e(Class modelClass);

    z0_2 m(Class modelClass, ViewModelExtras extras);

    z0_2 r(TypeReference modelType, ViewModelExtras extras);
}
