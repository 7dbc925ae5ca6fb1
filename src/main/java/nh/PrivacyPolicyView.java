/*
 * Each load ends with two calls: the progress is hidden first, then the HTML is shown.
 */
package nh;

/**
 * The privacy-policy screen as its presenter drives it.
 */
public interface PrivacyPolicyView {

    void showPrivacyPolicy(String htmlString);

    void hideProgress();
}
