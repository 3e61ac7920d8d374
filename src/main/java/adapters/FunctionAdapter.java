package adapters;

import app.functions.LambdaBase;

/**
 * Base of the callbacks that stand for a method reference (receiver::method): arity, bound
 * receiver, declaring class, name and JVM signature of the referenced method.
 */
public abstract class FunctionAdapter extends LambdaBase {

    public FunctionAdapter(int arity, Object receiver, Class owner, String name, String signature) {
        super(arity, receiver, owner, name, signature);
    }
}
