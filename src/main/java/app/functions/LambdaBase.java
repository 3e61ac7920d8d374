package app.functions;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Base of the project's function references (a Kotlin FunctionReference bound to a receiver),
 * which adapters keep as their row listener. b is the bound receiver.
 */
public abstract class LambdaBase extends FunctionReferenceImpl {
    public final Object b;

    public LambdaBase(int arity, Object receiver, Class owner, String name, String signature) {
        super(arity, receiver, owner, name, signature, 0);
        this.b = receiver;
    }
}
