package g6;

/** An ads stand-in task: zzc runs it; no ad is ever served, so it has nothing to do. */
public class j_2 {
    public void zzc() {
    }
}
