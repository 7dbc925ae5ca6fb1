/*
 * Gson wrapper of the invoice list. items is null when the answer has no items key.
 */
package saas.ott.smarttv.ui.subscription.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the user's invoices (payment history).
 */
public class PaymentHistoryRsp {

    @SerializedName("items")
    private List<PaymentItem> items;

    public List<PaymentItem> getItems() {
        return items;
    }
}
