package oa;

/** Told when a task completes (OnCompleteListener under its short name): h(task). */
public interface d_2 {
    void h(p8.g_2 task);
}
