package app.converters;

import retrofit2.Converter;

/** A retrofit converter between a request or response body and the value the code uses. */
public interface BodyConverter extends Converter<Object, Object> {
}
