package com.alberia.bioscope.details.contract;

/**
 * What a details screen asks of its presenter: the details, the profile and a related item.
 */
public interface DetailsMessageView {
    void loadDetails(String contentId);
    void showRelatedItemDetails(String bongoId);
    void loadProfile();
}
