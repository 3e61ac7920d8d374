package la;

import java.util.List;

/** What runs when a listen on the server completes (ListenComplete under its short name): a(error) returns the events to raise. */
public interface i_2 {
    List<?> a(ga.b_2 error);
}
