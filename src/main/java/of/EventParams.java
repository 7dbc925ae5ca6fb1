/*
 * Accumulates event parameters in a list, keeping duplicates and nulls. add chains, and toString
 * prints the parameters as "[a, b]".
 */
package of;

import java.util.ArrayList;
import java.util.List;

/**
 * Parameters of one analytics event, in the order they were added.
 */
public class EventParams {

    private final List<Object> params = new ArrayList<>();

    public EventParams add(Object param) {
        params.add(param);
        return this;
    }

    @Override
    public String toString() {
        return params.toString();
    }
}
