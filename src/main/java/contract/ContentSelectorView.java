/*
 * The content selector's view side: loaded results arrive through onResponse, and a chosen grid
 * item is reported back through onItemClick.
 */
package contract;

import saas.ott.smarttv.ui.content_selector.model.ContentSelectorResponse;
import saas.ott.smarttv.ui.home.model.ContentItem;
import view.BaseView;

/**
 * The content selector screen: a grid of one widget's items, filled page by page.
 */
public interface ContentSelectorView extends BaseView {

    void onItemClick(ContentItem item);

    void onResponse(ContentSelectorResponse response);
}
