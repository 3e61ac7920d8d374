package lambdas;

import kotlin.jvm.internal.Lambda;

/** Kotlin's Lambda base class (a function object of a fixed arity) under the name the code uses. */
public abstract class FunctionBase extends Lambda {
    public FunctionBase(int arity) {
        super(arity);
    }
}
