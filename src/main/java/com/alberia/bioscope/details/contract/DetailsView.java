/*
 * Screen-side contract for a details view: show the title and loaded details with related items
 * and episodes, switch to empty, error or loading states, or open another screen.
 */
package com.alberia.bioscope.details.contract;

import com.alberia.bioscope.details.model.Embedded;
import com.alberia.bioscope.details.model.Episode;
import com.alberia.bioscope.details.model.RelatedContent;

import java.util.List;

public interface DetailsView {
    void showTitle(String title);
    void showContent(Embedded details, List<RelatedContent> relatedContents, List<Episode> episodes);
    void openScreen(Class cls);
    void showEmptyState();
    void hideContent();
    void showError(String s);
    void showLoading();
    void showRelatedItemDetails(String bongoId);
}
