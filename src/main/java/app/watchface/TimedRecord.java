package app.watchface;

/**
 * Holds an id, name and timestamp; index is not set here and starts at 0. As a notification kept
 * for resending, name is the title, message the text and index the number of resends.
 */
public final class TimedRecord {
   public final int id;
   public final String name;
   public final long timestamp;
   public int index;
   public String message = "";

   public TimedRecord(int id, long timestamp, String name) {
      this.id = id;
      this.name = name;
      this.timestamp = timestamp;
   }
}
