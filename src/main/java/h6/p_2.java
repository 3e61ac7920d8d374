package h6;

/** A job of the ads stand-in that records the thread it runs on (zzc) and then runs (zza). */
public class p_2 {
    public Thread thread;

    public static void zzc(p_2 job, Thread thread) {
        job.thread = thread;
    }

    public void zza() {
    }
}
