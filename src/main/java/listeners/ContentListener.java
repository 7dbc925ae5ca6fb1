package listeners;

/**
 * The home screen's side menu, as the pages it opens see it.
 */
public interface ContentListener {

    /**
     * The page shown moved from one menu position to another: both entries are redrawn, so only
     * the current one shows the selected colour.
     */
    void updateMenuColor(int prevIndex, int currentIndex);

    /**
     * Moves the menu selection back to the default page (home).
     */
    void selectDefaultRow();
}
