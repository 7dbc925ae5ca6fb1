/*
 * Stand-in for the maker's leanback fork (saas.ott.custom_leanback, also named
 * com.mirevio.custom_leanback), handing on to androidx.leanback 1.0.0:
 * the class-to-presenter selector. androidx.leanback.widget.ClassPresenterSelector is final, so
 * this hands each call on to one.
 */
package saas.ott.custom_leanback.widget;

/**
 * Chooses a row's presenter by the row's class (or its nearest registered superclass).
 */
public class ClassPresenterSelector extends androidx.leanback.widget.PresenterSelector {

    private final androidx.leanback.widget.ClassPresenterSelector selector =
            new androidx.leanback.widget.ClassPresenterSelector();

    /**
     * Uses the presenter for items of the given class.
     */
    public ClassPresenterSelector addClassPresenter(Class<?> cls, androidx.leanback.widget.Presenter presenter) {
        selector.addClassPresenter(cls, presenter);
        return this;
    }

    @Override
    public androidx.leanback.widget.Presenter getPresenter(Object item) {
        return selector.getPresenter(item);
    }

    @Override
    public androidx.leanback.widget.Presenter[] getPresenters() {
        return selector.getPresenters();
    }
}
