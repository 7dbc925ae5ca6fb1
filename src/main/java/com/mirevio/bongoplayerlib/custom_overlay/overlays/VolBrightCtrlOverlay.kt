/*
 * Turns vertical scroll gestures into screen brightness changes on the left half of the display
 * and music-stream volume changes on the right half, showing a progress bar while it adjusts.
 * setUp must run first with an Activity context: it restores the saved brightness, or 50 if none
 * is saved, and reads the current and maximum STREAM_MUSIC volume. onScroll routes each scroll to
 * adjustBrightness or adjustVolume. Each step changes a 0 to 100 progress value and writes it to
 * the window or the AudioManager, and showBar makes the overlay visible. hideDelayed, called from
 * onKeyUp, hides it again after autoHideDelayMs.
 */
package com.mirevio.bongoplayerlib.custom_overlay.overlays

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.google.android.exoplayer2.ui.PlayerView

import databinding.OverlayBinding
import gesture.GestureOverlay
import zf.AppInstanceStore as PreferenceStore
import res.R
import utils.ScreenUtils
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * The nullable context is force-unwrapped, so a null context throws during construction.
 */
class VolBrightCtrlOverlay(context: Context?, private val attributeSet: AttributeSet?) : ConstraintLayout(context!!, attributeSet), GestureOverlay {

    private var playerView : PlayerView? = null
    private var activity: Activity? = null

    private var audioManager: AudioManager? = null
    /**
     * Placeholder until setUp reads the real STREAM_MUSIC maximum; adjustVolume scales progress by
     * this value.
     */
    private var maxStreamVolume = 15
    /**
     * Read only in setUp; syncVolumeProgress converts it to a 0 to 100 progress value.
     */
    private var currentSystemVolume = 0
    private val volumeBarMax = 100
    private val brightnessBarMax = 100
    private val volumeScale = 100
    /**
     * Running totals of whole scrolled pixels, one per control; they are reset to 0 each time a
     * step fires.
     */
    private var volumeScrollAccum = 0
    private var brightnessScrollAccum = 0
    /**
     * Both progress values stay within 0 to 100 because each adjust method clamps them.
     */
    private var volumeProgress = 0
    private var brightnessProgress = 0

    /**
     * Created in setUp; brightness is stored under "set_selected_brightness" so the next setUp can
     * restore it.
     */
    private var preferenceStore: PreferenceStore? = null

    private var brightnessEnabled = false
    private var volumeEnabled = false

    private val binding: OverlayBinding? = OverlayBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Default delay; the timeout style attribute overrides it.
     */
    private var autoHideDelayMs = 500L
    /**
     * The no-argument Handler uses the looper of the thread that constructs the view.
     */
    private val hideHandler = Handler()
    /**
     * When true, showBar shows the text of the active bar; when false, both texts stay hidden.
     */
    private var swapBars = false

    init{
        readStyleAttributes()
    }

    private fun readStyleAttributes() {
        if (attributeSet != null) {
            val ta = context.obtainStyledAttributes(attributeSet, R.styleable.VolBrightCtrlOverlay, 0,0)
            ta.getResourceId(R.styleable.VolBrightCtrlOverlay_barLayout, -1)
            // The attribute is read as an int with the current 500 ms as its default.
            autoHideDelayMs = ta.getInt(R.styleable.VolBrightCtrlOverlay_timeout, autoHideDelayMs.toInt()).toLong()
            swapBars = ta.getBoolean(R.styleable.VolBrightCtrlOverlay_swapBars, false)
            ta.recycle()
        }
    }

    fun adjustBrightness(deltaY: Float) {

        // Integer division: on a screen under 200 px tall the step size is 0, so any nonzero
        // whole-pixel scroll fires a step.
        val pixelPerBrightnessBarProgress = ScreenUtils.screenHeight(context).div(2).div(brightnessBarMax)
        Log.d(TAG, "pixelPerBrightnessBarProgress: $pixelPerBrightnessBarProgress")

        brightnessScrollAccum += abs(deltaY.toInt())
        // Only whole pixels count, since deltaY is truncated before being added. The step fires
        // once the running total reaches the per-step size, which starts it again. Example: a
        // 1920 px tall screen gives 1920/2/100 = 9, so a step fires each time 9 more pixels have
        // been scrolled.
        if(brightnessScrollAccum == 0 || brightnessScrollAccum < pixelPerBrightnessBarProgress)
            return
        brightnessScrollAccum = 0

        Log.d(TAG, "deltaY: $deltaY")
        this.showBar("Brightness")
        // brightness percentage
        val targetBrightnessProgress = brightnessProgress + deltaY

        //clamp between min and max
        val playerBrightnessBarFinalProgress = when {
            // The progress moves by deltaY itself, not by the number of steps. From 50, deltaY 60
            // gives 110 and clamps to 100, -70.5 gives 0, and 12.7 gives 62.7, which is truncated
            // to 62.
            targetBrightnessProgress > brightnessBarMax -> brightnessBarMax
            targetBrightnessProgress< 0 -> 0
            else -> targetBrightnessProgress.toInt()
        }

        brightnessProgress = playerBrightnessBarFinalProgress
        val editor = preferenceStore?.editor
        // Saved before the window is updated, so setUp restores this value next time.
        editor?.putInt("set_selected_brightness", brightnessProgress)
        editor?.commit()
        setBrightnessProgress(brightnessProgress)
        setBrightnessProgressText(brightnessProgress.toString())

        // Maps progress to the window range 0 to 1; for example, 62 becomes 0.62f.
        val finalBrightness = (brightnessProgress.toDouble() / brightnessBarMax).toFloat()
        // Needs the Activity from setUp; without it the !! throws.
        val layoutParams = activity?.window?.attributes!!
        layoutParams.screenBrightness = finalBrightness
        // Assigning the attributes back is what makes the window apply the new brightness.
        activity?.window?.attributes = layoutParams
        Log.d(TAG, "playerBrightnessBarFinalProgress: $playerBrightnessBarFinalProgress")
        Log.d(TAG, "finalBrightness: $finalBrightness")
    }

