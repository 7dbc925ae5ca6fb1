/*
 * Value object with one widget name, filled by Gson and compared by that name.
 */
package saas.ott.smarttv.ui.home.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * The "analytics" block of a widget: the name the tracking events report for it.
 */
public class AnalyticsWidget {

    @SerializedName("widgetName")
    private String widgetName;

    public String getWidgetName() {
        return widgetName;
    }

    @Override
    public boolean equals(Object other) {
        // Equal to itself or to any AnalyticsWidget with the same name; two null names also count
        // as equal.
        return this == other || (other instanceof AnalyticsWidget && Objects.equals(widgetName, ((AnalyticsWidget) other).widgetName));
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null name, which matches equals.
        return Objects.hashCode(widgetName);
    }

    @Override
    public String toString() {
        return "AnalyticsWidget(widgetName=" + widgetName + ")";
    }
}
