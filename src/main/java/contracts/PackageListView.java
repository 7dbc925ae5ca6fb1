/*
 * Receives either the loaded packages as an untyped list or a failure message.
 */
package contracts;

import java.util.List;

/**
 * A screen that lists the packages on sale.
 */
public interface PackageListView {

    void showPackageList(List list);

    void onPackageListFailure(String msg);
}
