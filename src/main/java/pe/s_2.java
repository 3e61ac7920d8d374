package pe;

import ke.b1_2;

/** The short name for a scope coroutine (kotlinx.coroutines' ScopeCoroutine): a job that only passes on its parent's. */
public interface s_2 extends b1_2 {
}
