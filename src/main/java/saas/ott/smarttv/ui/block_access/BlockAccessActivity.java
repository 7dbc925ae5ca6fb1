/*
 * Shows a fixed blocking screen. Launching it clears the caller's task behind it, and pressing
 * back only finishes this screen.
 */
package saas.ott.smarttv.ui.block_access;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alberia.bioscope.R;

import cg.BaseActivity;

public class BlockAccessActivity extends BaseActivity {

    private void prepareLayout() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * The context must be an Activity, or the casts throw ClassCastException after the start call.
     * finishAffinity then finishes the calling activity and the activities below it in its task
     * that share its affinity.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, BlockAccessActivity.class));
        ((Activity) context).overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
        ((Activity) context).finishAffinity();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_block_access);
        prepareLayout();
    }
}
