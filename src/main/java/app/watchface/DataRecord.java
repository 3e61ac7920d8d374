package app.watchface;

/** One row of five measured values, picked out by FieldSelector. */
public final class DataRecord {
    public final Integer first;
    public final Integer second;
    public final Integer third;
    public final Integer fourth;
    public final Integer fifth;

    public DataRecord(Integer first, Integer second, Integer third, Integer fourth, Integer fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
