/*
 * Reacts to a grace-period result for PlayerActivity. Null shows a dialog with the
 * grace_period_timeout_msg text, true starts the grace check, and false does nothing.
 */
package saas.ott.smarttv.ui.player.view

import android.util.Log
import com.alberia.bioscope.R

class GraceStateCallback(private val activity: PlayerActivity) :
    PlayerActivity.BooleanCallback {
    override fun onResult(graceState: Boolean?) {
        Log.d("---PlayerActivity", "onGetGracePreiod() called with: graceState = $graceState")

        if (graceState == null) {
            val msg = activity.getString(R.string.grace_period_timeout_msg)
            PlayerActivity.showGraceDialogStatic(activity, msg,)
        }

        if (graceState == true) {
            PlayerActivity.startGraceCheckStatic(activity)
        }
    }
}
