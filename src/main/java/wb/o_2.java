/*
 * Holds its elements in a list that iteration and size() read directly; f() returns the array
 * itself, so a p_2 known to be an array can be used as one.
 */
package wb;

import java.util.ArrayList;
import java.util.Iterator;

/** A JSON array (gson's JsonArray under its short name): a holds the elements. */
public class o_2 extends p_2 implements Iterable<p_2> {
    public final ArrayList<p_2> a = new ArrayList<>();

    @Override
    public o_2 f() {
        return this;
    }

    @Override
    public Iterator<p_2> iterator() {
        return a.iterator();
    }

    public int size() {
        return a.size();
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder("[");
        for (int i = 0; i < a.size(); i++) {
            // A comma goes before every element but the first: elements x and y give [x,y], and an
            // empty array gives [].
            if (i > 0) {
                out.append(',');
            }
            out.append(a.get(i));
        }
        return out.append(']').toString();
    }
}
