/*
 * Holds a row's fixed label and a changeable selected flag. The one-argument constructor starts a
 * row unselected, and PlayerCcAndQualityAdapter rewrites the flags so that one row is selected at
 * a time.
 */
package adapter;

/**
 * One row of the player's subtitle or quality menu: its label and whether it is the current
 * choice.
 */
public class CcAndQualityItem {

    private final String label;
    private boolean selected;

    public CcAndQualityItem(String label) {
        this(label, false);
    }

    public CcAndQualityItem(String label, boolean selected) {
        this.label = label;
        this.selected = selected;
    }

    public String getLabel() {
        return label;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
