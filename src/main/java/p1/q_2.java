package p1;

/**
 * The crash reporter's session limits (SessionData under its short name): a the custom exception
 * events kept, b the complete sessions kept, c a third limit (the parser fixes b at 4 and c at 3).
 */
public final class q_2 {
    public final int a;
    public final int b;
    public final int c;

    public q_2(int maxCustomExceptionEvents, int maxCompleteSessionsCount, int thirdLimit) {
        this.a = maxCustomExceptionEvents;
        this.b = maxCompleteSessionsCount;
        this.c = thirdLimit;
    }
}
