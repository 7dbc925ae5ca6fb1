/*
 * Runs a player countdown. Each tick asks PlayerActivity to advance its countdown. On finish, the
 * current content plays only if the autoplay window is visible.
 */
package saas.ott.smarttv.ui.player.view

import android.os.CountDownTimer
import android.util.Log
import android.view.View

/**
 * Takes the interval before the total duration, the reverse of CountDownTimer's own order.
 */
class PlayerCountdownTimer(
    countDownInterval: Long,
    private val activity: PlayerActivity,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        Log.d("---PlayerActivity", "createTimer: onTick: timerCountdown: ${activity.timerCountdown}")
        try {
            PlayerActivity.countdownTickStatic(activity)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFinish() {
        Log.d("---PlayerActivity", "createTimer: onFinish: timerCountdown: ${activity.timerCountdown}")

        try {
            // A null window makes the comparison false, so playback is skipped.
            if (PlayerActivity.getAutoplayWindow(activity)?.visibility == View.VISIBLE) {
                PlayerActivity.playContentFrom(activity, PlayerActivity.getCurrentContent(activity))
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
