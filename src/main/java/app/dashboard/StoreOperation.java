package app.dashboard;

import sd.d_2;

/** A suspending operation of the data store; a resumed continuation re-enters execute with itself. */
public interface StoreOperation {
    Object execute(Object input, d_2 continuation);
}
