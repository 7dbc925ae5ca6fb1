/*
 * A single request method; pass a content id to narrow the packages.
 */
package contracts;

/**
 * Loads packages; a content id limits them to those that unlock that content.
 */
public interface PackagePresenter {

    void requestPackages(String contentId);
}
