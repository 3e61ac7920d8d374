// Stand-in for Chaquopy's com.chaquo.python.PyException (Chaquopy is not served): a Python
// exception raised by the module that the stand-in Python ran in Debian's python3.
package com.chaquo.python;

public class PyException extends RuntimeException {
    public PyException(String message) {
        super(message);
    }
}
