/*
 * Keeps its own list of PackageItem rows, refilled by setItems, and shows each row's name with a
 * price line. The price comes from the local pricing when it has one, otherwise from the item's
 * standard price and currency.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alberia.bioscope.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import saas.ott.smarttv.ui.subscription.model.PackageItem;
import saas.ott.smarttv.ui.subscription.model.Pricing;

/**
 * Rows of the package list: name and price.
 */
public class PackageAdapter extends RecyclerView.Adapter<PackageAdapter.PackageHolder> {

    private final List<PackageItem> items = new ArrayList<>();

    public void setItems(List<PackageItem> list) {
        // Clearing and copying means later changes to the caller's list don't reach the adapter. A
        // null list makes addAll throw after the old rows have already been cleared.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public PackageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PackageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_package, parent, false));
    }

    @Override
    public void onBindViewHolder(PackageHolder holder, int position) {
        PackageItem item = items.get(position);
        holder.name.setText(item.getName());
        Pricing local = item.getLocalPrice();
        // Price and currency fall back separately. With a local price of 49.5 but no local
        // currency, the line shows 49.5 with the item's own currency.
        double price = local != null && local.getPrice() != null ? local.getPrice() : item.getStandardPrice();
        String currency = local != null && local.getCurrency() != null ? local.getCurrency() : item.getCurrency();
        // Locale.US fixes the decimal point, so "USD" and 49.5 always give "USD 49.50" whatever
        // the device locale.
        holder.price.setText(String.format(Locale.US, "%s %.2f", currency, price));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class PackageHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView price;

        PackageHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.txtPackageName);
            price = itemView.findViewById(R.id.txtPackagePrice);
        }
    }
}
