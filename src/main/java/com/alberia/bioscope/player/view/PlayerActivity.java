/*
 * Plays on-demand videos and live channels in one full-screen player, and shows skip-intro, "next"
 * and autoplay-countdown controls. The static start methods put either a bundle with a URL, title
 * and id or a Channel into the intent; onCreate builds the presenter and player, then reads that
 * intent and loads a VOD item or asks the presenter for channel details, which come back through
 * showChannel. Each VOD load starts a one-second skip-intro loop on handler, a ten-second
 * analytics loop on analyticsHandler and an async lookup of nextContent. The end of an item shows
 * the countdown overlay, which plays nextContent when it finishes.
 */
package com.alberia.bioscope.player.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ui.PlayerView;
import com.alberia.bioscope.R;
import com.alberia.bioscope.analytics.ContentData;
import com.alberia.bioscope.analytics.ContentType;
import com.alberia.bioscope.analytics.FirebaseAnalyticsHelper;
import com.alberia.bioscope.api.RetrofitClient;
import com.alberia.bioscope.api.network.NetworkCallImpl;
import com.alberia.bioscope.api.network.ResponseCallback;
import com.alberia.bioscope.details.model.ContentDetails;
import com.alberia.bioscope.details.model.Episode;
import com.alberia.bioscope.details.model.SelectedEpisode;
import com.alberia.bioscope.home.model.Channel;
import com.alberia.bioscope.presenter.ChannelAnalytics;
import com.alberia.bioscope.presenter.ChannelView;
import com.alberia.bioscope.presenter.impl.ChannelPresenter;
import com.alberia.bioscope.player.model.PlayerInteractorImpl;
import com.alberia.bioscope.player.model.channel.ChannelDetail;
import com.alberia.bioscope.player.model.channel.Content;
import com.alberia.bioscope.splash.view.SplashActivity;
import com.alberia.bioscope.paywall.SubscriptionGate;
import com.alberia.bioscope.util.CommonUtils;
import com.alberia.bioscope.util.GlobalHolder;
import com.alberia.bioscope.util.LinkEncryption;

import app.player.PlayerBuilder;
import app.player.VideoPlayer;
import app.player.playlist.PlayListItem;
import app.player.playlist.PlayListItemType;
import app.player.listener.MessageListener;
import app.player.listener.PlayerEventListener;

import java.util.ArrayList;
import java.util.List;

public class PlayerActivity extends AppCompatActivity implements MessageListener, ChannelView {
    // region: Fields and Constants

    private static String channelListKey = "list_of_channel";
    /**
     * Bundle key for the pre-roll ad tag; only startWithContentDetails and
     * startWithSelectedEpisode write it, and only when the tag is non-null.
     */
    private static String preRollKey = "key_pre_roll";
    /**
     * Built once in initPlayer; every later call on it assumes onCreate has run initPlayer first.
     */
    private VideoPlayer bongoPlayer;
    private PlayerView playerView;
    private Channel channel;
    /**
     * Playback position in whole seconds, refreshed once a second by updateSkipIntroVisibility.
     */
    private long currentPosition = 0;
    /**
     * Reused for every item: loadVod and showChannel overwrite its title and type, and onPause
     * reads it to report watch progress.
     */
    private ContentData analyticsEvent = new ContentData();
    /**
     * Set asynchronously by fetchNextItem; the next button, onEnded and the countdown's onFinish
     * all read it and do nothing while it is null.
     */
    private Content nextContent = null;
    /**
     * Runs only the skip-intro loop, so that onEnded and onDestroy can clear it without touching
     * the analytics loop.
     */
    Handler handler = new Handler();
    /**
     * The three skip and next markers below are in seconds of playback, the same unit as
     * currentPosition.
     */
    private int skipStartTime;
    private int skipEndTime;
    private int nextShowTime;
    private String currentBongoId;
    /**
     * Last position in seconds read by sendActiveEventIfDue.
     */
    private long currentSeconds;
    private ProgressDialog progressDialog;
    private int countdownValue = 0;//countdown value for next timer
    /**
     * Created in onCreate after the intent is read; showTimerWindow and hideTimerWindow check it
     * for null.
     */
    private CountDownTimer countdownTimer;
    private ChannelAnalytics presenter;

