/*
 * Asks ContentSelectorRepository for one page of a widget's contents and routes the answer to the
 * view. A successful response with a body goes to onResponse; everything else becomes an error
 * message built by BaseErrorRes.
 */
package presenter;

import contract.ContentSelectorPresenter;
import contract.ContentSelectorView;
import ec.AppContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import saas.ott.smarttv.data.BaseErrorRes;
import saas.ott.smarttv.ui.content_selector.model.ContentSelectorResponse;

/**
 * Loads each requested page and hands it to the screen; a failed request is shown as an error.
 */
public class ContentSelectorPresenterImpl implements ContentSelectorPresenter {

    private final AppContainer dataSource;
    private final ContentSelectorView view;
    private final ContentSelectorRepository repository;

    public ContentSelectorPresenterImpl(AppContainer dataSource, ContentSelectorView view, ContentSelectorRepository repository) {
        this.dataSource = dataSource;
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void loadContent(String slug, int offset) {
        // The offset is passed through unchanged; the page size is fixed by the repository.
        repository.getPage(dataSource, slug, offset, new Callback<ContentSelectorResponse>() {
            @Override
            public void onResponse(Call<ContentSelectorResponse> call, Response<ContentSelectorResponse> response) {
                // A success with an empty body also counts as an error, so the view never receives
                // null.
                if (response.isSuccessful() && response.body() != null) {
                    view.onResponse(response.body());
                } else {
                    view.onError(new BaseErrorRes.ErrorResBuilder().withResponse(response).build().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ContentSelectorResponse> call, Throwable t) {
                // Network and parsing failures arrive here, and the message comes from the
                // throwable.
                view.onError(new BaseErrorRes.ErrorResBuilder().withThrowable(t).build().getMessage());
            }
        });
    }
}
