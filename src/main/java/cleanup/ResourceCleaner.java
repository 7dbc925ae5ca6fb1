/*
 * Stateless helper. clean() resets three static holders in turn: requests first, then the loaded
 * menu, then the widget presenter's state.
 */
package cleanup;

import loader.WidgetLoader;
import presenters.WidgetPresenter;
import repository.PageRepository;

/**
 * Releases what the home screen keeps for the whole process once the screen is gone: requests
 * still running are cancelled, so their answers reach no destroyed page, and the menu and its
 * selection are forgotten.
 */
public final class ResourceCleaner {

    private ResourceCleaner() {
    }

    public static void clean() {
        PageRepository.cancelAll();
        WidgetLoader.clear();
        WidgetPresenter.reset();
    }
}
