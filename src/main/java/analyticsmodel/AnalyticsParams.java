/*
 * Collects an event's named string parameters in a LinkedHashMap, so toString lists them in the
 * order they were first put; put returns this so calls can be chained.
 */
package analyticsmodel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Parameters of one analytics event, by name.
 */
public class AnalyticsParams {

    private final Map<String, String> params = new LinkedHashMap<>();

    public AnalyticsParams put(String name, String value) {
        // A null value is skipped and leaves any earlier value under that name in place, so get
        // never returns a value that was put as null.
        if (value != null) {
            params.put(name, value);
        }
        return this;
    }

    public String get(String name) {
        return params.get(name);
    }

    @Override
    public String toString() {
        return params.toString();
    }
}
