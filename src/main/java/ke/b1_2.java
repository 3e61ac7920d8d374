package ke;

import kotlinx.coroutines.Job;

/** The short name for kotlinx.coroutines' Job, whose parent is again one. */
public interface b1_2 extends Job {
    @Override
    b1_2 getParent();
}
