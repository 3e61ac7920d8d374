package androidx.lifecycle;

/**
 * A live value (MutableLiveData) under its short name: e adds an observer for good, h removes
 * one.
 */
public class h0_2 extends MutableLiveData<Object> {
    public h0_2() {
    }

    public h0_2(Object value) {
        super(value);
    }

    public void e(Observer observer) {
        observeForever(observer);
    }

    public void h(Observer observer) {
        removeObserver(observer);
    }
}