    private String liveTvLink;
    /**
     * Separate from handler so the ten-second analytics loop survives the skip-intro loop being
     * cleared.
     */
    private final Handler analyticsHandler = new Handler();
    private Runnable analyticsRunnable;
    /**
     * Seconds of playing time added up ten at a time since the last heartbeat; loadVod does not
     * reset it, so the count carries over between items.
     */
    private long heartbeatCounter = 0;

    // endregion

    // region: Bind views
    @BindView(R.id.flAutoplayWindow)
    FrameLayout flAutoplayWindow;
    @BindView(R.id.tvAutoplayContent)
    TextView tvAutoplayContent;
    @BindView(R.id.tvAutoplayTimer)
    TextView tvAutoplayTimer;

    @BindView(R.id.ivContentBanner)
    ImageView ivContentBanner;
    @BindView(R.id.exo_tv_skipintro)
    TextView exo_tv_skipintro;
    @BindView(R.id.exo_tv_next)
    TextView exo_tv_next;
    TextView tvSessionError;
    // endregion

    // region: Static fields
    static ContentDetails contentDetails;
    // endregion

    private void showTimerWindow(Content nextMedia) {
        // A null next item leaves the overlay hidden and the player controller unchanged.
        if (nextMedia == null) {
            return;
        }
        String title = nextMedia.getTitle();
        String bannerUrl = RetrofitClient.host("https://cdn.media.example/upload/content/landscape/sd/" + nextMedia.getBongoId() + ".jpg");
        Log.d("PlayerActivity", "showTimerWindow: title: " + title);
        if (bannerUrl != null) {
            Glide.with(this)
                    .load(bannerUrl)
                    .placeholder(R.drawable.banner_placeholder)
                    .into(ivContentBanner);
        }
        // Must match the five ticks passed to createCountdownTimer so the shown number reaches the
        // end as the timer finishes.
        countdownValue = 5;
        flAutoplayWindow.setVisibility(View.VISIBLE);
        tvAutoplayContent.setText(getString(R.string.next) + ":\n" + title);
        tvAutoplayTimer.setText(countdownValue + "");
        // The controller stays off while the overlay is up; hideTimerWindow turns it back on.
        playerView.setUseController(false);

        // cancel followed by start restarts the full five-second countdown even if one was already
        // running.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer.start();
        }
    }

    // region: Public methods (start activity)

    public static void startWithContentDetails(Context context, ContentDetails contentDetails, String streamLink) {
        // Launches a VOD item from ContentDetails and keeps the whole object in the static field
        // so that onCreate can read its intro and next markers.
        Log.d("PlayerActivity", "start: ContentDetails: videoUrl: " + streamLink);

        final Intent intent = new Intent(context, PlayerActivity.class);
        final Bundle bundle = new Bundle();

        if (contentDetails.getPreRollAdsTag() != null) {
            bundle.putString(preRollKey, contentDetails.getPreRollAdsTag());
        }
        bundle.putString("KEY_BONGO_ID", contentDetails.getBongoId());
        bundle.putString("KEY_TITLE", contentDetails.getTitle());
        bundle.putString("KEY_URL", streamLink);
        intent.putExtra("KEY_BUNDLE", bundle);
        context.startActivity(intent);

        // Assigned after startActivity returns; the new activity's onCreate runs later on the main
        // thread, so it finds the value, applies it once and clears it.
        PlayerActivity.contentDetails = contentDetails;
    }

    /**
     * Uses the same bundle keys as the other VOD starters but puts in no pre-roll tag, and takes
     * the URL from the episode object.
     */
    public static void startWithEpisode(Context context, Episode episode, String streamLink) {
        Log.d("PlayerActivity", "start: SelectedEpisode: videoUrl: " + streamLink);

        final Intent intent = new Intent(context, PlayerActivity.class);
        final Bundle bundle = new Bundle();

        bundle.putString("KEY_BONGO_ID", episode.getBongoId());
        bundle.putString("KEY_TITLE", episode.getTitle());
        bundle.putString("KEY_URL", episode.getVideoUrl());
        intent.putExtra("KEY_BUNDLE", bundle);
        context.startActivity(intent);
    }

    /**
     * Same bundle layout as startWithContentDetails, but leaves the static contentDetails
     * untouched, so no skip markers are set at launch.
     */
    public static void startWithSelectedEpisode(Context context, SelectedEpisode videoContent, String streamUrl) {
        Log.d("PlayerActivity", "start: SelectedEpisode: videoUrl: " + streamUrl);

        final Intent intent = new Intent(context, PlayerActivity.class);
        final Bundle bundle = new Bundle();

        if (videoContent.getPreRollAdsTag() != null) {
            bundle.putString(preRollKey, videoContent.getPreRollAdsTag());
        }
        bundle.putString("KEY_BONGO_ID", videoContent.getBongoId());
        bundle.putString("KEY_TITLE", videoContent.getTitle());
        bundle.putString("KEY_URL", streamUrl);
        intent.putExtra("KEY_BUNDLE", bundle);
        context.startActivity(intent);
    }

    /**
     * Hands the intent to SubscriptionGate along with the channel's premium and notification flags
     * instead of starting it directly, with showNotification false.
     */
    public static void startWithChannel(Context context, Channel channel, ArrayList<Channel> channelList) {
        final Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra("channel", channel);
        intent.putParcelableArrayListExtra(channelListKey, channelList);
        SubscriptionGate.startActivityIfAllowed(context, channel.getIsPremium(), channel.getShowNotification(), intent, false, "");
    }

    /**
     * Same as startWithChannel except that the caller chooses the showNotification flag passed to
     * the gate.
     */
    public static void startWithChannelAndNotification(Context context, Channel channel, ArrayList<Channel> channelList, boolean showNotification) {
        final Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra("channel", channel);
        intent.putParcelableArrayListExtra(channelListKey, channelList);
        SubscriptionGate.startActivityIfAllowed(context, channel.getIsPremium(), channel.getShowNotification(), intent, showNotification, "");
    }

    // endregion

    // region: Lifecycle methods (onCreate, onDestroy, onResume, onPause)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: the presenter must exist before initFromIntent may call
        // loadChannelInfo, and the player must exist before loadVod and setSkipIntroNextValues use
        // it.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_player);
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        FirebaseAnalyticsHelper.getInstance().trackScreen(this, "PlayerActivity");

        initPresenter();
        initPlayer();
        initFromIntent();
        // Five ticks of one second each, 5000 ms in all.
        countdownTimer = createCountdownTimer(5, 1 * 1000);
        // Only set when the activity was launched through startWithContentDetails; clearing it
        // stops the same markers being applied to a later launch.
        if (contentDetails != null) {
            Log.d("PlayerActivity", "setSkipIntroNextValues: " + contentDetails.getIntroStarts() + " " + contentDetails.getIntroEnds() + "--" + contentDetails.getNextStarts());
            Log.d("PlayerActivity", "setSkipIntroNextValues: setting content skip data");
            setSkipIntroNextValues(contentDetails.getIntroStarts(), contentDetails.getIntroEnds(), contentDetails.getNextStarts());
            contentDetails = null;
        }
        exo_tv_skipintro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("PlayerActivity", "onClick: skip on click");
                // Markers are in seconds and seekTo takes milliseconds; for example, an intro
                // ending at 60 seeks to 60000.
                bongoPlayer.seekTo(skipEndTime * 1000);
            }
        });

        exo_tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("PlayerActivity", "onClick: next click");
                // Does nothing while nextContent is null, that is before fetchNextItem succeeds
                // or after it fails.
                playContent(nextContent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("PlayerActivity", "onDestroy: ");
        // Stops the 10-second analytics loop, the skip-intro loop and the autoplay countdown so they
        // do not query the player after release.
        analyticsHandler.removeCallbacks(analyticsRunnable);
        handler.removeCallbacksAndMessages(null);
        if (countdownTimer != null) countdownTimer.cancel();
        // Released only after the loops above are stopped, so no queued runnable reads a released
        // player.
        if (bongoPlayer != null) {
            bongoPlayer.release();
        }
    }

    @Override
    protected void onResume() {
        Log.i("PlayerActivity", "onResume: ");
        super.onResume();
    }

    @Override
    protected void onPause() {
        Log.i("PlayerActivity", "onPause: ");
        // Reports how far the viewer got before pausing; trackVideoStreamEvent skips live content.
        if (bongoPlayer != null) {
            trackVideoStreamEvent(bongoPlayer);
            bongoPlayer.pause();
        }
        super.onPause();
    }

    // endregion

    // region: MessageListener implementation
    @Override
    public void onMessage(String s) {
        // Player messages are only logged here.
        Log.i("PlayerActivity", "onBplayerError: ");
    }
    // endregion

    // region: Initialization
    private void initFromIntent() {
        // Both overlay buttons start hidden; the skip-intro loop shows them later.
        exo_tv_next.setVisibility(View.GONE);
        exo_tv_skipintro.setVisibility(View.GONE);
        try {
            // Channel launches carry no "KEY_BUNDLE", so bundle is null and the next line throws;
            // the catch below swallows it and control still reaches the channel branch.
            Bundle bundle = getIntent().getBundleExtra("KEY_BUNDLE");
            String streamLink = bundle.getString("KEY_URL");
            String media_name = bundle.getString("KEY_TITLE");
            String bongoId = bundle.getString("KEY_BONGO_ID");

            if (streamLink != null) {
                // bongoId may be null; loadVod then derives the id from the URL.
                loadVod(bongoId, media_name, streamLink);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Kept in its own try so that a failed VOD read cannot stop a channel load.
        try {
            if (getIntent().hasExtra("channel")) {
                channel = getIntent().getParcelableExtra("channel");
                loadChannelInfo(channel);
                ArrayList<Channel> channelList = getIntent().getParcelableArrayListExtra(channelListKey);
                handleChannelList(channelList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private CountDownTimer createCountdownTimer(int i, long countDownInterval) {
        // Total length is i times the interval, so (5, 1000) gives five seconds with a tick each
        // second.
        return new CountDownTimer(i * countDownInterval, countDownInterval) {
            @Override
            public void onFinish() {
                Log.d("PlayerActivity", "createTimer: onFinish: timerCountdown: " + countdownValue);
                try {
                    // Plays whatever nextContent holds when the countdown ends; a null item leaves
                    // the overlay showing.
                    playContent(nextContent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                Log.d("PlayerActivity", "createTimer: onTick: timerCountdown: " + countdownValue);
                try {
                    // Lowers the number shown in the overlay; the timer's own remaining time is
                    // not used.
                    decrementCountdown();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

    }

    /**
     * The presenter gets this activity as its view, so its results come back through showChannel,
     * showLoading and the other ChannelView methods.
     */
    private void initPresenter() {
        presenter = new ChannelPresenter(new PlayerInteractorImpl(), this);
        progressDialog = CommonUtils.createProgressDialog(this, "Loading........");
        new NetworkCallImpl();
    }
    // region: Player initialization part

    private void initPlayer() {
        tvSessionError = findViewById(R.id.tvSessionError);
        playerView = findViewById(R.id.playerView);
        // Fast-forward, rewind and player seek steps are all ten seconds.
        playerView.setFastForwardIncrementMs(10 * 1000);
        playerView.setRewindIncrementMs(10 * 1000);
        PlayerBuilder builder = new PlayerBuilder(playerView);
        builder.setPlayerName("B Player");
        builder.setMessageListener(this);
        builder.setAutoPlay(Boolean.TRUE);
        builder.setSeekIncrementMs(10 * 1000);
        bongoPlayer = builder.build();

        // Turns player state changes into overlay updates and analytics events.
        bongoPlayer.setPlayerEventListener(new PlayerEventListener() {
            @Override
            public void onReady() {
            }

            @Override
            public void onEnded() {
                Log.d("PlayerActivity", "onEnded: ");
                exo_tv_next.setVisibility(View.GONE);
                // Clears handler messages with what 0, which ends the skip-intro loop before the
                // autoplay overlay appears.
                handler.removeMessages(0);
                showTimerWindow(nextContent);
            }

            @Override
            public void onPlayStateChanged() {
                // playWhenReady false counts as a pause and true as a start, whether the change
                // came from the user or the player.
                if (!bongoPlayer.getPlayer().getPlayWhenReady()) {
                    sendPauseEvent();
                } else {
                    sendStartEvent();
                }
            }

            @Override
            public void onBuffering() {
                Log.d("PlayerActivity", "onBuffering: ");
                sendBufferEvent();
            }
        });
        Log.i("PlayerActivity", "playerInitialization: ");

    }
    // endregion

    private void handleChannelList(ArrayList<Channel> channelList) {
    }


    /**
     * The first run happens ten seconds after the call, not at once.
     */
    private void startAnalyticsRunner() {
        Log.d("PlayerActivity", "runAnalyticsRunner: ");
        // Removes any earlier loop first, so repeated loadVod calls keep a single 10-second loop
        // alive.
        analyticsHandler.removeCallbacks(analyticsRunnable);
        analyticsRunnable = new Runnable() {
            @Override
            public void run() {
                Log.d("PlayerActivity", "runAnalyticsRunner: run: ");
                trackZenocxEvents();
                analyticsHandler.postDelayed(this, 10 * 1000);
            }
        };
        analyticsHandler.postDelayed(analyticsRunnable, 10 * 1000);
    }

    /**
     * Sends the watch percentage for the current VOD item; live items are skipped because no
     * duration-based percentage is reported for them.
     */
    private void trackVideoStreamEvent(VideoPlayer bongoPlayer) {
        if (bongoPlayer == null) {
            return;
        }
        Log.d("PlayerActivity", "trackVideoStreamEvent() called with: bongoPlayer = [" + bongoPlayer + "]");
        if (analyticsEvent != null) {
            // The type is set by loadVod or showChannel, so it reflects whichever kind of item was
            // loaded last.
            if (ContentType.liveVideoType.equalsIgnoreCase(analyticsEvent.getContentType())) {
                return;
            }
            analyticsEvent.setWatchPercentage(getWatchPercent(bongoPlayer));
            FirebaseAnalyticsHelper.getInstance().trackEventVideoStream(analyticsEvent);
        }
    }

    /**
     * Called once per tick; for example, 5 falls through 4, 3, 2 and 1 as ticks arrive.
     */
    private void decrementCountdown() {
        countdownValue--;
        tvAutoplayTimer.setText(countdownValue + "");
    }

    /**
     * Called every ten seconds while playing, so the counter is in seconds; with a heartbeat of 30
     * the event goes out on the third playing tick and the counter returns to 0.
     */
    private void sendHeartbeatIfDue() {
        long heartbeatIncrement = 10;
        heartbeatCounter = heartbeatCounter + heartbeatIncrement;
        if (heartbeatCounter >= GlobalHolder.sharedState.getHeartBeat()) {
            sendHeartbeatEvent();
            heartbeatCounter = 0;
        }
    }

    /**
     * A shared threshold of 0 turns the active event off.
     */
    private void sendActiveEventIfDue() {
        if (GlobalHolder.sharedState.getMediaActive() == 0) {
            return;
        }
        // Converts milliseconds to whole seconds; 65400 ms gives 65.
        long activateThreshold = bongoPlayer.getCurrentPositionMs() / 1000;
        currentSeconds = activateThreshold;
        // With a threshold of 60, position 65 sends the event; sendActiveEvent then overwrites the
        // shared threshold, which changes every later check, including for other items.
        if (currentSeconds >= GlobalHolder.sharedState.getMediaActive()) {
            sendActiveEvent();
        }
    }

    /**
     * Runs from the ten-second analytics loop and sends nothing unless the shared state is set and
     * the player is actually playing.
     */
    private void trackZenocxEvents() {
        if (!isPlayerReady()) return;
        if (bongoPlayer == null) return;
        if (!bongoPlayer.isPlaying()) return;
        Log.d("PlayerActivity", "trackZenocxEvents: ");
        sendActiveEventIfDue();
        sendHeartbeatIfDue();
    }

    /**
     * Called with the second-last path segment of the video URL, not with currentBongoId.
     */
    private void fetchNextItem(String bongoId) {
        Log.d("PlayerActivity", "fetchNextItem() called with: bongoId = [" + bongoId + "]");
        // The item just played is no longer next; a failed or empty lookup leaves none.
        nextContent = null;
        // Asynchronous: nextContent stays null until onSuccess runs, so an early tap on next or an
        // early end of playback finds no next item.
        new NetworkCallImpl().getRecommendedContent("en", bongoId,
                new ResponseCallback<List<Content>>() {
                    @Override
                    public void onError(Throwable t) {
                        Log.d("PlayerActivity", "fetchNextItem: onFailure() called with: t = [" + t + "]");
                    }

                    @Override
                    public void onSuccess(List<Content> data) {
                        if (data == null || data.isEmpty()) return;
                        Log.d("PlayerActivity", "fetchNextItem: onSuccess() called with: data = [" + data.get(0).toString() + "]");
                        // Only the first recommended item is used.
                        nextContent = data.get(0);
                    }
                });

    }

    /**
     * Every analytics event carries this player session id as text.
     */
    private String getSessionId() {
        return String.valueOf(bongoPlayer.getSession().getId());
    }

    // endregion

    public void setSkipIntroNextValues(int startTime, int endTime, int nextTime) {
        // Logs the previous marker values, since the fields are assigned only after this line.
        Log.d("PlayerActivity", "setSkipIntroNextValues: " + currentPosition
                + "/ntotal duration : " + bongoPlayer.getDurationMs()
                + "/nNext show Time : " + nextShowTime
                + "/nskipstartTime : " + skipStartTime
                + "/nSkipEndTime-: " + skipEndTime);
        skipStartTime = startTime;
        skipEndTime = endTime;
        nextShowTime = nextTime;
        // When all three markers are 0 or negative, no loop is started; for example (0, 0, 0) from
        // content without markers.
        if (!(startTime <= 0 && endTime <= 0 && nextTime <= 0)) {
            startSkipIntroUpdates();
        }
    }

    /**
     * Results arrive later through showChannel, showSubscriptionPrompt or showLoginPrompt,
     * depending on the presenter's outcome.
     */
    private void loadChannelInfo(Channel channel) {
        Log.i("PlayerActivity", "getChannelInfo: " + channel);
        if (channel != null) {
            if (presenter != null) {
                presenter.loadChannel(channel.getSlug());
            }
        }

    }

    /**
     * Shared by the next button and the countdown's onFinish; the markers are applied first so the
     * new item's loop uses them.
     */
    private void playContent(Content content) {
        Log.d("PlayerActivity", "playContent: " + content);
        if (content == null) return;
        // Restarts the skip-intro loop with the new item's markers, in seconds.
        setSkipIntroNextValues(content.getIntroStarts(), content.getIntroEnds(), content.getNextStarts());
        hideTimerWindow();
        String bongoId = content.getBongoId();
        String title = content.getTitle();
        String url = content.getVideoUrl();
        loadVod(bongoId, title, url);
    }

    // region: Private methods (load vod, load channel)

    private void loadVod(String bongoId, String title, String vodUrl) {
        Log.d("PlayerActivity", "loadVod() called with: title = [" + title + "], vodUrl = [" + vodUrl + "]");
        currentBongoId = bongoId;
        // When no id was passed, the second-last path segment of the URL stands in as the current
        // id for analytics events.
        if (bongoId == null) {
            currentBongoId = CommonUtils.getSecondLastPathSegment(vodUrl);
        }

        PlayListItem vodMediaItem = new PlayListItem(vodUrl);

        if (title != null) {
            vodMediaItem.setTitle(title);
        }
        vodMediaItem.setType(PlayListItemType.VOD);

        Log.d("PlayerActivity", "loadVod: playListItem: " + vodMediaItem);

        // Replaces whatever the player was playing; with autoplay on, the new item starts without
        // a tap.
        bongoPlayer.setPlayListItem(vodMediaItem);

        // Marks the current item as VOD, which lets trackVideoStreamEvent report it on pause.
        analyticsEvent.setTitle(title);
        analyticsEvent.setContentType(ContentType.vodType);
        // The select-content event carries an empty id and -1.
        FirebaseAnalyticsHelper.getInstance().trackEventSelectContent(new ContentData("", title, ContentType.vodType, -1));
        // Starts the next-item lookup for this URL and restarts the ten-second analytics loop.
        fetchNextItem(CommonUtils.getSecondLastPathSegment(vodUrl));
        startAnalyticsRunner();
    }

    // endregion

    // region ChannelView interface implementation

    @Override
    public void showSubscriptionPrompt() {
        Log.i("PlayerActivity", "onUserNotSubscribed: ");
        // Marks the channel as premium and notifying and relaunches the player through the gate
        // with an empty channel list; this activity is not finished in that branch.
        if (channel != null) {
            channel.setShowNotification(true);
            channel.setIsPremium(true);
            startWithChannelAndNotification(this, channel, new ArrayList<>(), true);
        } else {
            finish();
        }
    }

    /**
     * Opens the splash screen and closes the player.
     */
    @Override
    public void showLoginPrompt() {
        SplashActivity.start(this);
        finish();
    }

    /**
     * Receives the presenter's channel details and switches playback to the live stream.
     */
    @Override
    public void showChannel(ChannelDetail liveUrl) {

        if (liveUrl == null) return;
        Log.d("PlayerActivity", "onGetChannelDetails() called with: channelDetail = [" + liveUrl + "]");
        if (liveUrl != null) {
            if (bongoPlayer != null) {
                try {
                    // The stream URL is built from the channel's server and symbol; any exception
                    // here skips the rest of this block, leaving the player on its previous item.
                    liveTvLink = LinkEncryption.buildSecureLink(liveUrl.getServer(), null,
                            "B Player", liveUrl.getSymbol());
                    Log.d("PlayerActivity", "onGetChannelDetails() called with: liveTvLink = [" + liveTvLink + "]");

                    PlayListItem liveMediaItem = new PlayListItem(liveTvLink);
                    if (liveUrl.getName() != null) {
                        bongoPlayer.setChannelName(liveUrl.getName());
                        liveMediaItem.setTitle(liveUrl.getName());
                    }
                    // Marking the item and the analytics type as live makes trackVideoStreamEvent
                    // skip it on pause.
                    liveMediaItem.setType(PlayListItemType.LIVE);
                    bongoPlayer.setPlayListItem(liveMediaItem);

                    analyticsEvent.setTitle(liveUrl.getName());
                    analyticsEvent.setContentType(ContentType.liveVideoType);

                    // Copies the fetched details into channel so a later showSubscriptionPrompt
                    // can relaunch with them.
                    if (channel == null) {
                        channel = new Channel();
                    }
                    channel.setBongoId(liveUrl.getBongoId());
                    channel.setName(liveUrl.getName());
                    channel.setSlug(liveUrl.getSlug());
                    channel.setSymbol(liveUrl.getSymbol());
                    channel.setServer(liveUrl.getServer());

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

    }

    /**
     * Any key press first shows a hidden controller, then is dispatched as usual, so the key still
     * reaches the focused view.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Log.i("PlayerActivity", "dispatchKeyEvent: ");
        if (playerView != null && !playerView.isControllerVisible()) {
            playerView.showController();
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Presenter errors are only logged and do not close the player.
     */
    @Override
    public void showError(String message) {
        Log.d("PlayerActivity", "onError() called with: errorCode = [" + message + "]");
    }

    /**
     * The dialog is created in initPresenter and is shown only when the presenter asks for it.
     */
    @Override
    public void showLoading() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
    // endregion

    /**
     * Returns the current playback position as a percentage of the duration,
     * clamped to the range 0..100.
     */
    public int getWatchPercent(VideoPlayer videoPlayer) {
        // Computed in long arithmetic before the int cast; for example, 45000 ms of 120000 ms
        // gives 4500000 / 120000 = 37.
        if (videoPlayer == null) {
            return 0;
        }
        int progress = (int) (videoPlayer.getCurrentPositionMs() * 100 / videoPlayer.getDurationMs());
        if (progress > 100) {
            return 100;
        } else if (progress < 0) {
            return 0;
        } else {
            return progress;
        }
    }

    /**
     * Only checks that GlobalHolder.sharedState is set, which every send method needs for
     * thresholds and content language.
     */
    private boolean isPlayerReady() {
        return (GlobalHolder.sharedState != null);
    }

    /**
     * Each event below passes a name, a numeric string, the session id, currentBongoId and the
     * content language; buffer sends "2".
     */
    private void sendBufferEvent() {
        if (!isPlayerReady()) return;
        Log.d("PlayerActivity", "sendEventBuffer: ");
        presenter.sendZenocxEvent("buffer",
                "2",
                getSessionId(), currentBongoId,
                GlobalHolder.sharedState.getContentLanguage());
    }

    /**
     * Sends the configured heartbeat interval as its value.
     */
    private void sendHeartbeatEvent() {
        if (!isPlayerReady()) return;
        Log.d("PlayerActivity", "sendEventHeartbit: ");
        presenter.sendZenocxEvent("heartbeat",
                String.valueOf(GlobalHolder.sharedState.getHeartBeat()),
                getSessionId(),
                currentBongoId,
                GlobalHolder.sharedState.getContentLanguage());
    }

    /**
     * Sends the threshold that was reached, then overwrites it in the shared state.
     */
    private void sendActiveEvent() {
        if (!isPlayerReady()) return;
        Log.d("PlayerActivity", "sendEventMediaActive: ");
        presenter.sendZenocxEvent("active",
                String.valueOf(GlobalHolder.sharedState.getMediaActive()),
                getSessionId(),
                currentBongoId,
                GlobalHolder.sharedState.getContentLanguage());
        GlobalHolder.sharedState.setMediaActive(90000000);
    }

    /**
     * Pause and start both send "0" as the value.
     */
    private void sendPauseEvent() {
        if (!isPlayerReady()) return;
        Log.d("PlayerActivity", "sendEventPause: ");
        presenter.sendZenocxEvent("pause",
                "0",
                getSessionId(), currentBongoId,
                GlobalHolder.sharedState.getContentLanguage());
    }

    private void sendStartEvent() {
        if (!isPlayerReady()) return;
        Log.d("PlayerActivity", "sendEventStart: ");
        presenter.sendZenocxEvent("start",
                "0",
                getSessionId(), currentBongoId,
                GlobalHolder.sharedState.getContentLanguage());


    }

    /**
     * Starts one second after the call and repeats every second.
     */
    private void startSkipIntroUpdates() {
        Log.d("PlayerActivity", "setSkipIntroNextValues    setPlayerMessageForIntroStarts: ");
        // Drops the loop of the item played before, so one loop runs on this handler.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            public void run() {
                updateSkipIntroVisibility();
                // Re-posts itself every second until a later loop, the item's end or onDestroy
                // removes it.
                handler.postDelayed(this, 1000);
            }
        }, 1000);
    }

    private void updateSkipIntroVisibility() {
        // Whole seconds, compared below against the markers set by setSkipIntroNextValues.
        currentPosition = bongoPlayer.getCurrentPositionMs() / 1000;

        if (bongoPlayer.isPlaying()) {
            // The first matching range wins; with markers 5, 60 and 1300, second 30 shows skip,
            // second 70 hides it and second 1300 shows next.
            if (currentPosition >= skipStartTime && currentPosition < skipEndTime) {
                exo_tv_skipintro.setVisibility(View.VISIBLE);
            } else if (currentPosition >= skipEndTime && currentPosition < nextShowTime) {
                exo_tv_skipintro.setVisibility(View.GONE);
            } else if (currentPosition >= nextShowTime) {
                Log.d("PlayerActivity", "doTheSkipIntroOperation: next");
                exo_tv_skipintro.setVisibility(View.GONE);
                exo_tv_next.setVisibility(View.VISIBLE);
            }

        } else {
            // While paused, both buttons are hidden whatever the position.
            exo_tv_skipintro.setVisibility(View.GONE);
            exo_tv_next.setVisibility(View.GONE);
        }
        // These guards apply even while paused, so a position before the markers always hides both
        // buttons.
        if (currentPosition < skipStartTime) {
            exo_tv_skipintro.setVisibility(View.GONE);
        }
        if (currentPosition < nextShowTime) {
            exo_tv_next.setVisibility(View.GONE);
        }

        // The skip button can take focus only while the controller is visible.
        if (!playerView.isControllerVisible()) {
            exo_tv_skipintro.setFocusable(false);
        } else {
            exo_tv_skipintro.setFocusable(true);
        }
    }

    /**
     * Undoes showTimerWindow: turns the controller back on, resets the count and stops the
     * countdown so onFinish does not play another item.
     */
    private void hideTimerWindow() {
        Log.d("PlayerActivity", "hideTimerWindow: ");
        playerView.setUseController(true);
        countdownValue = 0;
        flAutoplayWindow.setVisibility(View.GONE);
        if (countdownTimer != null) {
            countdownTimer.cancel();
            Log.d("PlayerActivity", "hideTimerWindow: timer cancel");
        }

    }

}
