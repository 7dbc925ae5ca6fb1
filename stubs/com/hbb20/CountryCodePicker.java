/*
 * Stand-in for the country-code picker library (com.hbb20:ccp), which is not served here: a small
 * working picker with the members the app calls. It shows the selected country's calling code
 * ("+880") and opens a list of countries to choose from.
 */
package com.hbb20;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class CountryCodePicker extends TextView {

    /** Countries offered: name and calling code; the first is selected at start. */
    private static final String[][] COUNTRIES = {
            {"Bangladesh", "880"},
            {"India", "91"},
            {"Nepal", "977"},
            {"Pakistan", "92"},
            {"Sri Lanka", "94"},
            {"United Arab Emirates", "971"},
            {"United Kingdom", "44"},
            {"United States", "1"},
    };

    private int selected;
    private Integer dialogTextColor;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    /**
     * attrs go only to TextView, so the library's own picker attributes, such as a default
     * country, have no effect, and the first country is always selected at start.
     */
    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setClickable(true);
        setGravity(Gravity.CENTER_VERTICAL);
        showSelected();
    }

    /** The selected country's calling code without "+", e.g. "880". */
    public String getSelectedCountryCode() {
        return COUNTRIES[selected][1];
    }

    /** Text colour of the country list. */
    public void setDialogTextColor(int color) {
        dialogTextColor = color;
    }

    /** Opens the list of countries; a pick becomes the selected country. */
    public void launchCountrySelectionDialog() {
        String[] items = new String[COUNTRIES.length];
        for (int i = 0; i < COUNTRIES.length; i++) {
            items[i] = COUNTRIES[i][0] + " (+" + COUNTRIES[i][1] + ")";
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                if (dialogTextColor != null) {
                    view.setTextColor(dialogTextColor);
                }
                return view;
            }
        };
        // This shows a plain list with no flags or search box, unlike the library's dialog.
        new AlertDialog.Builder(getContext())
                .setAdapter(adapter, (dialog, which) -> {
                    selected = which;
                    showSelected();
                    dialog.dismiss();
                })
                .show();
    }

    private void showSelected() {
        setText("+" + COUNTRIES[selected][1]);
    }
}
