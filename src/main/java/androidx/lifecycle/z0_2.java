package androidx.lifecycle;

/** androidx's ViewModel under its short name. */
public abstract class z0_2 extends ViewModel {
}
