/*
 * Runs full-screen playback on a TV for on-demand items, episodes and live channels, and handles
 * the remote-control keys, overlays, autoplay and watch-time reporting around it. onCreate binds
 * views, builds the player, reads the intent extras and asks the presenter for the item's details.
 * The results come back through the PlayerContractView overrides: onChannelDetails sends FEED
 * items to playLive, and other items go through a resume-position lookup, then playVod and
 * loadVod, with an optional DRM token step. contentType, contentId, loadedContent (the item now
 * playing) and currentContent (the item offered next) are shared by nearly every method.
 */
package saas.ott.smarttv.ui.player.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mirevio.bongoplayerlib.BongoPlayerView
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.util.Assertions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alberia.bioscope.R

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions

import com.bumptech.glide.request.RequestOptions

import kotlin.math.ceil

import adapter.CcAndQualityItem
import adapter.PlayerCcAndQualityAdapter
import analytics.AnalyticsData
import analytics.PlaybackEvent
import analytics.ScreenInfo
import auth.UserSession
import cg.BaseActivity
import callback.PlayerErrorListener
import callback.PlayerEventListener
import config.EventTracker
import rf.AnalyticsTracker
import constants.AnalyticsTypes
import contract.PlayerContractView
import contract.PlayerPresenter
import types.ContentType
import dialog.DismissableDialog
import drm.DrmConfig
import drm.DrmInfo
import media.MediaContentBuilder
import media.StreamType
import playback.PlaybackInfoMapper
import playback.PlayerConfig
import player.BongoPlayer
import player.BongoPlayerBuilder
import presenter.PlayerPresenterImpl
import repository.PlayerRepository
import tracking.AnalyticsMapper
import tracking.FirebaseEventLogger
import util.AnalyticsUtils
import di.DeviceUtils
import util.ImageUtils
import di.Logger
import util.animateVisibility
import watch.WatchTimeRepository
import watch.WatchTimeRepositoryImpl
import widget.WidgetUtils

import saas.ott.smarttv.ui.content_selector.model.ContentSelectorResponse
import saas.ott.smarttv.ui.details.model.ContentDetails
import saas.ott.smarttv.ui.details.model.MoreContent
import saas.ott.smarttv.ui.home.model.ContentItem
import saas.ott.smarttv.ui.home.model.PageResponse
import saas.ott.smarttv.ui.home.model.Widget
import saas.ott.smarttv.ui.login.view.LoginActivity
import saas.ott.smarttv.ui.multipart_vod.view.MultipartVodActivity

class PlayerActivity : BaseActivity(), PlayerErrorListener, PlayerContractView {

    /**
     * Set to the application context in onCreate; used for drawables and for the side-menu
     * adapters and their layout managers.
     */
    private lateinit var mContext: Context
    private var playerView: BongoPlayerView? = null
    private var player: BongoPlayer? = null
    private var presenter: PlayerPresenter? = null

    /**
     * Read from the "CONTENT_TYPE" extra. CHANNEL, CONTENT and EPISODE pick different controls,
     * overlay data, key handling and watch-time values.
     */
    private var contentType: ContentType = ContentType.CONTENT
    private var analyticsData: AnalyticsData = AnalyticsData()
    /**
     * Filled only by onAllChannel. While it is null or empty, switchChannel does nothing.
     */
    private var channelList: ArrayList<ContentItem>? = ArrayList<ContentItem>()
    /**
     * Index into channelList of the channel on air. switchChannel wraps it, and
     * findChannelPosition realigns it after a new item or a new list arrives.
     */
    private var channelPlayingPosition = 0
    /**
     * Stays -1 until onControllerStateChanged reports a state. DPAD_UP hides the overlays only
     * while it is 0.
     */
    private var controllerState: Int = -1
    /**
     * Carries graceCheckRunnable. onDestroy removes its callbacks so no grace check runs after the
     * screen is gone.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Carries the one-second skip-intro loop. onDestroy clears every callback on it.
     */
    private var timerHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Playback position in whole seconds, refreshed by each skip-intro check.
     */
    private var currentSeconds: Long = 0
    /**
     * Skip-intro window in seconds. The skip button shows for positions from skipStartTime up to,
     * but not including, skipEndTime.
     */
    private var skipStartTime: Int = 0
    private var skipEndTime: Int = 0
    /**
     * Seconds from which the skip-intro check only keeps the button hidden.
     */
    private var nextShowTime: Int = 0

    private var isFromSearch: Boolean = false
    private var isTvod: Boolean = false

    // Final actual content id
    private var contentId: String? = null
    /**
     * Holds the item delivered by onNextContent. The play-next button, the countdown's onFinish
     * and the autoplay window's image and title all read it.
     */
    private var currentContent: ContentDetails? = null
    /**
     * The item now playing, set in onChannelDetails and playLive. It supplies the season, series
     * id, category slug and thumbnail for the overlays and the restriction screen.
     */
    private var loadedContent: ContentDetails? = null
    /**
     * Supported widgets from the live TV page. fetchOverlayData requests the page again only while
     * this is empty.
     */
    private var channelWidgets: List<Widget>? = ArrayList<Widget>()
    /**
     * Seconds shown on the autoplay window. showTimerWindow sets it to 10, and each timer tick
     * takes one off.
     */
    private var autoplayCountdown = 0
    /**
     * Recreated by initPlayback and by every fetchNextItem, but started only in showTimerWindow.
     */
    private var autoplayTimer: CountDownTimer? = null
    /**
     * Starts empty, so showOverlayList opens no list until onMoreContentLoaded or onEpisodesLoaded
     * supplies items.
     */
    private var contentMoreContent: MoreContent = MoreContent()
    private var episodeContent: MoreContent = MoreContent()
    private var pendingRunnable: Runnable? = null
    private var autoplayWindowView: FrameLayout? = null
    private lateinit var rvCcAndQuality: RecyclerView
    private var overlayContainer: FragmentContainerView? = null
    private lateinit var layoutCcAndQuality: RelativeLayout
    private lateinit var rlSessionRestriction: RelativeLayout
    private lateinit var contentThumbnail: AppCompatImageView
    private lateinit var tvSessionRestrictionErrMsg: TextView
    private var skipIntroView: TextView? = null
    private var btnPlayNext: Button? = null
    private var btnPlayNextStop: Button? = null
    private lateinit var imgPlayNext: ImageView
    private lateinit var tvAutoplayTimer: TextView
    private lateinit var tvPlayNextTitle: TextView
    private lateinit var exoProgress: DefaultTimeBar
    private lateinit var sbFakeProgress: SeekBar
    private lateinit var exoDuration: TextView
    private lateinit var exoPosition: TextView
    private lateinit var exoLive: LinearLayout
    private lateinit var exoQuality: AppCompatImageButton
    private lateinit var exoSubtitleOrEpg: AppCompatImageButton
    private lateinit var exoSubtitleOrEpgText: TextView
    private lateinit var layoutCcOrEpg: RelativeLayout
    private lateinit var layoutEpisodes: RelativeLayout
    private lateinit var exoEpisodes: AppCompatImageButton
    private lateinit var exoTvSideMenuTitle: TextView
    private lateinit var viewBottom: ConstraintLayout
    private lateinit var exoPlayPause: ImageButton
    private lateinit var tvPlayPause: TextView
    private lateinit var ivArrowDown: ImageView
    private lateinit var ivArrowUp: ImageView
    private lateinit var textQuality: TextView
    private lateinit var playerCcAndQualityAdapter: PlayerCcAndQualityAdapter
    private lateinit var tvMediaTitle: TextView
    /**
     * Resume positions kept on the device for viewers who are not signed in. It is written by
     * sendWatchTimeAnonymous and read in onChannelDetails.
     */
    private var watchTimeRepo: WatchTimeRepository? = null
    private var positionRestored = false
    /**
     * True for trailers and promos; it is passed along with every watch-time report.
     */
    private var isPromo: Boolean = false

    /**
     * Counts onProgress callbacks since the last item loaded. A watch-time report goes out when
     * the count is 0, 60, 120 and so on.
     */
    private var intervalCounter = 0
    private val graceCheckDelay = 60_000L

    /**
     * Receives the presenter's grace-period answer in graceCheckRunnable. Only a true result
     * schedules another check.
     */
    interface BooleanCallback {
        fun onResult(result: Boolean?)
    }

