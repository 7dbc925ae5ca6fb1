/*
 * Shows GP users the data-pack offers. The base dialog supplies the title, the message and an
 * "already purchased" button, and setPackages swaps the message for a package list. Pressing the
 * button forwards to the listener's onLoginPressed without closing the dialog, and any dismissal
 * reports onDismiss. PackageListAdapter turns each PackageInfo into six strings, tolerating a
 * failure in any one field, and PackageViewHolder renders them, parsing title and tagline as HTML.
 */
package com.alberia.bioscope.subscription.datapack;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alberia.bioscope.R;
import com.alberia.bioscope.subscription.model.PackageInfo;

import java.util.List;

public class DataPackSubscribeDialog extends BaseDataPackDialog {
    private DataPackSubscribeListener listener;

    public DataPackSubscribeDialog(Context context) {
        super(context);
    }

    /**
     * Creates the dialog, sets the listener and recolours the positive button's text, but leaves
     * showing to the caller.
     */
    public static DataPackSubscribeDialog show2(Context context, DataPackSubscribeListener listener) {
        DataPackSubscribeDialog dialog = new DataPackSubscribeDialog(context);
        dialog.setListener(listener);
        Button button = dialog.getPositiveButton();
        if (button != null) {
            button.setTextColor(context.getResources().getColor(R.color.msg_base_subscription_dialog));
        }
        return dialog;
    }

    @Override
    protected int getNegativeTextResId() {
        return 0;
    }

    @Override
    protected int getPositiveTextResId() {
        return R.string.already_purchased;
    }

    @Override
    protected int getBackgroundResId() {
        return R.drawable.background_base_subscription_dialog;
    }

    @Override
    protected int getTitleResId() {
        return R.string.datapack_subscribe_dialog_title;
    }

    @Override
    protected int getMessageResId() {
        return R.string.datapack_subscribe_dialog_msg;
    }

    @Override
    protected boolean isCancelable() {
        return true;
    }

    @Override
    protected void onNegativeClick() {
    }

    /**
     * The base class does not dismiss after a positive click, so the dialog stays visible while
     * the listener acts.
     */
    @Override
    protected void onPositiveClick() {
        if (listener != null) {
            listener.onLoginPressed();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * The adapter is built from the list as given; a null list throws when the adapter reads its
     * size.
     */
    public void setPackages(List<PackageInfo> packages) {
        super.setPackageAdapter(new PackageListAdapter(packages));
    }

    public void setListener(DataPackSubscribeListener listener) {
        this.listener = listener;
    }

    public interface DataPackSubscribeListener {
        void onLoginPressed();

        void onDismiss();
    }

    public class PackageListAdapter extends RecyclerView.Adapter<PackageViewHolder> {
        private List<PackageInfo> packages;
        /**
         * Taken once from the list's size in the constructor, and used both by getItemCount and by
         * the last-row check.
         */
        private int itemCount;

        public PackageListAdapter(List<PackageInfo> packages) {
            this.packages = packages;
            itemCount = packages.size();
        }

        @Override
        public PackageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_datapack_package_list, parent, false);
            return new PackageViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return itemCount;
        }

        @Override
        public void onBindViewHolder(PackageViewHolder holder, int position) {
            PackageInfo packageInfo = packages.get(position);

            // Each field is read in its own try block, so a failing getter blanks only that field.
            // For example, a package with an empty extra-parameter list throws on get(0), which
            // leaves tagline and ussd as empty strings while title and price still show.
            String title = "";
            try {
                title = packageInfo.getTitle();
            } catch (Exception e) {
                e.printStackTrace();
            }

            String currency = "";
            try {
                currency = packageInfo.getPrice().getSymbol();
            } catch (Exception e) {
                e.printStackTrace();
            }

            String price = "";
            try {
                price = packageInfo.getPrice().getAmount();
            } catch (Exception e) {
                e.printStackTrace();
            }

            String period = "";
            try {
                period = packageInfo.getPeriod();
            } catch (Exception e) {
                e.printStackTrace();
            }

            String tagline = "";
            try {
                tagline = packageInfo.getExtraParameters().get(0).getParameters().getPopupTagline();
            } catch (Exception e) {
                e.printStackTrace();
            }

            String ussd = "";
            try {
                ussd = packageInfo.getExtraParameters().get(0).getParameters().getUssd();

            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.bind(title, currency, price, period, tagline, ussd);

            // Only the last row loses its bottom border; with three packages that is position 2.
            if (position == itemCount - 1) {
                holder.hideBottomBorder();
            }
        }
    }

    public class PackageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewTitle)
        TextView tvTitle;
        @BindView(R.id.textViewCurrency)
        TextView tvCurrency;
        @BindView(R.id.textViewPrice)
        TextView tvPrice;
        @BindView(R.id.textViewPeriod)
        TextView tvPeriod;
        @BindView(R.id.textViewTagline)
        TextView tvTagline;
        @BindView(R.id.textViewUssd)
        TextView tvUssd;
        @BindView(R.id.viewBorderBottom)
        View bottomBorder;

        public PackageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void hideBottomBorder() {
            bottomBorder.setVisibility(View.GONE);
        }

        /**
         * Title and tagline may carry HTML markup and are parsed, while currency, price, period
         * and ussd are shown as plain text. From API 24 the flagged fromHtml overload is used, and
         * the single-argument form below that.
         */
        public void bind(String title, String currency, String price, String period, String tagline,
                         String ussd) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvTitle.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY));
            } else {
                tvTitle.setText(Html.fromHtml(title));
            }
            tvCurrency.setText(currency);
            tvPrice.setText(price);
            tvPeriod.setText(period);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvTagline.setText(Html.fromHtml(tagline, Html.FROM_HTML_MODE_LEGACY));
            } else {
                tvTagline.setText(Html.fromHtml(tagline));
            }
            tvUssd.setText(ussd);
        }
    }
}
