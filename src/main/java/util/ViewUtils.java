/*
 * Re-renders a TextView's current text as HTML, in place.
 */
package util;

import android.text.Html;
import android.widget.TextView;

/**
 * Small view helpers.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Shows a text that carries HTML markup (e.g. "<b>Email:</b> ...") with its styles applied;
     * plain text is left as it is.
     */
    public static void applyTextStyle(TextView textView) {
        CharSequence text = textView.getText();
        if (text == null) {
            return;
        }
        String raw = text.toString();
        // Only text that contains both "<" and ">" is parsed; other text, such as "a < b", is left
        // untouched.
        if (raw.contains("<") && raw.contains(">")) {
            textView.setText(Html.fromHtml(raw, Html.FROM_HTML_MODE_LEGACY));
        }
    }
}
