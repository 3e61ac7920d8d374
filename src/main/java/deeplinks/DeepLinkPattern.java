/*
 * Parses a deep-link pattern once with Uri.parse and pulls out its {name} placeholders through the
 * shared names helper. Path argument names are collected eagerly in the constructor. Query
 * parameters and fragment arguments are built lazily, on the first read of their Lazy fields.
 */
package deeplinks;

import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * A deep link such as "app://host/item/{id}?sort={order}#{part}": the names of its path
 * arguments, its query parameters and its fragment arguments ({name} placeholders).
 */
public final class DeepLinkPattern {
    /**
     * Non-greedy, so "{a}/{b}" yields a and b rather than one match spanning "a}/{b".
     */
    private static final Pattern ARGUMENT = Pattern.compile("\\{(.+?)\\}");

    public final String uriPattern;
    public final ArrayList<String> pathArguments = new ArrayList<>();
    public final Lazy<Map<String, QueryParam>> queryParams;
    public final Lazy<List<String>> fragmentArguments;

    public DeepLinkPattern(String uriPattern) {
        this.uriPattern = uriPattern;
        Uri uri = Uri.parse(uriPattern);
        // The path is decoded first so placeholders written as %7Bid%7D still match; a pattern
        // without a path gives no arguments.
        String path = uri.getEncodedPath() == null ? "" : Uri.decode(uri.getEncodedPath());
        pathArguments.addAll(names(path));
        this.queryParams = LazyKt.lazy(() -> {
            Map<String, QueryParam> params = new LinkedHashMap<>();
            // getQueryParameterNames throws on opaque URIs, so those leave the map empty.
            if (uri.isHierarchical()) {
                for (String name : uri.getQueryParameterNames()) {
                    String value = uri.getQueryParameter(name);
                    QueryParam param = new QueryParam(value == null ? "" : value);
                    param.argumentNames.addAll(names(value == null ? "" : value));
                    params.put(name, param);
                }
            }
            return params;
        });
        this.fragmentArguments = LazyKt.lazy(() -> names(uri.getFragment() == null ? "" : uri.getFragment()));
    }

    private static List<String> names(String text) {
        ArrayList<String> out = new ArrayList<>();
        Matcher matcher = ARGUMENT.matcher(text);
        while (matcher.find()) {
            out.add(matcher.group(1));
        }
        return out;
    }
}