    /**
     * Only "Volume" and "Brightness" change which bar is visible; any other string still makes the
     * overlay visible with its previous bars.
     */
    fun showBar(type: String) {

        setIconImageView(type)

          if(type == "Volume"){
              binding?.brightnessProgressBar?.visibility = GONE
              binding?.brightnessText?.visibility = GONE
              binding?.volumeProgressBar?.visibility = VISIBLE
          }
          else if(type == "Brightness"){
              binding?.volumeProgressBar?.visibility = GONE
              binding?.volumeText?.visibility = GONE
              binding?.brightnessProgressBar?.visibility = VISIBLE
          }

            if(swapBars){
                if(type == "Volume"){
                    binding?.volumeText?.visibility = VISIBLE
                }
                else if(type == "Brightness"){
                    binding?.brightnessText?.visibility = VISIBLE
                }
            }
            else{
                binding?.volumeText?.visibility = GONE
                binding?.brightnessText?.visibility = GONE
            }

        // Hides the player controls so they do not sit under the bar.
        if(playerView?.isControllerVisible() == true){
            playerView?.hideController()
        }

        // Stretches the overlay to the full screen height; reassigning layoutParams triggers a new
        // layout.
        this.layoutParams?.height = ScreenUtils.screenHeight(context)
        this.layoutParams = this.layoutParams
        this.visibility = VISIBLE
    }

    /**
     * Truncates rather than rounds. For example, 7 of 15 gives 46.67, which becomes 46.
     */
    fun syncVolumeProgress() {
        volumeProgress = (currentSystemVolume.toDouble() / maxStreamVolume * volumeScale).toInt()
        setVolumeProgress(volumeProgress)
        setVolumeProgressText(volumeProgress.toString())

        Log.d(TAG, "mCurrentSystemVolume: $currentSystemVolume, mVolumeProgressBarFinalValue: $volumeProgress")
    }

    fun adjustVolume(deltaY: Float) {

        val pixelPerVolumeBarProgress = ScreenUtils.screenHeight(context).div(2).div(volumeBarMax)
        Log.d(TAG, "pixelPerVolumeBarProgress: $pixelPerVolumeBarProgress")

        volumeScrollAccum += abs(deltaY.toInt())
        // Same gating as brightness: the step fires when the accumulated whole pixels reach
        // screenHeight/2/100.
        if(volumeScrollAccum == 0 || volumeScrollAccum < pixelPerVolumeBarProgress)
            return
        volumeScrollAccum = 0

        Log.d(TAG, "deltaY: $deltaY")
        this.showBar("Volume")
        // current volume percentage
        val targetVolumeProgress = volumeProgress + deltaY

        //clamp between min and max
        val playerVolumeBarFinalProgress = when {
            targetVolumeProgress > volumeBarMax -> volumeBarMax
            targetVolumeProgress< 0 -> 0
            else -> targetVolumeProgress.toInt()
        }

        volumeProgress = playerVolumeBarFinalProgress
        setVolumeProgress(volumeProgress)
        setVolumeProgressText(volumeProgress.toString())

        // Rounds back to a stream index. Progress 46 gives 46/100*15 = 6.9, which becomes 7, so a
        // synced volume keeps its value.
        val finalStreamVolume = (volumeProgress.toDouble() / volumeBarMax * maxStreamVolume).roundToInt()

        // Flags 0 sets the volume without showing the system volume UI.
        audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, finalStreamVolume, 0)