    /**
     * Both branches end in loadContentById. The channel branch goes through playBongoId and turns
     * a null id into an empty string, while the other branch passes contentId as it is, even when
     * it is null.
     */
    private fun selectPlaybackSource() {
        if (contentType == ContentType.CHANNEL) {
            playBongoId(contentId ?: "")
        } else {
            loadContentById(contentId)
        }
    }

    /**
     * Subtitles start on only when the saved subtitle language equals the English label string.
     * Channels swap the seek bar for the fake progress bar, show the live badge and turn the
     * subtitle button into a schedule button. The other branch only swaps the icon and text back.
     * The episodes button shows only for EPISODE.
     */
    private fun configureControls() {
        if (getDeviceInfo().getSubtitleLanguage() == getString(R.string.player_cc_english)) {
            player?.setSubtitleEnabled(true)
        } else {
            player?.setSubtitleEnabled(false)
        }
        if (contentType == ContentType.CHANNEL) {
            exoProgress.visibility = View.GONE
            sbFakeProgress.visibility = View.VISIBLE
            exoSubtitleOrEpg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_live_epg))
            exoSubtitleOrEpgText.text = getString(R.string.str_schedule)
            exoDuration.visibility = View.GONE
            exoPosition.visibility = View.GONE
            exoLive.visibility = View.VISIBLE
            layoutCcOrEpg.visibility = View.GONE
        } else {
            exoSubtitleOrEpg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_subtitle))
            exoSubtitleOrEpgText.text = getString(R.string.str_subtitle)
        }
        if (contentType == ContentType.EPISODE) {
            layoutEpisodes.visibility = View.VISIBLE
        } else {
            layoutEpisodes.visibility = View.GONE
        }
    }

    /**
     * Moves through the channel list and wraps at both ends. With 5 channels, position 0 and
     * offset -1 give -1, which becomes 4. Position 4 and offset +1 give 5, which becomes 0. An
     * offset larger than 1 is not taken modulo the size: from 4, an offset of 2 gives 6, which
     * becomes 0.
     */
    private fun switchChannel(offset: Int) {
        if (channelList == null || channelList!!.isEmpty()) {
            return;
        }
        try {
            channelPlayingPosition += offset
            if (channelPlayingPosition < 0) {
                channelPlayingPosition = channelList!!.size - 1
            }
            if (channelPlayingPosition > (channelList!!.size - 1)) {
                channelPlayingPosition = 0
            }
            Logger.d("---PlayerActivity", "Channel position: $channelPlayingPosition")
            val item = channelList!![channelPlayingPosition]
            playBongoId(item.bongoId ?: "")
        } catch (e: Exception) {
            Logger.e("---PlayerActivity", e.message!!)
        }
    }

    // Unreachable while canSendEvents() returns false.
    private fun sendEventBuffer() {
        if (!canSendEvents()) {
            return
        }
        Log.d("---PlayerActivity", "sendEventBuffer: ")
        presenter!!
        getPlaybackStateText()
        EventTracker.isEnabled
        throw NullPointerException()
    }

    // Unreachable while canSendEvents() returns false.
    private fun sendPauseEvent() {
        if (!canSendEvents()) {
            return
        }
        Log.d("---PlayerActivity", "sendEventPause: ")
        presenter!!
        getPlaybackStateText()
        EventTracker.isEnabled
        throw NullPointerException()
    }

    // Unreachable while canSendEvents() returns false.
    private fun sendStartEvent() {
        Log.d("---PlayerActivity", "sendEventStart: ")
        if (canSendEvents()) {
            presenter!!
            getPlaybackStateText()
            EventTracker.isEnabled
            throw NullPointerException()
        }
    }

    /**
     * Builds the start event, which defaults to "vod" with zero values. Duration, position and
     * progress are filled only for the VOD analytics type and when the player knows the duration.
     */
    private fun sendFirebaseStartEvent(isLive: Boolean) {
        Log.d("---PlayerActivity", "sendFirebaseStartEvent() called with: isLive = $isLive")
        val playbackEvent = PlaybackEvent("start", "vod", 0L, 0L, 0.0)
        if (isLive) {
            playbackEvent.contentType = "live"
        }
        if (analyticsData.type == AnalyticsTypes.getVodType()) {
            // C.TIME_UNSET marks an unknown duration
            if (player?.getDuration() != C.TIME_UNSET) {
                // Milliseconds are turned into whole seconds by the division and the toLong: 125
                // 400 ms gives 125. The ceil runs before the division, on a whole number.
                playbackEvent.duration = (ceil((player?.getDuration() ?: 0L).toDouble()) / 1000).toLong()
                playbackEvent.position = (ceil((player?.getCurrentPosition() ?: 0L).toDouble()) / 1000).toLong()
                // Position 50 of 125 gives 40.0. A duration under 1000 ms makes playbackEvent.duration 0, and
                // the Double division then yields NaN or Infinity instead of throwing.
                playbackEvent.progress = playbackEvent.position.toDouble() / playbackEvent.duration * 100
            }
        }
        // Live playback reports under the "live_tv" screen; everything else reports under
        // "content".
        val screenName = AnalyticsUtils.getScreenName("content", analyticsData.title)
        var pageInfo = ScreenInfo(screenName, "content")

        if (isLive) {
            val liveTvScreenName = AnalyticsUtils.getScreenName("live_tv", analyticsData.title)
            pageInfo = ScreenInfo(liveTvScreenName, "live_tv")
        }

        FirebaseEventLogger.logPlaybackEvent(pageInfo, DeviceUtils.getUserType(), analyticsData, playbackEvent, null)
    }

    /**
     * Reports progress for signed-in viewers only, and only while playback is running. Channels
     * report 0 and 0. A negative position or duration sends nothing. Within the last 30 seconds
     * the item is removed from continue-watching instead, and the shared resume position is reset
     * to 0.
     */
    private fun sendWatchTime() {
        Log.d("---PlayerActivity", "sendWatchTime() called with: contentId = $contentId")
        if (player == null) return
        if (presenter == null) return

        var positionSeconds: Long = 0
        var durationSeconds: Long = 0

        if (!UserSession.isAuthenticated()) {
            return
        }

        if (!player!!.isPlaying())
            return

        if (contentType == ContentType.CHANNEL) {
            positionSeconds = 0;
            durationSeconds = 0;
        } else {
            positionSeconds = player!!.getCurrentPosition() / 1000
            durationSeconds = player!!.getDuration() / 1000
        }

        if (positionSeconds < 0 || durationSeconds < 0) {
            return
        }

        if (contentType != ContentType.CHANNEL && isAtEnd()) {
            presenter?.removeFromContinueWatch(contentId)
            AnalyticsTracker.resumePosition = 0
            return
        }
        // The shared resume position is set before the network call, in seconds.
        AnalyticsTracker.resumePosition = positionSeconds

        val token = getDeviceInfo().getToken()
        val contentTypeStr = ""

        Log.d(
            "---PlayerActivity",
            "sendWatchTime: $contentId, $contentTypeStr, $positionSeconds, $durationSeconds, $isPromo"
        )
        // The content type is sent as an empty string. The device token goes with the report.
        presenter?.sendWatchTime(
            contentId,
            positionSeconds,
            contentTypeStr,
            durationSeconds,
            isPromo,
            token
        )
    }

    /**
     * The same checks as sendWatchTime, run for viewers who are not signed in. The position is
     * stored on the device through watchTimeRepo, where onChannelDetails later reads it to resume.
     */
    private fun sendWatchTimeAnonymous() {
        Log.d("---PlayerActivity", "sendWatchTimeAnonymous() called with: contentId = $contentId")
        if (player == null) return
        if (presenter == null) return

        var positionSeconds: Long = 0
        var durationSeconds: Long = 0

        if (UserSession.isAuthenticated()) {
            return
        }

        if (!player!!.isPlaying())
            return

        if (contentType == ContentType.CHANNEL) {
            positionSeconds = 0;
            durationSeconds = 0;
        } else {
            positionSeconds = player!!.getCurrentPosition() / 1000
            durationSeconds = player!!.getDuration() / 1000
        }

        if (positionSeconds < 0 || durationSeconds < 0) {
            return
        }

        if (contentType != ContentType.CHANNEL && isAtEnd()) {
            watchTimeRepo?.remove(contentId)
            AnalyticsTracker.resumePosition = 0
            return
        }
        AnalyticsTracker.resumePosition = positionSeconds

        val contentTypeStr = ""

        Log.d(
            "---PlayerActivity",
            "sendWatchTimeAnonymous: $contentId, $contentTypeStr, $positionSeconds, $durationSeconds, $isPromo"
        )
        watchTimeRepo?.save(contentId, positionSeconds)
    }

    /**
     * Linear search by id. A channel with a null id never matches, because let yields null rather
     * than 0. When no channel matches, channelPlayingPosition keeps its previous value.
     */
    private fun findChannelPosition(bongoId: String) {
        if (channelList == null || channelList!!.isEmpty())
            return

        val channelSize = channelList!!.size
        for (i in 0 until channelSize) {
            val item = channelList!![i]
            // compareTo returning 0 means the two strings are equal.
            if (item.bongoId?.let { bongoId.compareTo(it) } == 0) {
                Logger.d("---PlayerActivity", "Channel Found at pos: $i")
                channelPlayingPosition = i
                return
            }
        }
    }

    /**
     * The log line prints the old field values, because the new ones are assigned after it. The
     * loop starts only when at least one value is above 0. Each call starts its own repeating
     * chain, and only onDestroy's removeCallbacksAndMessages stops them.
     */
    private fun setSkipIntroNextValues(skipStartTime: Int, skipEndTime: Int, nextShowTime: Int) {
        Log.d(
            "---PlayerActivity",
            "setSkipIntroNextValues: ${this.currentSeconds}/ntotal duration : ${player!!.getDuration()}/nNext show Time : ${this.nextShowTime}/nskipstartTime : ${this.skipStartTime}/nSkipEndTime-: ${this.skipEndTime}"
        )
        this.skipStartTime = skipStartTime;
        this.skipEndTime = skipEndTime;
        this.nextShowTime = nextShowTime;
        if (skipStartTime > 0 || skipEndTime > 0 || nextShowTime > 0) {
            setPlayerMessageForIntroStarts();
        }
    }

    /**
     * The Runnable reposts itself, so checkSkipIntroVisibility runs about once a second until the
     * handler is cleared.
     */
    private fun setPlayerMessageForIntroStarts() {
        Log.d("---PlayerActivity", "setSkipIntroNextValues    setPlayerMessageForIntroStarts: ")
        timerHandler.postDelayed(object : Runnable {
            override fun run() {
                checkSkipIntroVisibility()
                timerHandler.postDelayed(this, 1000) // Runs every 1 second
            }
        }, 1000)
    }

    /**
     * Hides the bottom bar and shows the overlay container. The fragment is added once, found
     * again by its tag, and gets the widgets as Gson JSON. The TypeToken keeps the List element
     * type for serialization.
     */
    private fun showChannelList(response: List<Widget>?) {
        viewBottom.visibility = View.GONE
        overlayContainer?.visibility = View.VISIBLE
        if (DeviceUtils.isActivityActive(this)) {
            val widgetType = object : TypeToken<List<Widget?>?>() {
            }.getType()

            var fragment = supportFragmentManager.findFragmentByTag("ChannelListFragment")
            if (fragment == null) {
                supportFragmentManager.beginTransaction()
                    .add(
                        R.id.fcvContainer,
                        PlayerOverlayFragment.companion.newChannelsInstance(
                            Gson().toJson(response, widgetType),
                            this
                        ), "ChannelListFragment"
                    ).commit()
            }
            // Fragment commit() runs asynchronously, so focus is requested 500 ms later, once the
            // transaction has had time to add the fragment.
            Handler(Looper.getMainLooper()).postDelayed({ overlayContainer?.requestFocus() }, 500)
        }
    }

    /**
     * Works like showChannelList, but sets the container height to 410 pixels and shows the up
     * arrow. The season defaults to 1 when the loaded item has none.
     */
    private fun showEpisodeList(episodes: MoreContent) {
        viewBottom.visibility = View.GONE
        overlayContainer?.visibility = View.VISIBLE
        overlayContainer?.layoutParams?.height = 410
        ivArrowUp.visibility = View.VISIBLE
        if (DeviceUtils.isActivityActive(this)) {
            val widgetType = object : TypeToken<List<ContentItem?>?>() {}.getType()
            var fragment = supportFragmentManager.findFragmentByTag("EpisodeListFragment")
            if (fragment == null) {
                supportFragmentManager.beginTransaction()
                    .add(
                        R.id.fcvContainer,
                        PlayerOverlayFragment.companion.newEpisodesInstance(
                            Gson().toJson(episodes.items, widgetType),
                            this, loadedContent?.vod?.season ?: 1
                        ), "EpisodeListFragment"
                    ).commit()
            }

            Handler(Looper.getMainLooper()).postDelayed({ overlayContainer?.requestFocus() }, 500)
        }
    }

    /**
     * The dialog's only button dismisses it; the grace check loop keeps running independently.
     */
    private fun showGraceDialog(message: String?) {
        val dialog = DismissableDialog.newInstance()
        dialog.setMessage(message)
        dialog.setButtonText(getString(R.string.grace_period_dl_btn_text))
        dialog.setListener { dialog.dismiss() }
        dialog.show(getFragmentManager(), "GracePeriodWarningDialog")
    }

    /**
     * Works like showEpisodeList, but for related items of the same category, with its own
     * fragment tag.
     */
    private fun showMoreContentList(moreContent: MoreContent) {
        viewBottom.visibility = View.GONE
        overlayContainer?.visibility = View.VISIBLE
        overlayContainer?.layoutParams?.height = 410
        ivArrowUp.visibility = View.VISIBLE
        if (DeviceUtils.isActivityActive(this)) {
            val widgetType = object : TypeToken<List<ContentItem?>?>() {}.getType()
            var fragment = supportFragmentManager.findFragmentByTag("MoreContentListFragment")
            if (fragment == null) {
                supportFragmentManager.beginTransaction()
                    .add(
                        R.id.fcvContainer,
                        PlayerOverlayFragment.companion.newContentsInstance(
                            Gson().toJson(moreContent.items, widgetType), this
                        ), "MoreContentListFragment"
                    ).commit()
            }

            Handler(Looper.getMainLooper()).postDelayed({ overlayContainer?.requestFocus() }, 500)
        }
    }

    /**
     * launch always puts all four extras. If "CONTENT_TYPE" is missing, the cast throws, the
     * exception is only printed, contentType keeps its previous value and the remaining extras are
     * not read.
     */
    private fun readIntentExtras() {
        skipIntroView!!.visibility = View.GONE;
        try {
            contentType = intent.getSerializableExtra("CONTENT_TYPE") as ContentType
            contentId =
                intent.getStringExtra("KEY_BONGO_ID")

            isFromSearch = intent.getBooleanExtra("KEY_IS_FROM_SEARCH", false) // Default is false
            isTvod = intent.getBooleanExtra("KEY_IS_TVOD", false) // Default is false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The total length is seconds times interval: 10 and 1000 give a 10 000 ms countdown that
     * ticks every 1000 ms. When it finishes, whatever currentContent holds at that moment is
     * played.
     */
    private fun createAutoplayTimer(seconds: Int, interval: Long): CountDownTimer =
        object : CountDownTimer(seconds * interval, interval) {
            override fun onTick(millisUntilFinished: Long) {
                countdownTick()
            }

            override fun onFinish() {
                playContent(currentContent)
            }
        }

    private fun countdownTick() {
        autoplayCountdown--
        tvAutoplayTimer.text = "" + autoplayCountdown
    }

    /**
     * Example with start 5, end 40 and next 1300: at second 20 the button shows, at second 45 it
     * hides, and at second 3 it is hidden by the final check. The button hides whenever playback
     * is paused. It can take focus only while the controller is visible. The method needs player
     * and playerView to be non-null.
     */
    private fun checkSkipIntroVisibility() {
        currentSeconds = player!!.getCurrentPosition() / 1000
        if (player!!.isPlaying()) {
            if (currentSeconds >= skipStartTime && currentSeconds < skipEndTime) {
                skipIntroView!!.visibility = View.VISIBLE
            } else if (currentSeconds >= skipEndTime && currentSeconds < nextShowTime) {
                skipIntroView!!.visibility = View.GONE
            } else if (currentSeconds >= nextShowTime) {
                Log.d("---PlayerActivity", "doTheSkipIntroOperation: next")
                skipIntroView!!.visibility =
                    View.GONE
            }
        } else {
            skipIntroView!!.visibility = View.GONE
        }
        if (currentSeconds < skipStartTime) {
            skipIntroView!!.visibility = View.GONE
        }
        skipIntroView!!.isFocusable = playerView!!.isControllerVisible()
    }

    /**
     * Gives the countdown a fresh 10-second timer before asking the presenter for the next item,
     * which arrives in onNextContent.
     */
    private fun fetchNextItem() {
        Log.d("---PlayerActivity", "fetchNextItem() called with: bongoId = [$contentId]")
        autoplayTimer = createAutoplayTimer(10, 1000)
        presenter?.fetchNextItem(
            getDeviceInfo(),
            contentId
        )
    }

    /**
     * Returns null for a null or empty source, and otherwise the widgets that
     * WidgetUtils.isSupported accepts. If an exception is thrown, the widgets collected so far are
     * returned.
     */
    private fun filterVisibleWidgets(source: List<Widget>?): List<Widget>? {
        if (source == null || source.isEmpty()) return null
        val visibleWidgets = ArrayList<Widget>()
        try {
            val count = source.size
            for (i in 0 until count) {
                if (WidgetUtils.isSupported(source[i])) visibleWidgets.add(source[i])
            }
        } catch (e: Exception) {
            Logger.e("---PlayerActivity", e.message.toString())
        }
        return visibleWidgets
    }


    /**
     * A null or empty message opens the plain login. Any other message goes to the TVOD login
     * flow. finish() then closes the player screen.
     */
    override fun userLoginRequiredToAccess(message: String?) {
        Logger.i("---PlayerActivity", "userLoginRequiredToAccess: ")
        needsReload = true
        if (message == null || message.isEmpty())
            LoginActivity.start(this, false)
        else
            LoginActivity.startWithTvodFlags(this, message, "", false, false)
        finish()
    }


    /**
     * Returns the player's numeric state code as text; the player must be non-null.
     */
    private fun getPlaybackStateText(): String {
        val state = player!!.getPlayerState()
        return state.getStateCode().toString()
    }

    private fun playBongoId(id: String) {
        Logger.i("---PlayerActivity", "bongoId: $id")
        loadContentById(id)
    }

    /**
     * Hides the session-restriction screen first, so the next item is visible again. The details
     * arrive later through onChannelDetails.
     */
    private fun loadContentById(bongoId: String?) {
        if (rlSessionRestriction.visibility == View.VISIBLE) {
            rlSessionRestriction.visibility = View.GONE
            playerView?.visibility = View.VISIBLE
        }
        presenter?.fetchContentDetails(getDeviceInfo(), bongoId)
    }

    private fun setClickListeners() {
        skipIntroView?.setOnClickListener { v ->
            Log.d("---PlayerActivity", "onClick: skip on click")
            // skipEndTime is in seconds: 40 seeks to 40 000 ms.
            player!!.seekTo((skipEndTime * 1000).toLong())
        }
        btnPlayNext?.setOnClickListener { v ->
            Log.d("---PlayerActivity", "onClick: next click")
            playContent(this.currentContent)
        }
        // Stop closes the autoplay window. It cancels the countdown and gives the controller back
        // only when a timer exists.
        btnPlayNextStop?.setOnClickListener { v ->
            Log.d("---PlayerActivity", "onClick: next click stop")
            autoplayWindowView?.visibility = View.GONE
            if (autoplayTimer != null) {
                autoplayTimer?.cancel()
                playerView?.setUseController(true)
            }
        }
        exoSubtitleOrEpg.setOnClickListener { v ->
            if (this.contentType == ContentType.CHANNEL) {
                showScheduleTitle()
            } else {
                showSubtitleMenu()
            }
        }
        exoQuality.setOnClickListener { v ->
            showQualityMenu()
        }
        // The episodes button hands the loaded item to MultipartVodActivity, and openMultipartVod
        // then finishes this screen.
        exoEpisodes.setOnClickListener { v ->
            if (loadedContent != null)
                openMultipartVod(loadedContent!!)
        }
    }

    /**
     * Set before the login flows start. onResume checks it to rebuild the player and read the
     * extras again.
     */
    private var needsReload = false

    /**
     * readIntentExtras must run first, because both the source choice and the control setup read
     * contentType. The loading request goes out before the controls are configured.
     */
    private fun initPlayback() {
        selectPlaybackSource()
        configureControls()
        autoplayTimer = createAutoplayTimer(10, 1000)
    }

    /**
     * Must run before setClickListeners and configureControls, which use the lateinit views, and
     * before initPlayer, which receives playerView. The presenter is created here with this screen
     * as its view.
     */
    private fun bindViews() {

        btnPlayNext = findViewById(R.id.btnPlayNext)
        btnPlayNextStop = findViewById(R.id.btnPlayNextStop)
        skipIntroView = findViewById(R.id.exo_tv_skipintro)
        playerView = findViewById(R.id.playerView)
        tvMediaTitle = findViewById<TextView>(R.id.tvMediaTitle)!!

        overlayContainer = findViewById<FragmentContainerView>(R.id.fcvContainer)
        autoplayWindowView = findViewById(R.id.viewAutoplayWindow)
        imgPlayNext = findViewById(R.id.imgPlayNext)!!
        tvAutoplayTimer = findViewById(R.id.textPlayNextCount)!!
        tvPlayNextTitle = findViewById(R.id.textPlayNextTitle)!!

        // exoplayer custom controller
        exoProgress = findViewById(R.id.exo_progress)!!
        sbFakeProgress = findViewById(R.id.sb_fake_progress)!!
        exoPosition = findViewById(R.id.exo_position)!!
        exoDuration = findViewById(R.id.exo_duration)!!
        exoLive = findViewById(R.id.exo_live)!!
        exoQuality = findViewById(R.id.exo_quality)!!
        exoSubtitleOrEpg = findViewById(R.id.exo_cc_or_epg)!!
        exoSubtitleOrEpgText = findViewById<TextView>(R.id.tv_cc_or_epg)!!
        layoutCcOrEpg = findViewById(R.id.layoutCcOrEpg)!!
        layoutEpisodes = findViewById(R.id.layoutEpisodes)!!
        exoEpisodes = findViewById(R.id.exo_episodes)!!
        exoTvSideMenuTitle = findViewById<TextView>(R.id.tvCcAndQualityTitle)!!
        viewBottom = findViewById(R.id.viewBottom)!!
        exoPlayPause = findViewById(R.id.exo_play_pause)!!
        tvPlayPause = findViewById<TextView>(R.id.tvPlayPause)!!
        ivArrowDown = findViewById(R.id.ivArrowDown)!!
        ivArrowUp = findViewById(R.id.ivArrowUp)!!
        layoutCcAndQuality = findViewById(R.id.layoutCcAndQuality)!!
        rlSessionRestriction = findViewById(R.id.rlSessionRestriction)!!
        contentThumbnail = findViewById(R.id.contentThumbnail)!!
        tvSessionRestrictionErrMsg = findViewById(R.id.tvSessionRestrictionErrMsg)!!

        // Quality and subtitle
        rvCcAndQuality = findViewById(R.id.rvCcAndQuality)!!
        textQuality = findViewById(R.id.textQuality)!!
        presenter = PlayerPresenterImpl(PlayerRepository(), this)
    }

    /**
     * Uses whole seconds from integer division. A duration of 1800 s and a position of 1775 s
     * leave 25 s, which is under 30, so the item counts as finished.
     */
    private fun isAtEnd(): Boolean {
        val durationSec = player!!.getDuration() / 1000
        val currentSec = player!!.getCurrentPosition() / 1000
        val restTime = durationSec - currentSec
        Log.d("---PlayerActivity", "isAtEnd: restTime: $restTime")
        return restTime < 30
    }

    // Event tracking is currently disabled: this always returns false.
    private fun canSendEvents(): Boolean {
        if (DeviceUtils.isTrackingEnabled()) {
            EventTracker.isEnabled
        }
        return false
    }

    /**
     * Channels request the live TV page and the channel list only while they are still empty, so
     * switching channels does not fetch them again. On-demand items ask for related items by
     * category slug with the current id. Episodes ask by series id and season, and the season
     * defaults to 1.
     */
    private fun fetchOverlayData() {
        if (contentType == ContentType.CHANNEL) {
            if (channelWidgets.isNullOrEmpty()) presenter?.fetchLiveTvPage(
                getDeviceInfo(),
                getString(R.string.live_tv_slag)
            )
            if (channelList.isNullOrEmpty()) presenter?.fetchAllChannels(
                getDeviceInfo(),
                resources.getString(R.string.live_tv_widget_slag)
            )
        } else if (contentType == ContentType.CONTENT) {
            presenter?.fetchMoreContent(
                getDeviceInfo(),
                loadedContent?.vod?.category?.slug,
                contentId
            )
        } else if (contentType == ContentType.EPISODE) {
            presenter?.fetchEpisodes(
                getDeviceInfo(),
                loadedContent?.vod?.seriesId,
                loadedContent?.vod?.season ?: 1
            )
        }
    }

    /**
     * Back closes one layer at a time, while the controller is showing: first the side menu, then
     * the overlay list, then the controller itself. Only after that does back leave the screen.
     * Escape is swallowed. Every other branch returns false.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                Logger.d("---PlayerActivity", "Back key pressed!")
                if (layoutCcAndQuality.visibility == View.VISIBLE && playerView!!.isControllerVisible()) {
                    animateVisibility(layoutCcAndQuality, false)
                    return false
                }
                if (overlayContainer?.visibility == View.VISIBLE && playerView!!.isControllerVisible()) {
                    hideOverlays()
                    return false
                }
                if (playerView!!.isControllerVisible()) {
                    playerView?.hideController()
                    return false
                }
                super.onBackPressed()
                return true
            }

            KeyEvent.KEYCODE_ESCAPE -> return true

            KeyEvent.KEYCODE_DPAD_UP -> {
                // Up hides the overlays only when the controller reports state 0.
                if (playerView!!.isControllerVisible() && controllerState == 0) {
                    hideOverlays()
                }
                return false
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> {
                // The first press of down only brings up the controller. A later press opens the
                // overlay list, but only when play/pause, quality or subtitle holds focus.
                if (playerView != null && !playerView!!.isControllerVisible()) {
                    playerView?.showController()
                    return false
                }
                if (!exoPlayPause.hasFocus() && !exoQuality.hasFocus() && !exoSubtitleOrEpg.hasFocus()) {
                    return false
                }
                if (playerView!!.isControllerVisible()) {
                    showOverlayList()
                }
                return false
            }

            KeyEvent.KEYCODE_DPAD_LEFT -> {
                // On channels, left first closes the side menu. Only when the controller is hidden
                // does it move to the previous channel.
                if (contentType == ContentType.CHANNEL) {
                    if (layoutCcAndQuality.visibility == View.VISIBLE) {
                        layoutCcAndQuality.visibility = View.GONE
                        return false
                    }
                    if (!playerView!!.isControllerVisible()) {
                        switchChannel(-1)
                    }
                    return false
                }
                if (layoutCcAndQuality.visibility == View.VISIBLE) {
                    layoutCcAndQuality.visibility = View.GONE
                }
                return false
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (contentType == ContentType.CHANNEL) {
                    // On channels, right moves to the next channel only when the side menu and the
                    // controller are both hidden. It does not close the menu.
                    if (layoutCcAndQuality.visibility != View.VISIBLE && !playerView!!.isControllerVisible()) {
                        switchChannel(1)
                    }
                    return false
                }
                if (layoutCcAndQuality.visibility == View.VISIBLE) {
                    layoutCcAndQuality.visibility = View.GONE
                }
                return false
            }
        }

        return false
    }

    /**
     * Adds the item to watch history with the fixed type "VOD", but only when watch history is
     * enabled.
     */
    private fun addToWatchHistory(content: ContentDetails?) {
        Log.d("---PlayerActivity", "addToWatchHistory() called with: content = $content")
        if (content == null) return
        if (!DeviceUtils.isWatchHistoryEnabled()) return
        presenter?.addToWatchHistory(
            content.id,
            "VOD",
            content.analytics?.category,
            content.vod?.seriesId
        )
    }

    /**
     * "Off" is always at index 0. English is added at index 1 only when the stream has subtitles,
     * so list[1] is read only when it exists. A saved English choice without subtitles falls back
     * to selecting "Off". Each time it opens, a new adapter is built, and it reports the choice
     * back through onSubtitleSelected.
     */
    private fun showSubtitleMenu() {
        exoTvSideMenuTitle.text = getString(R.string.str_subtitle)
        val list: ArrayList<CcAndQualityItem> = ArrayList<CcAndQualityItem>()
        list.add(CcAndQualityItem(getString(R.string.player_cc_off)))
        if (player != null && player!!.isSubtitleAvailable()) {
            list.add(CcAndQualityItem(getString(R.string.player_cc_english)))
        }
        if (getDeviceInfo().getSubtitleLanguage() == getString(R.string.player_cc_english)) {
            if (player != null && player!!.isSubtitleAvailable()) {
                list[1].selected = true
            } else {
                list[0].selected = true
            }
        } else {
            list[0].selected = true
        }
        playerCcAndQualityAdapter = PlayerCcAndQualityAdapter(mContext, true, list, this@PlayerActivity)
        rvCcAndQuality.layoutManager = LinearLayoutManager(mContext)
        rvCcAndQuality.isNestedScrollingEnabled = false
        rvCcAndQuality.isFocusable = true
        playerCcAndQualityAdapter.setHasStableIds(true)
        rvCcAndQuality.adapter = playerCcAndQualityAdapter
        animateVisibility(layoutCcAndQuality, true)
        layoutCcAndQuality.requestFocus()
    }

    /**
     * Heights come from the first track group of renderer 0, and only those of 240 or more are
     * kept. The current quality is compared after its "p" is removed: "720p" becomes "720", which
     * matches height 720. If anything throws, for example checkNotNull on missing track info, a
     * fixed list from 240 to 1080 is shown instead. "Auto" always goes first and is selected when
     * no height matched.
     */
    private fun showQualityMenu() {
        exoTvSideMenuTitle.text = getString(R.string.str_quality)
        val list = ArrayList<CcAndQualityItem>()
        var hasSelectedQuality = false
        try {
            val tracks = Assertions.checkNotNull(player?.getTrackSelector()?.getCurrentMappedTrackInfo())
            if (player?.getTrackSelector() != null && player?.getTrackSelector()?.getParameters() != null) {
                val trackCount = tracks.getTrackGroups(0).get(0).length
                for (i in 0 until trackCount) {
                    val height = tracks.getTrackGroups(0).get(0).getFormat(i).height
                    if (height >= 240) {

                        if (player?.getCurrentQuality()?.replace("p", "")
                                ?.compareTo(height.toString()) == 0
                        ) {
                            hasSelectedQuality = true
                            textQuality.text = height.toString() + "P"
                            list.add(CcAndQualityItem(height.toString(), true))
                        } else
                            list.add(CcAndQualityItem(height.toString(), false))
                    }
                }
            }
        } catch (e: Exception) {
            list.add(CcAndQualityItem("240"))
            list.add(CcAndQualityItem("360"))
            list.add(CcAndQualityItem("480"))
            list.add(CcAndQualityItem("720"))
            list.add(CcAndQualityItem("1080"))
        }
        if (hasSelectedQuality)
            list.add(0, CcAndQualityItem("Auto", false))
        else {
            textQuality.text = "Auto"
            list.add(0, CcAndQualityItem("Auto", true))
        }

        playerCcAndQualityAdapter = PlayerCcAndQualityAdapter(mContext, false, list, this@PlayerActivity)
        rvCcAndQuality.layoutManager = LinearLayoutManager(mContext)
        rvCcAndQuality.isNestedScrollingEnabled = false
        rvCcAndQuality.isFocusable = true
        playerCcAndQualityAdapter.setHasStableIds(true)
        rvCcAndQuality.adapter = playerCcAndQualityAdapter
        animateVisibility(layoutCcAndQuality, true)
        layoutCcAndQuality.requestFocus()
    }

    /**
     * Signed-in viewers without access go to the TVOD login with the current id, and the last flag
     * is set to true. Without an id, the plain login opens. The screen then finishes.
     */
    fun userCouponRequiredToAccess() {
        Logger.i("---PlayerActivity", "userCouponRequiredToAccess: ")
        needsReload = true
        if (contentId.isNullOrEmpty()) {
            LoginActivity.start(this, false)
        } else {
            LoginActivity.startWithTvodFlags(this, contentId!!, "", false, true)
        }
        finish()
    }

    /**
     * Only changes the side-menu title; it does not show the menu.
     */
    private fun showScheduleTitle() {
        exoTvSideMenuTitle.text = getString(R.string.str_schedule)
    }

    /**
     * A null item does nothing, so a countdown that ends without a next item leaves playback
     * alone. Skip-intro values are applied only when all three are present. The item's id then
     * replaces contentId and is loaded, and the autoplay window is closed.
     */
    private fun playContent(content: ContentDetails?) {
        Log.d("---PlayerActivity", "playContent: $content")
        if (content == null) return

        if (null != content.vod?.skipIntroStart && null != content.vod?.skipIntroEnd && null != content.vod?.nextShowTime) {
            setSkipIntroNextValues(
                content.vod!!.skipIntroStart!!,
                content.vod!!.skipIntroEnd!!,
                content.vod!!.nextShowTime!!
            )
        }
        contentId = content.bongoId
        loadContentById(contentId)
        hideTimerWindow()
    }


    /**
     * Restores the controller, resets the countdown and hides the autoplay window and all
     * overlays. It cancels the timer but does not recreate it.
     */
    private fun hideTimerWindow() {
        Log.d("---PlayerActivity", "hideTimerWindow: ")
        playerView?.setUseController(true)
        autoplayCountdown = 0
        autoplayWindowView?.visibility = View.GONE
        hideOverlays()
        if (autoplayTimer != null) {
            autoplayTimer?.cancel()
            Log.d("---PlayerActivity", "hideTimerWindow: timer cancel")
        }
    }

    /**
     * Brings back the bottom bar and hides the overlay list, the up arrow and the side menu. Focus
     * on play/pause is dropped and requested again only when play/pause already held it.
     */
    private fun hideOverlays() {
        viewBottom.visibility = View.VISIBLE
        overlayContainer?.visibility = View.GONE
        ivArrowUp.visibility = View.GONE
        layoutCcAndQuality.visibility = View.GONE
        if (exoPlayPause.hasFocus()) {
            exoPlayPause.clearFocus()
            exoPlayPause.requestFocus()
        }
    }

    /**
     * Shows the window only when the given item has an id. The image and title are taken from
     * currentContent, which is the same item at the call in onEnded. The controller is turned off
     * while the window shows. The timer is cancelled and then started, so the countdown always
     * begins from the full 10 seconds; without a timer, the window shows but does not count.
     */
    private fun showTimerWindow(nextContent: ContentDetails?) {
        try {
            if (nextContent?.bongoId != null) {
                Log.d("---PlayerActivity", "showTimerWindow: title: ${nextContent.title}")
                autoplayCountdown = 10
                autoplayWindowView?.visibility = View.VISIBLE
                btnPlayNext?.requestFocus()
                val requestOptions = RequestOptions().error(R.drawable.ic_placeholder)
                // Set the image
                Glide
                    .with(imgPlayNext.context)
                    .asBitmap()
                    .load(ImageUtils.getImageUrl(currentContent?.thumbnail))
                    .apply(requestOptions)
                    .transition(BitmapTransitionOptions.withCrossFade())
                    .into(imgPlayNext)
                tvPlayNextTitle.text = currentContent?.title

                // Set the text
                tvAutoplayTimer.text = "" + autoplayCountdown

                playerView?.setUseController(false)
                if (autoplayTimer != null) {
                    autoplayTimer?.cancel()
                    autoplayTimer?.start()
                }
            }
        } catch (e: Exception) {
            Logger.e("---PlayerActivity", e.message.toString())
        }
    }

    private fun openMultipartVod(selectedContent: ContentDetails) {
        MultipartVodActivity.start(this, selectedContent)
        finish()
    }

    /**
     * Opens the list for the current content type, but only when the container is hidden and its
     * data has loaded. In every other case it just moves focus to the container.
     */
    private fun showOverlayList() {
        if (contentType == ContentType.CHANNEL && overlayContainer?.visibility == View.GONE
            && !channelWidgets.isNullOrEmpty()
        ) {
            showChannelList(channelWidgets)
            return
        }
        if (contentType == ContentType.CONTENT && overlayContainer?.visibility == View.GONE
            && !contentMoreContent.items.isNullOrEmpty()
        ) {
            showMoreContentList(contentMoreContent)
            return
        }
        if (contentType == ContentType.EPISODE && overlayContainer?.visibility == View.GONE
            && !episodeContent.items.isNullOrEmpty()
        ) {
            showEpisodeList(episodeContent)
            return
        }
        overlayContainer?.requestFocus()
    }

    /**
     * "Auto" or null passes -1 to the player. Otherwise the number is passed, and "720" gives 720
     * and the label "720P". Text that is not a number throws in toInt; the exception is logged.
     */
    override fun onQualitySelected(quality: String?) {
        try {
            animateVisibility(layoutCcAndQuality, false)
            exoPlayPause.requestFocus()
            if (quality != null && quality.compareTo("Auto") != 0) {
                textQuality.text = quality + "P"
                player?.setVideoQuality(quality.toInt())
            } else {
                textQuality.text = "Auto"
                player?.setVideoQuality(-1)
            }
        } catch (e: Exception) {
            Logger.e("---PlayerActivity", e.message ?: "")
        }
    }

    /**
     * Saves the choice first, so configureControls and showSubtitleMenu read it next time. Any
     * choice other than "Off" turns subtitles on.
     */
    override fun onSubtitleSelected(subtitleTrack: String) {
        getDeviceInfo().setSubtitleLanguage(subtitleTrack)
        if (subtitleTrack.compareTo(getString(R.string.player_cc_off)) == 0) {
            player?.setSubtitleEnabled(false)
        } else {
            player?.setSubtitleEnabled(true)
        }
        animateVisibility(layoutCcAndQuality, false)
        exoPlayPause.requestFocus()
    }

    /**
     * Answers playVod's token request. Playback starts through loadVod with a Widevine DrmConfig
     * built from the token and the item's DRM id.
     */
    override fun onDrmTokenReceived(drmToken: String?, content: ContentDetails?) {
        hideProgress()
        val drmId = content?.vod?.activeEncode?.protectionScheme?.drmId
        loadVod(
            content,
            DrmConfig(
                LICENSE_SERVER_TYPE,
                "https://YOUR_TENANT_ID-drm-widevine-licensing.axprod.net/AcquireLicense",
                drmToken,
                drmId
            )
        )
    }

    /**
     * An empty or missing message falls back to the built-in DRM error string.
     */
    override fun onDrmTokenError(message: String?) {
        hideProgress()
        if (message == null || message.isEmpty()) {
            showErrorRes(R.string.error_drm_token)
        } else {
            showError(message)
        }
    }

    /**
     * The next item, as fetched by fetchNextItem; autoplay and the play-next button play it.
     */
    override fun onNextContent(content: ContentDetails?) {
        currentContent = content
    }

    /**
     * A null result keeps the previous list.
     */
    override fun onMoreContentLoaded(moreContent: MoreContent?) {
        if (moreContent == null)
            return;
        this.contentMoreContent = moreContent
    }

    override fun onEpisodesLoaded(episodes: MoreContent?) {
        if (episodes == null)
            return;
        this.episodeContent = episodes
    }

    override fun onBplayerError(error: String) {
        Logger.i("---PlayerActivity", "onBplayerError: $error")
    }

    /**
     * The value is in seconds, and the seek multiplies it by 1000: 95 seeks to 95 000 ms. Playback
     * starts through playVod before the seek, and 0 plays from the start. Nothing happens while
     * the player or its view is missing.
     */
    override fun onGetContentPreviousPosition(duration: Long) {
        Logger.d(
            "---PlayerActivity",
            "onGetContentPreviousPosition contentId: $contentId, video position at $duration"
        )
        if (player == null) return
        if (playerView == null) return
        Logger.d("---PlayerActivity", "final video position at $duration")
        AnalyticsTracker.resumePosition = duration
        playVod(loadedContent)
        positionRestored = true
        if (duration > 0) {
            player!!.seekTo(duration * 1000)
        }
    }

    /**
     * Handles every new item. It records the item and its id, starts the grace dialog and its
     * 60-second check when needed, resets the analytics data and the watch-time counter, and sets
     * isPromo. FEED items play live and realign the channel index. Other items resume from the
     * server position when signed in, or from the device store otherwise. The overlay data is
     * requested last.
     */
    override fun onChannelDetails(contentDetails: ContentDetails?) {
        if (contentDetails == null)
            return
        Logger.d(
            "---PlayerActivity",
            "onChannelDetails() called with: contentDetails = [$contentDetails]"
        )
        loadedContent = contentDetails
        contentId = contentDetails.bongoId
        if (contentDetails.isGracePeriod) {
            showGraceDialogInProgress()
        }

        analyticsData = AnalyticsMapper.map(contentDetails)
        intervalCounter = 0
        isPromo = contentDetails.isTrailer || contentDetails.isPromo

        if (contentDetails.type != null && contentDetails.type == "FEED") {
            playLive(contentDetails)
            val findBongoId = contentDetails.bongoId
            findChannelPosition(findBongoId ?: "")
        } else {
            if (getDeviceInfo().isLoggedIn()) {
                presenter?.getContentPrevPosition(contentId)
            } else {
                // With no stored entry, resumeTime stays 0 and playback starts from the beginning.
                val resumePlay = watchTimeRepo!!.get(contentId)
                var resumeTime = 0L
                if (resumePlay != null) {
                    Logger.d("---PlayerActivity", "Resume time: ${resumePlay.currentPosition}")
                    resumeTime = resumePlay.currentPosition.toLong()
                }
                onGetContentPreviousPosition(resumeTime)
            }
        }
        fetchOverlayData()
    }

    /**
     * An empty or missing list leaves the current one untouched. A non-empty list replaces it, and
     * the index is realigned to the loaded item.
     */
    override fun onAllChannel(allChannelResponse: ContentSelectorResponse?) {
        val tvChannels = allChannelResponse?.items
        if (tvChannels.isNullOrEmpty()) return
        Logger.d(
            "---PlayerActivity",
            "onAllChannel() called with: allChannelContent = [$allChannelResponse]"
        )
        channelList = ArrayList()
        channelList!!.addAll(tvChannels)

        val currentContentBongoId = loadedContent?.bongoId ?: ""
        findChannelPosition(currentContentBongoId)
    }

    /**
     * A missing or unsupported widget list becomes an empty list, so fetchOverlayData will request
     * the page again.
     */
    override fun onPageLoaded(pageResponse: PageResponse?) {
        if (pageResponse == null) return
        val visibleWidgets = filterVisibleWidgets(pageResponse.widgets)
        channelWidgets = if (visibleWidgets != null) visibleWidgets else ArrayList()
    }

    override fun onControllerStateChanged(state: Int) {
        controllerState = state
    }

    override fun onContentIdReady(bongoId: String?) {
        loadContentById(bongoId)
    }

    /**
     * Signed-in viewers take the coupon path. Others go to the TVOD login with the current id.
     */
    override fun onUserNotSubscribed() {
        Logger.i("---PlayerActivity", "onUserNotSubscribed: ")
        if (getDeviceInfo().isLoggedIn()) {
            userCouponRequiredToAccess()
        } else {
            needsReload = true
            LoginActivity.startWithTvod(this, contentId!!, "", false)
            finish()
        }
    }

    /**
     * A non-null message pauses playback and hides the player. INVISIBLE keeps its layout space.
     * The thumbnail shows together with the message, which is inserted into a resource string and
     * read as compact HTML. A null message brings the player back.
     */
    override fun onSessionRestricted(message: String?) {
        if (message != null) {
            player?.pause()
            playerView?.visibility = View.INVISIBLE
            rlSessionRestriction.visibility = View.VISIBLE
            val imageUrl = ImageUtils.getImageUrl(loadedContent?.thumbnail)
            Glide
                .with(this.contentThumbnail.context)
                .load(imageUrl)
                .into(this.contentThumbnail)
            this.tvSessionRestrictionErrMsg.text = HtmlCompat.fromHtml(
                String.format(
                    this.getString(R.string.session_restriction_error_msg),
                    message
                ), HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        } else {
            rlSessionRestriction.visibility = View.GONE
            playerView?.visibility = View.VISIBLE
        }
    }

    /**
     * Runs for every key event, presses and releases alike, before onKeyDown. On channels, left
     * and right are left out so that switching channels does not bring up the controller. The
     * event always continues to super.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        Logger.i("---PlayerActivity", "dispatchKeyEvdispatchKeyEventent: ")
        if (contentType != ContentType.CHANNEL ||
            (event.keyCode != KeyEvent.KEYCODE_DPAD_LEFT &&
                    event.keyCode != KeyEvent.KEYCODE_DPAD_RIGHT)
        ) {
            if (playerView != null) {
                // Back and down are left to onKeyDown, which handles them itself.
                if (!playerView!!.isControllerVisible() && event.keyCode != KeyEvent.KEYCODE_BACK && event.keyCode != KeyEvent.KEYCODE_DPAD_DOWN) {
                    playerView?.showController()
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    companion object {
        /**
         * The license server type given to DrmConfig in onDrmTokenReceived.
         */
        private const val LICENSE_SERVER_TYPE = "widevine"

        /**
         * Starts the PlayerActivity with the provided parameters.
         *
         * @param context      The context from which the activity is started.
         * @param bongoId      The identifier of the content to play.
         * @param contentType  The type of content to play.
         * @param isFromSearch Whether the request comes from search.
         * @param isTvod       Whether the content is TVOD (Transaction Video on Demand).
         */
        @JvmStatic
        fun launch(
            context: Context, bongoId: String, contentType: ContentType,
            isFromSearch: Boolean,
            isTvod: Boolean
        ) {
            val intent = Intent(context, PlayerActivity::class.java)
            intent.putExtra("CONTENT_TYPE", contentType)
            intent.putExtra("KEY_BONGO_ID", bongoId)
            intent.putExtra("KEY_IS_FROM_SEARCH", isFromSearch)
            intent.putExtra("KEY_IS_TVOD", isTvod)
            context.startActivity(intent)
        }

        /** One autoplay countdown tick of the given screen (for PlayerCountdownTimer). */
        @JvmStatic
        fun countdownTickStatic(activity: PlayerActivity) = activity.countdownTick()

        /** The autoplay window of the given screen. */
        @JvmStatic
        fun getAutoplayWindow(activity: PlayerActivity): View? = activity.autoplayWindowView

        /** The item the given screen offers to play next. */
        @JvmStatic
        fun getCurrentContent(activity: PlayerActivity): ContentDetails? = activity.currentContent

        /** Plays the given item on the given screen. */
        @JvmStatic
        fun playContentFrom(activity: PlayerActivity, content: ContentDetails?) = activity.playContent(content)

        /** Shows the grace-period dialog with the message on the given screen. */
        @JvmStatic
        fun showGraceDialogStatic(activity: PlayerActivity, message: String) = activity.showGraceDialog(message)

        /** Schedules the next grace-period check of the given screen. */
        @JvmStatic
        fun startGraceCheckStatic(activity: PlayerActivity) = activity.checkGraceState()
    }

    /** Seconds left on the autoplay countdown. */
    val timerCountdown: Int
        get() = autoplayCountdown

    /**
     * The order matters. The views must be bound before listeners are set and before initPlayer
     * receives playerView. readIntentExtras uses skipIntroView and must set contentType before
     * initPlayback reads it. The screen is kept on during playback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player)
        mContext = applicationContext
        watchTimeRepo = WatchTimeRepositoryImpl()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        bindViews()
        setClickListeners()
        initPlayer()
        readIntentExtras()
        initPlayback()
    }

    override fun onPause() {
        Logger.i("---PlayerActivity", "onPause: ")
        Logger.i("---PlayerActivity", "onPause: ")
        // The player is paused through its own onPause before the activity pauses.
        player?.onPause()
        super.onPause()
    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {}

    override fun onDestroy() {
        super.onDestroy()
        Logger.i("---PlayerActivity", "onDestroy: ")
        // Remove any pending handler callbacks that are tied to this activity instance.
        pendingRunnable?.let {
            mainHandler.removeCallbacks(it)
        }
        // The autoplay countdown, the skip-intro check and the grace check end with the screen.
        autoplayTimer?.cancel()
        timerHandler.removeCallbacksAndMessages(null)
        mainHandler.removeCallbacks(graceCheckRunnable)
        player?.release()
    }

    /**
     * When a login flow set needsReload, a new player is built and the extras are read again
     * before the activity resumes.
     */
    override fun onResume() {
        Logger.i("---PlayerActivity", "onResume: ")
        if (needsReload) {
            needsReload = false
            initPlayer()
            readIntentExtras()
        }
        super.onResume()
    }

    /**
     * Asks the presenter whether the grace period still applies. A true answer schedules the next
     * check 60 seconds later. False or null ends the loop.
     */
    private val graceCheckRunnable: Runnable = object : Runnable {
        override fun run() {
            if (presenter != null) {
                presenter?.checkGraceState(getDeviceInfo(), contentId, object : BooleanCallback {
                    override fun onResult(result: Boolean?) {
                        if (result == true) {
                            checkGraceState()
                        }
                    }
                })
            }
        }
    }

    private fun checkGraceState() {
        Log.d("---PlayerActivity", "checkGraceState() called")
        // The check runs graceCheckDelay (60 s) after this call, on the main thread.
        mainHandler.postDelayed(graceCheckRunnable, graceCheckDelay)
    }

    /**
     * Shows the in-progress grace message and starts the repeating grace check.
     */
    private fun showGraceDialogInProgress() {
        showGraceDialog(getString(R.string.grace_preriod_inprogress_msg))
        checkGraceState()
    }

    /**
     * Does nothing while the player is missing. It builds a LIVE stream from the primary and
     * secondary feed URLs. When tracking is on, an empty user id or "not_set" is sent as
     * "anonymous". Playback starts at once, then a live start event is logged. Exceptions are only
     * printed.
     */
    private fun playLive(contentDetails: ContentDetails) {
        analyticsData = AnalyticsMapper.map(contentDetails)
        try {
            loadedContent = contentDetails
            if (player != null) {
                contentId = contentDetails.bongoId
                val contentMeta = PlaybackInfoMapper.mapLive(contentDetails)
                Logger.d("---PlayerActivity", contentMeta.toString())
                Logger.d("---PlayerActivity", "isFromSearch_3: $isFromSearch")
                val builder = MediaContentBuilder()
                    .setTitle(contentDetails.title)
                    .setStreamType(StreamType.LIVE)
                    .setContentMeta(contentMeta)
                    .setPrimaryUrl(contentDetails.feed?.source?.primaryUrl)
                    .setSecondaryUrl(contentDetails.feed?.source?.secondaryUrl)
                if (DeviceUtils.isTrackingEnabled()) {
                    var accountId = getDeviceInfo().getUserId()
                    if (TextUtils.isEmpty(accountId) || TextUtils.equals(accountId, "not_set")) {
                        accountId = "anonymous"
                    }
                    builder.setUserId(accountId)
                }
                player!!.setMediaContent(builder.build())
                player!!.start()
                sendFirebaseStartEvent(true)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Plays the HLS URL from the active encode, or from the teaser encode when the type is
     * "TEASER" in any case. DRM is attached only when given. After playback is set to begin as
     * soon as it is ready, it fetches the next item, logs the start event and adds the item to
     * watch history.
     */
    private fun loadVod(content: ContentDetails?, drmInfo: DrmInfo?) {
        analyticsData = AnalyticsMapper.map(content)
        val title = content?.title
        content?.analytics?.videoId
        var vodUrl = content?.vod?.activeEncode?.urls?.hls?.url
        if ("TEASER".equals(content?.type, ignoreCase = true)) {
            vodUrl = content?.teaser?.activeEncode?.urls?.hls?.url
        }
        Logger.d("---PlayerActivity", "loadVod() called with: title = [$title], vodUrl = [$vodUrl]")
        val contentMeta = PlaybackInfoMapper.mapVod(content)
        Logger.d("---PlayerActivity", contentMeta.toString())
        val builder = MediaContentBuilder()
            .setTitle(title)
            .setStreamType(StreamType.VOD)
            .setContentMeta(contentMeta)
            .setUrl(vodUrl)
        if (drmInfo != null) {
            builder.setDrm(drmInfo)
        }
        player!!.setMediaContent(builder.build())
        player!!.setPlayWhenReady(true)
        fetchNextItem()
        sendFirebaseStartEvent(false)
        addToWatchHistory(content)
    }

    /**
     * Items whose protection type is "DRM" wait for a token, which arrives in onDrmTokenReceived
     * and then calls loadVod. All others load at once without DRM.
     */
    private fun playVod(content: ContentDetails?) {
        val isDrm = content?.vod?.activeEncode?.protectionScheme?.type == "DRM"
        if (isDrm) {
            presenter?.fetchDrmToken(content?.vod?.activeEncode?.protectionScheme?.drmId, content)
        } else {
            loadVod(content, null)
        }
    }

    /**
     * Builds the player on playerView with 10-second network timeouts and a 20-second minimum
     * buffer. It then initializes the player and adds the platform header. The listener keeps the
     * play/pause label in step, counts progress for watch time and starts autoplay at the end.
     * When the controller goes away, the overlays are hidden too.
     */
    private fun initPlayer() {
        player = BongoPlayerBuilder(this, playerView)
            .setClientId("YOUR_CLIENT_ID")
            .setLogEnabled(true)
            .setPlayerName("B Player")
            .setUserAgent(PlayerConfig.getUserAgent())
            .setPlatform(AnalyticsUtils.getPlatform())
            .setErrorListener(this)
            .setConnectTimeout(10000L)
            .setReadTimeout(10000L)
            .setWriteTimeout(10000L)
            .setMinBufferMs(20000)
            .build()

        player!!.initialize()
        this.player!!.addHeader("platform-uuid", "YOUR_PLATFORM_UUID")
        player!!.setPlayerEventListener(object : PlayerEventListener {
            override fun onPlaying() {
                tvPlayPause.text = getString(R.string.lb_playback_controls_pause)
            }

            override fun onResumed() {
                tvPlayPause.text = getString(R.string.lb_playback_controls_pause)
            }

            override fun onPaused() {
                tvPlayPause.text = getString(R.string.lb_playback_controls_play)
            }

            override fun onReady() {
                Log.d("---PlayerActivity", "onReady() called")
                val exoPlayer = player!!.getExoPlayer()
                // When playback is not set to play once ready, the pause sender is called;
                // otherwise the start sender is.
                if (!exoPlayer!!.getPlayWhenReady()) {
                    sendPauseEvent()
                } else {
                    sendStartEvent()
                }
            }

            override fun onProgress(currentPos: Long) {
                Log.d("---PlayerActivity", "onProgress() called with: currentPosition = $currentPos")
                Log.d("---PlayerActivity", "onInterval() called: intervalCounter: $intervalCounter")
                // The first callback sends a report, the next 59 do not, and the 60th sends again.
                if (intervalCounter % 60L == 0L) {
                    sendWatchEventOrAnonymous()
                }
                intervalCounter++
            }

            override fun onBuffering() {
                Log.d("---PlayerActivity", "onBuffering: ")
                sendEventBuffer()
            }

            // On-demand items are removed from continue-watching when they end. The autoplay
            // window then offers the next item, if one was fetched.
            override fun onEnded() {
                Log.d("---PlayerActivity", "onEnded: ")
                if (contentType != ContentType.CHANNEL) presenter?.removeFromContinueWatch(contentId)
                timerHandler.removeMessages(0)
                showTimerWindow(currentContent)
            }

            override fun onIdle() {
            }

            // Timed metadata in a stream (e.g. ID3 tags) is not used.
            override fun onMetadata(event: Metadata) {
            }
        })

        playerView?.setControllerVisibilityListener(object : PlayerView.ControllerVisibilityListener {
            override fun onVisibilityChanged(visibility: Int) {
                if (visibility == View.GONE) {
                    hideOverlays()
                }
            }
        })
        Log.i("---PlayerActivity", "playerInitialization: ")
    }

    /**
     * Skips when there is no player or it is not playing. Otherwise it sends signed-out viewers to
     * the device store and signed-in viewers to the server; each callee checks these conditions
     * again.
     */
    fun sendWatchEventOrAnonymous() {
        if (player == null) return
        if (!player!!.isPlaying()) return
        if (!UserSession.isAuthenticated()) {
            sendWatchTimeAnonymous()
            return
        }
        sendWatchTime()
    }
}
