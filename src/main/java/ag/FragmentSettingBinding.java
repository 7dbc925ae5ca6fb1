/*
 * Exposes the settings layout's views as final public fields, each found once by id under root, so
 * callers read and change the views directly. The binding itself sets no text, visibility or
 * listeners, and the 0 passed to super means no observable fields are tracked. findViewById
 * searches the whole tree under root, so views inside couponLayout, languageLayout and the other
 * containers are reached directly. Any id absent from the inflated layout leaves its field null.
 */
package ag;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alberia.bioscope.R;

/**
 * Binding of layout fragment_setting.
 */
public class FragmentSettingBinding extends ViewDataBinding {

    /**
     * The fields keep the views of the root given to the constructor, so inflating the layout
     * again needs a new binding.
     */
    public final ImageView ivBanner;
    public final Button btnCoupon;
    public final Button btnLanguage;
    public final Button btnInfo;
    public final Button btnContact;
    public final Button btnLoginMenu;
    public final TextView tvHelpTitle;
    public final TextView tvHelpInfo;
    public final LinearLayout couponLayout;
    public final EditText etCoupon;
    public final Button btnRedeem;
    public final LinearLayout languageLayout;
    /**
     * The two selected-marker images are only looked up here; showing the mark for the chosen
     * language is left to the code that uses the binding.
     */
    public final ImageView ivBanglaSelected;
    public final Button btnBangla;
    public final ImageView ivEnglishSelected;
    public final Button btnEnglish;
    public final LinearLayout infoLayout;
    public final TextView tvAppInfo;
    public final TextView tvAbout;
    public final Button infoAction;
    public final LinearLayout contactLayout;
    public final TextView tvContactInfo;
    public final TextView tvSupportInfo;
    public final LinearLayout loginLayout;
    /**
     * tvMobileNo and the plan text views that follow are plain TextViews whose content this class
     * never sets.
     */
    public final TextView tvLoginAs;
    public final TextView tvMobileNo;
    public final TextView tvPlanTitle;
    public final TextView tvPlanPrice;
    public final TextView tvPlanEndDate;
    public final TextView tvOtherPlans;
    public final TextView tvOtherPlanPrice;
    public final TextView tvOtherPlanEndDate;
    public final Button btnLoginAction;

    public FragmentSettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each lookup is independent, so removing or reordering one affects only its own field.
        ivBanner = root.findViewById(R.id.ivBanner);
        btnCoupon = root.findViewById(R.id.btnCoupon);
        btnLanguage = root.findViewById(R.id.btnLanguage);
        btnInfo = root.findViewById(R.id.btnInfo);
        btnContact = root.findViewById(R.id.btnContact);
        btnLoginMenu = root.findViewById(R.id.btnLoginMenu);
        tvHelpTitle = root.findViewById(R.id.tvHelpTitle);
        tvHelpInfo = root.findViewById(R.id.tvHelpInfo);
        couponLayout = root.findViewById(R.id.couponLayout);
        etCoupon = root.findViewById(R.id.etCoupon);
        btnRedeem = root.findViewById(R.id.btnRedeem);
        languageLayout = root.findViewById(R.id.languageLayout);
        ivBanglaSelected = root.findViewById(R.id.ivBanglaSelected);
        btnBangla = root.findViewById(R.id.btnBangla);
        ivEnglishSelected = root.findViewById(R.id.ivEnglishSelected);
        btnEnglish = root.findViewById(R.id.btnEnglish);
        infoLayout = root.findViewById(R.id.infoLayout);
        tvAppInfo = root.findViewById(R.id.tvAppInfo);
        tvAbout = root.findViewById(R.id.tvAbout);
        infoAction = root.findViewById(R.id.infoAction);
        contactLayout = root.findViewById(R.id.contactLayout);
        tvContactInfo = root.findViewById(R.id.tvContactInfo);
        tvSupportInfo = root.findViewById(R.id.tvSupportInfo);
        loginLayout = root.findViewById(R.id.loginLayout);
        tvLoginAs = root.findViewById(R.id.tvLoginAs);
        tvMobileNo = root.findViewById(R.id.tvMobileNo);
        tvPlanTitle = root.findViewById(R.id.tvPlanTitle);
        tvPlanPrice = root.findViewById(R.id.tvPlanPrice);
        tvPlanEndDate = root.findViewById(R.id.tvPlanEndDate);
        tvOtherPlans = root.findViewById(R.id.tvOtherPlans);
        tvOtherPlanPrice = root.findViewById(R.id.tvOtherPlanPrice);
        tvOtherPlanEndDate = root.findViewById(R.id.tvOtherPlanEndDate);
        btnLoginAction = root.findViewById(R.id.btnLoginAction);
    }
}
