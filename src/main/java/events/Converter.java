package events;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function1;

/** Turns a database value (maps, lists, numbers, text) into JSON text. */
public final class Converter implements Function1<Object, String> {
    public final int kind;

    public Converter(int kind) {
        this.kind = kind;
    }

    @Override
    public String invoke(Object value) {
        return new Gson().toJson(value);
    }
}