        Log.d(TAG, "playerVolumeBarFinalProgress: $playerVolumeBarFinalProgress")
        Log.d(TAG, "finalStreamVolume: $finalStreamVolume")
    }


    private fun setBrightnessProgress(progress: Int) {
        binding?.brightnessProgressBar?.setProgress(progress)
    }

    private fun setVolumeProgress(progress: Int) {
        binding?.volumeProgressBar?.setProgress(progress)
    }

    private fun setBrightnessProgressText(progressText: String?) {
        Log.d(TAG, "progressText: $progressText")
        binding?.brightnessText?.text = progressText
    }

    private fun setVolumeProgressText(progressText: String?) {
        Log.d(TAG, "progressText: $progressText")
        binding?.volumeText?.text = progressText
    }

    /**
     * Puts the icon as the left drawable of the matching text view.
     */
    private fun setIconImageView(type: String) {

        if(type == "Volume")
            binding?.volumeText?.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_volume), null,null,null)
        else if(type == "Brightness")
            binding?.brightnessText?.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_brightness), null,null,null)
    }

    /**
     * Must run before any gesture; the adjust methods depend on the activity, the preference store
     * and the stream maxima it sets.
     */
    fun setUp(activityContext: Context, brightnessEnabled: Boolean, volumeEnabled: Boolean) {

        // The activity is the one the caller hands in. Brightness and volume both need it,
        // because the window attributes and the AudioManager come from it.
        if (activityContext is Activity)
            this.activity = activityContext

        preferenceStore = PreferenceStore(context)

        this.brightnessEnabled = brightnessEnabled
        this.volumeEnabled = volumeEnabled

        if(brightnessEnabled){
            val layoutParams = this.activity?.window?.attributes!!
            // -1 means nothing has been saved, so brightness falls back to half (0.5f, progress
            // 50).
            if ((preferenceStore?.preferences?.getInt("set_selected_brightness", -1) ?: 0) == -1) {
                layoutParams.screenBrightness = 0.5f
                brightnessProgress = 50
            } else {
                // For example, a saved 62 becomes 0.62f.
                brightnessProgress = preferenceStore?.preferences?.getInt("set_selected_brightness", -1) ?: 0
                val screenBrightness = (brightnessProgress.toDouble()/brightnessBarMax).toFloat()
                layoutParams.screenBrightness = screenBrightness
            }
            this.activity?.window?.attributes = layoutParams
            setBrightnessProgress(brightnessProgress)
            setBrightnessProgressText(brightnessProgress.toString())
        }

        if (volumeEnabled) {
            audioManager = this.activity?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // Current and maximum volume are read once here; later changes made outside this
            // overlay are not picked up until setUp runs again.
            currentSystemVolume = audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC)
            maxStreamVolume = audioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            this.syncVolumeProgress()
        }
    }
  /**
   * The runnable only hides the overlay if it is still visible.
   */
  override fun hideDelayed() {
    val hideRunnable = Runnable {
      if (this@VolBrightCtrlOverlay.visibility == VISIBLE)
        this@VolBrightCtrlOverlay.visibility = GONE
    }

    // A new call cancels the pending hide, so the bar hides autoHideDelayMs after the last one.
    hideHandler.removeCallbacksAndMessages(null)
    hideHandler.postDelayed(hideRunnable, autoHideDelayMs)
  }

  /**
   * A null event does nothing. An x equal to exactly half the display width counts as the
   * brightness side.
   */
  override fun onScroll(motionEvent: MotionEvent?, deltaY: Float) {

    val halfScreenWidth = resources.displayMetrics.widthPixels.toFloat().div(2)
    val screenX = motionEvent?.x

      Log.d(TAG, "deltaY: $deltaY")

      // An IndexOutOfBoundsException or IllegalArgumentException raised during an adjustment is
      // swallowed, so that scroll step is simply dropped.
      try{
      if(screenX != null) {
          if(screenX <= halfScreenWidth) {
              if(this.brightnessEnabled)
                  this.adjustBrightness(deltaY)
          }
          else {
              if(this.volumeEnabled)
                  this.adjustVolume(deltaY)
          }
      }
      }
      catch(e: IndexOutOfBoundsException){
          //ignore out of bound exceptions
      }
      catch(e: IllegalArgumentException){
          //ignore illegal argument exceptions
      }
  }

  /**
   * Without this call, showBar has no controller to hide.
   */
  fun setPlayerView(playerView: PlayerView){
    this.playerView = playerView
  }

  final override fun onAttachedToWindow() {
    super.onAttachedToWindow()
  }

  /**
   * Returns false so the key event is not consumed.
   */
  public override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
    Log.d(TAG, "I am inside VolBrightOverlay.onKeyDown()")

    return false
  }

  /**
   * Each key release restarts the hide timer and returns false without consuming the event.
   */
  public override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
    Log.d(TAG, "I am inside VolBrightOverlay.onKeyUp()")

    this.hideDelayed()

    return false
  }

  companion object{

    private const val TAG = ".VolBrightCtrlOverlay"
  }
}
