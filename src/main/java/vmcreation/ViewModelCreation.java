package vmcreation;

import androidx.lifecycle.b1_2;
import androidx.lifecycle.z0_2;

import reflection.TypeReference;
import viewmodel.ViewModelExtras;

/** Creates a view model of a class given as a TypeReference through the factory. */
public final class ViewModelCreation {

    private ViewModelCreation() {
    }

    public static z0_2 create(b1_2 factory, TypeReference modelType, ViewModelExtras extras) {
        return factory.m(modelType.jClass, extras);
    }
}
