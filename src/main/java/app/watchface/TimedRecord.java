package app.watchface;

/**
 * Holds an id, name and timestamp; index is not set here and starts at 0.
 */
public final class TimedRecord {
   public final int id;
   public final String name;
   public final long timestamp;
   public int index;

   public TimedRecord(int id, long timestamp, String name) {
      this.id = id;
      this.name = name;
      this.timestamp = timestamp;
   }
}
