/*
 * Static helpers shared across screens: country checks that read the stored country code, image
 * and video URL selection from content models, null-safe checks on nested playback data, progress
 * dialog builders, and an activity liveness test. Each country check builds a fresh
 * AppPreferencesHelper, so it always sees the latest stored code.
 */
package com.alberia.bioscope.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alberia.bioscope.BioscopeTvApplication;
import com.alberia.bioscope.R;
import com.alberia.bioscope.api.RetrofitClient;
import com.alberia.bioscope.preferences.AppPreferencesHelper;
import com.alberia.bioscope.details.model.ContentDetails;
import com.alberia.bioscope.details.model.Embedded;
import com.alberia.bioscope.details.model.RelatedContent;
import com.alberia.bioscope.details.model.SelectedEpisode;
import com.alberia.bioscope.home.model.AssetImages;
import com.alberia.bioscope.home.model.AssetsForZenocx;
import com.alberia.bioscope.home.model.VideoContent;

import java.util.List;
import java.util.UUID;

public final class CommonUtils {

    /**
     * Uses BioscopeTvApplication.countryCode, not the stored preference. When that is null the
     * view's visibility is left unchanged. Otherwise the view is shown only for "BD", in any case,
     * with visible true, and INVISIBLE keeps its layout space in every other case.
     */
    public static void setVisibleForBangladesh(View b, boolean visible) {
        String country = BioscopeTvApplication.countryCode;
        if (country != null) {
            b.setVisibility("BD".equalsIgnoreCase(country) && visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public static String getSecondLastPathSegment(String imageUrl) {
        if (imageUrl == null) {
            return null;
        }
        Uri uri = Uri.parse(imageUrl);
        if (uri == null) {
            return null;
        }
        List<String> urlList = uri.getPathSegments();
        if (urlList == null || urlList.size() < 2) {
            return null;
        }
        return urlList.get(urlList.size() - 2);

    }

    /**
     * Reads the country code saved in preferences through AppPreferencesHelper, and logs it on
     * every call.
     */
    public static String getCountryCode() {
        Context context = BioscopeTvApplication.getInstance().getApplicationContext();
        String countryCode = new AppPreferencesHelper(context).getCountryCode();
        Log.d("CommonUtils", "getCountryCode: countryCode: " + countryCode);
        return countryCode;
    }

    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * Returns the user's stored bongo id from preferences, not a generated value.
     */
    public static String getStoredCode() {
        AppPreferencesHelper preferences = new AppPreferencesHelper(BioscopeTvApplication.getInstance());
        return preferences.getUserBongoId();

    }

    /**
     * Content without a source ident gets a host-built landscape URL ending in its bongo id plus
     * ".jpg". For example, bongo id "abc" ends in "abc.jpg". Content with a source ident gets its
     * first non-empty image s3 url. Anything else, including null content, gives an empty string
     * rather than null.
     */
    public static String getImageUrl(ContentDetails content) {
        if (content != null) {
            if (content.getSourceIdent() == null || content.getSourceIdent().isEmpty()) {
                return RetrofitClient.host("https://cdn.streaming.example/upload/content/landscape/sd/") + content.getBongoId() + ".jpg";
            } else if (content.getAssetsForZenocx() != null
                    && content.getAssetsForZenocx().getImage() != null
                    && content.getAssetsForZenocx().getImage().size() > 0
                    && content.getAssetsForZenocx().getImage().get(0).getS3url() != null
                    && !content.getAssetsForZenocx().getImage().get(0).getS3url().isEmpty()) {
                return content.getAssetsForZenocx().getImage().get(0).getS3url();
            }
        }
        return "";
    }

    /**
     * Same selection as the ContentDetails overload, applied to a VideoContent.
     */
    public static String getImageUrl(VideoContent content) {
        if (content != null) {
            if (content.getSourceIdent() == null || content.getSourceIdent().isEmpty()) {
                return RetrofitClient.host("https://cdn.streaming.example/upload/content/landscape/sd/") + content.getBongoId() + ".jpg";
            } else if (content.getAssetsForZenocx() != null
                    && content.getAssetsForZenocx().getImage() != null
                    && content.getAssetsForZenocx().getImage().size() > 0
                    && content.getAssetsForZenocx().getImage().get(0).getS3url() != null
                    && !content.getAssetsForZenocx().getImage().get(0).getS3url().isEmpty()) {
                return content.getAssetsForZenocx().getImage().get(0).getS3url();
            }
        }
        return "";
    }

    /**
     * Same selection as the ContentDetails overload, applied to a RelatedContent.
     */
    public static String getImageUrl(RelatedContent content) {
        if (content != null) {
            if (content.getSourceIdent() == null || content.getSourceIdent().isEmpty()) {
                return RetrofitClient.host("https://cdn.streaming.example/upload/content/landscape/sd/") + content.getBongoId() + ".jpg";
            } else if (content.getAssetsForZenocx() != null
                    && content.getAssetsForZenocx().getImage() != null
                    && content.getAssetsForZenocx().getImage().size() > 0
                    && content.getAssetsForZenocx().getImage().get(0).getS3url() != null
                    && !content.getAssetsForZenocx().getImage().get(0).getS3url().isEmpty()) {
                return content.getAssetsForZenocx().getImage().get(0).getS3url();
            }
        }
        return "";
    }


    public static boolean isFeatureDisabled() {
        // Always returns false, so every feature gated on it stays enabled.
        return false;
    }

    /**
     * An empty or null message becomes "Loading...". The dialog cannot be cancelled by the user,
     * and the method returns null if construction with R.style.MyAlertDialogStyle throws, so
     * callers must check the result.
     */
    public static ProgressDialog createProgressDialog(Context appCompatActivity, String message) {
        if (TextUtils.isEmpty(message)) {
            message = "Loading...";
        }
        ProgressDialog progressDialog = null;
        try {
            progressDialog = new ProgressDialog(appCompatActivity, R.style.MyAlertDialogStyle);
            progressDialog.setMessage(message);
            progressDialog.setCancelable(false);
        } catch (Exception e) {
            Log.e("ProgressDialog", "Can Not Initiate Progress Dialog" + e);
        }
        return progressDialog;
    }


    /**
     * Returns true only when the whole chain from playbackInfo through content and its Zenocx
     * assets exists and the image list holds at least one entry.
     */
    public static boolean hasImages(Embedded playbackInfo) {
        if (playbackInfo == null) {
            return  false;
        }

        ContentDetails content = playbackInfo.getContent();
        if (content == null) {
            return false;
        }

        AssetsForZenocx assetsForZenocx = content.getAssetsForZenocx();
        if (assetsForZenocx == null) {
            return false;
        }

        List<AssetImages> assetImages = assetsForZenocx.getImage();
        if (assetImages == null) {
            return false;
        }

        if (assetImages.size() > 0) {
            return true;
        }

        return false;
    }

    /**
     * A selected episode's URL takes priority over the content's own URL. If neither object exists
     * the result is null, and a present episode with a null URL also returns null without falling
     * back.
     */
    public static String getVideoUrl(Embedded embedded) {
        if (embedded == null) {
            return null;
        }

        SelectedEpisode selectedEpisode = embedded.getSelectedEpisode();

        if (selectedEpisode != null) {
            return selectedEpisode.getVideoUrl();
        }

        ContentDetails content = embedded.getContent();
        if (content != null) {
            return content.getVideoUrl();
        }

        return null;
    }

    /**
     * Reads the stored code on each call. A null code gives false, and "bd" in any case gives
     * true.
     */
    public static boolean isBangladesh() {
        String countryCode = getCountryCode();
        Log.d("CommonUtils", "isBangladesh: countryCode: " + countryCode);
        return countryCode == null ? false : countryCode.equalsIgnoreCase("bd") ? true : false;
    }

    public static ProgressDialog showProgressDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);

        // show() runs before setContentView so that the dialog has already built its default
        // layout, which R.layout.progress_dialog then replaces. The transparent background drops
        // the default frame around that layout.
        progressDialog.show();
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progressDialog.setContentView(R.layout.progress_dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        return progressDialog;
    }

    /**
     * Only a live Activity counts. Application or service contexts always return false, as does an
     * activity that is finishing or destroyed.
     */
    public static boolean isActivityAlive(Context activity) {

        if (activity == null) {
            return false;
        }

        if (activity instanceof Activity) {
            Activity tempContext = (Activity) activity;
            return !tempContext.isFinishing() && !tempContext.isDestroyed();
        }


        return false;
    }
}
