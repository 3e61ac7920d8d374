package be;

import app.functions.LambdaBase;

/**
 * The short name for Kotlin's FunctionReferenceImpl: a function reference of the given arity bound
 * to a receiver (field b), with its owner class, name and JVM signature.
 */
public class f_2 extends LambdaBase {
    public f_2(int arity, Object receiver, Class owner, String name, String signature) {
        super(arity, receiver, owner, name, signature);
    }
}
