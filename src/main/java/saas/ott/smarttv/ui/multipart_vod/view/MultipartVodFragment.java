/*
 * Shows the seasons and episodes of a multipart VOD title on a TV screen and lets the user pick a
 * season or start an episode. onCreateView inflates the binding, creates the presenter with this
 * fragment as its listener, reads ContentDetails from the navigation view model and then calls
 * bindContentDetails; that method starts the episode request for season 1, fills the description,
 * tag and info texts, and wires both lists. The presenter answers through the MultipartVodListener
 * callbacks: onMoreContentLoaded rebuilds the season entries and hands the episodes to their
 * adapter, while onEpisodeListFailed only hides the loader. Choosing a season stores it in
 * selectedSeason and requests again; choosing an episode opens the player and finishes the host
 * activity. binding is null after onDestroyView, so each view lookup checks it first.
 */
package saas.ott.smarttv.ui.multipart_vod.view;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.alberia.bioscope.R;

import databinding.FragmentMultipartVodBinding;

import listener.MultipartVodListener;

import util.AnalyticsEvents;
import util.TimeFormatter;

import repository.DetailsRepository;

import viewmodel.MultipartVodViewModel;

import adapter.MultipartVodEpisodeAdapter;
import adapter.SeasonAdapter;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;

import model.SeasonItem;

import rf.AnalyticsTracker;
import tracking.EventLogger;

import saas.ott.custom_leanback.widget.BrowseFrameLayout;
import saas.ott.smarttv.ui.base.BaseFragment;
import saas.ott.smarttv.ui.custom.CenterLayoutManager;
import saas.ott.smarttv.ui.details.model.ContentDetails;
import saas.ott.smarttv.ui.details.model.GenreItem;
import saas.ott.smarttv.ui.details.model.MoreContent;
import saas.ott.smarttv.ui.details.model.Vod;
import saas.ott.smarttv.ui.home.model.ContentItem;
import saas.ott.smarttv.ui.home.model.Metadata;
import saas.ott.smarttv.ui.home.model.Pagination;
import saas.ott.smarttv.ui.home.model.Program;
import saas.ott.smarttv.ui.player.view.PlayerActivity;

import mapper.ContentMapper;
import types.ContentType;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import cg.BaseActivity;
import presenter.ContentDetailsPresenter;

public final class MultipartVodFragment extends BaseFragment implements MultipartVodListener {

	/**
	 * Has no members; the public constructor taking a DefaultConstructorMarker only forwards to
	 * the private one.
	 */
	public static final Companion companion = new Companion(null);
	/**
	 * Log tag used by the Log.d and Log.e calls in the callbacks.
	 */
	private final String tag;
	private FragmentMultipartVodBinding binding;
	private ContentDetails contentDetails;
	private ContentDetailsPresenter presenter;
	private MultipartVodEpisodeAdapter multipartVodAdapter;
	private SeasonAdapter seasonAdapter;
	/**
	 * SeasonAdapter is built from the list held here when bindContentDetails runs; populateSeasons
	 * later replaces this field with a new list and passes it on through setItems.
	 */
	private ArrayList seasons;
	/**
	 * Given to the episode adapter only at construction; populateEpisodes passes the response
	 * items straight to the adapter and does not fill this list.
	 */
	private ArrayList episodes;
	/**
	 * One-based season number. bindContentDetails sets it to 1, onSeasonSelected overwrites it,
	 * and populateSeasons gives the episode total only to the entry with this number.
	 */
	private int selectedSeason;
	/**
	 * Resolved lazily from the fragment's arguments on the first getValue call, with
	 * ArgumentsLambda as the Bundle source.
	 */
	private final androidx.navigation.NavArgsLazy viewModel;

	public static final class Companion {
		public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
			this();
		}

		private Companion() {
		}
	}

	public MultipartVodFragment() {
		this.tag = "MultipartVodFragment";
		this.seasons = new ArrayList();
		this.episodes = new ArrayList();
		// Passing ArgumentsLambda rather than the Bundle defers reading the arguments until
		// getViewModel is first called, which happens in onCreateView.
		this.viewModel = new androidx.navigation.NavArgsLazy(Reflection.getOrCreateKotlinClass(MultipartVodViewModel.class), new ArgumentsLambda(this));
	}

	@Override
	public int getLayoutResId() {
		return R.layout.fragment_multipart_vod;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// attachToRoot is false because the fragment returns the root view and the container adds
		// it.
		this.binding = FragmentMultipartVodBinding.inflate(inflater, container, false);
		// The presenter has to exist before bindContentDetails runs, since that method calls
		// fetchEpisodes on it; passing this makes the fragment receive the presenter's callbacks.
		this.presenter = new ContentDetailsPresenter(this, new DetailsRepository(), getPreferencesHelper().getApiService(), getPreferencesHelper().getDeviceId());
		// Has to be set before bindContentDetails, which reads it throughout; getViewModel throws
		// IllegalStateException if the fragment has no arguments.
		this.contentDetails = getViewModel().getContentDetails();
		bindContentDetails();
		FragmentMultipartVodBinding fragmentMultipartVodBinding = this.binding;
		if (fragmentMultipartVodBinding != null) {
			return fragmentMultipartVodBinding.getRoot();
		}
		else {
			return null;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Drops the view references once the view is destroyed; code that reads binding checks it
		// for null.
		this.binding = null;
	}

	public final MultipartVodViewModel getViewModel() {
		// The first call runs the argument producer and builds the view model; later calls return
		// the same value.
		return (MultipartVodViewModel) this.viewModel.getValue();
	}

	/**
	 * The adapters are created further down in this method, and populateSeasons and
	 * populateEpisodes need them, so a presenter callback that ran before they exist would throw
	 * UninitializedPropertyAccessException.
	 */
	private void bindContentDetails() {
		TextView textView;
		CharSequence text;
		Context context;
		TextView textView2;
		BaseActivity hostListener = getHostListener();
		if (hostListener != null) {
			// Matched by hideLoading in onMoreContentLoaded or onEpisodeListFailed.
			hostListener.showLoading();
		}
		// The first request and the first season list both use season 1.
		this.selectedSeason = 1;
		ContentDetailsPresenter contentDetailsPresenter = this.presenter;
		if (contentDetailsPresenter == null) {
			// The Kotlin lateinit check throws here, so the null assignment below it never takes
			// effect; the same pattern repeats for each lateinit read in this class.
			Intrinsics.throwUninitializedPropertyAccessException("presenter");
			contentDetailsPresenter = null;
		}
		String token = getPreferencesHelper().getUserToken();
		ContentDetails contentDetails = this.contentDetails;
		if (contentDetails == null) {
			Intrinsics.throwUninitializedPropertyAccessException("contentDetails");
			contentDetails = null;
		}
		// A content outside any series sends a null id to the presenter rather than skipping the request.
		contentDetailsPresenter.fetchEpisodes(token, new ContentMapper().toProgramId(contentDetails), this.selectedSeason);
		ContentDetails contentDetails2 = this.contentDetails;
		if (contentDetails2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("contentDetails");
			contentDetails2 = null;
		}
		// With a null description the view keeps whatever text the layout gives it.
		if (contentDetails2.getDescription() != null) {
			FragmentMultipartVodBinding fragmentMultipartVodBinding = this.binding;
			if (fragmentMultipartVodBinding != null) {
				textView2 = fragmentMultipartVodBinding.descriptionText;
			} else {
				textView2 = null;
			}
			if (textView2 != null) {
				ContentDetails contentDetails3 = this.contentDetails;
				if (contentDetails3 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("contentDetails");
					contentDetails3 = null;
				}
				textView2.setText(contentDetails3.getDescription());
			}
		}
		ContentDetails contentDetails4 = this.contentDetails;
		if (contentDetails4 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("contentDetails");
			contentDetails4 = null;
		}
		View view = null;
		// The tag depends on the content flags: TVOD shows the tv_od_tag text, a non-TVOD premium
		// title shows the premium text, and any other title hides the tag container. TVOD is
		// checked first, so a title that is both TVOD and premium shows the TVOD tag.
		if (contentDetails4.isTvod()) {
			FragmentMultipartVodBinding fragmentMultipartVodBinding2 = this.binding;
			if (fragmentMultipartVodBinding2 != null) {
				textView = fragmentMultipartVodBinding2.tagText;
			} else {
				textView = null;
			}
			if (textView != null) {
				if (fragmentMultipartVodBinding2 != null) {
					TextView textView3 = fragmentMultipartVodBinding2.tagText;
					// The string is read through the tag view's own context; with no binding or
					// view the text is null.
					if (textView3 != null && (context = textView3.getContext()) != null) {
						text = context.getText(R.string.tv_od_tag);
					} else {
						text = null;
					}
				} else {
					text = null;
				}
				textView.setText(text);
			}
			FragmentMultipartVodBinding fragmentMultipartVodBinding3 = this.binding;
			if (fragmentMultipartVodBinding3 != null) {
				view = fragmentMultipartVodBinding3.tagContainer;
			}
			if (view != null) {
				view.setVisibility(View.VISIBLE);
			}
		}
		else {
			ContentDetails contentDetails5 = this.contentDetails;
			if (contentDetails5 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("contentDetails");
				contentDetails5 = null;
			}
			if (!contentDetails5.isPremium()) {

				FragmentMultipartVodBinding fragmentMultipartVodBinding4 = this.binding;
				if (fragmentMultipartVodBinding4 != null) {
					view = fragmentMultipartVodBinding4.tagContainer;
				}
				if (view != null) {
					// INVISIBLE rather than GONE keeps the tag's space in the layout, so the
					// surrounding views don't shift.
					view.setVisibility(View.INVISIBLE);
				}
			}
			else {
				FragmentMultipartVodBinding fragmentMultipartVodBinding5 = this.binding;
				if (fragmentMultipartVodBinding5 != null) {
					textView = fragmentMultipartVodBinding5.tagText;
				} else {
					textView = null;
				}
				if (textView != null) {
					if (fragmentMultipartVodBinding5 != null) {
						TextView textView4 = fragmentMultipartVodBinding5.tagText;
						if (textView4 != null && (context = textView4.getContext()) != null) {
							text = context.getText(R.string.premium);
						} else {
							text = null;
						}
					} else {
						text = null;
					}
					textView.setText(text);
				}
				FragmentMultipartVodBinding fragmentMultipartVodBinding6 = this.binding;
				if (fragmentMultipartVodBinding6 != null) {
					view = fragmentMultipartVodBinding6.tagContainer;
				}
				if (view != null) {
					view.setVisibility(View.VISIBLE);
				}
			}
		}
		ContentDetails contentDetails6 = this.contentDetails;
		if (contentDetails6 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("contentDetails");
			contentDetails6 = null;
		}
		// Info line, built from the first genre and the duration. For example, genres Drama,
		// Drama, Action with a duration give "Drama • " followed by the formatted duration. With
		// no genres it starts with " • ". With a null Vod the line stays empty, even when genres
		// exist.
		String str = "";
		if (contentDetails6.getVod() != null) {
			ContentDetails contentDetails7 = this.contentDetails;
			if (contentDetails7 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("contentDetails");
				contentDetails7 = null;
			}
			if (contentDetails7.getGenres() != null) {
				ContentDetails contentDetails8 = this.contentDetails;
				if (contentDetails8 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("contentDetails");
					contentDetails8 = null;
				}
				Iterable<GenreItem> genres = contentDetails8.getGenres();
				Intrinsics.checkNotNull(genres);
				// Initial capacity is the genre count when genres is a Collection, otherwise 10.
				Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(genres, 10));
				for (GenreItem genreItem : genres) {
					arrayList.add(genreItem.getName());
				}
				// first distinct genre name
				Object firstGenre = CollectionsKt.firstOrNull(CollectionsKt.distinct(arrayList));
				// firstOrNull gives null for an empty genre list, and also when the first distinct
				// name is itself null; either case yields an empty genre part.
				if (firstGenre == null) {
					firstGenre = "";
				}
				str = (String) firstGenre;
			}
			ContentDetails contentDetails9 = this.contentDetails;
			if (contentDetails9 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("contentDetails");
				contentDetails9 = null;
			}
			Vod vod2 = contentDetails9.getVod();
			Intrinsics.checkNotNull(vod2);
			// Without a duration the line is the genre alone, with no separator.
			if (vod2.getDuration() != null) {
				StringBuilder sb = new StringBuilder();
				sb.append(str);
				sb.append(" • ");
				ContentDetails contentDetails10 = this.contentDetails;
				if (contentDetails10 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("contentDetails");
					contentDetails10 = null;
				}
				Vod vod3 = contentDetails10.getVod();
				Intrinsics.checkNotNull(vod3);
				sb.append(TimeFormatter.formatDuration(vod3.getDuration()));
				str = sb.toString();
			}
		}
		FragmentMultipartVodBinding fragmentMultipartVodBinding7 = this.binding;
		if (fragmentMultipartVodBinding7 != null) {
			textView2 = fragmentMultipartVodBinding7.infoText;
		}
		else {
			textView2 = null;
		}
		if (textView2 != null) {
			textView2.setText(str);
		}
		// Passing this makes a season pick come back to onSeasonSelected.
		this.seasonAdapter = new SeasonAdapter(requireContext(), this.seasons, this);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
		FragmentMultipartVodBinding fragmentMultipartVodBinding8 = this.binding;
		RecyclerView recyclerView;
		if (fragmentMultipartVodBinding8 != null) {
			recyclerView = fragmentMultipartVodBinding8.seasonList;
		} else {
			recyclerView = null;
		}
		if (recyclerView != null) {
			recyclerView.setLayoutManager(linearLayoutManager);
		}
		FragmentMultipartVodBinding fragmentMultipartVodBinding9 = this.binding;
		RecyclerView recyclerView2;
		if (fragmentMultipartVodBinding9 != null) {
			recyclerView2 = fragmentMultipartVodBinding9.seasonList;
		} else {
			recyclerView2 = null;
		}
		if (recyclerView2 != null) {
			// Both lists turn off nested scrolling so each one scrolls on its own.
			recyclerView2.setNestedScrollingEnabled(false);
		}
		FragmentMultipartVodBinding fragmentMultipartVodBinding10 = this.binding;
		View view2;
		if (fragmentMultipartVodBinding10 != null) {
			view2 = fragmentMultipartVodBinding10.seasonList;
		} else {
			view2 = null;
		}
		if (view2 != null) {
			// Only the season list is made focusable here; the episode list is set non-focusable
			// below.
			view2.setFocusable(true);
		}
		RecyclerView.Adapter adapter = this.seasonAdapter;
		if (adapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("seasonAdapter");
			adapter = null;
		}
		// RecyclerView throws IllegalStateException if stable ids change once the adapter has
		// observers, so this call comes before setAdapter.
		adapter.setHasStableIds(true);
		FragmentMultipartVodBinding fragmentMultipartVodBinding11 = this.binding;
		RecyclerView recyclerView3;
		if (fragmentMultipartVodBinding11 != null) {
			recyclerView3 = fragmentMultipartVodBinding11.seasonList;
		} else {
			recyclerView3 = null;
		}
		if (recyclerView3 != null) {
			SeasonAdapter currentSeasonAdapter = this.seasonAdapter;
			if (currentSeasonAdapter == null) {
				Intrinsics.throwUninitializedPropertyAccessException("seasonAdapter");
				currentSeasonAdapter = null;
			}
			recyclerView3.setAdapter(currentSeasonAdapter);
		}
		// Passing this makes an episode pick come back to onEpisodeClick.
		this.multipartVodAdapter = new MultipartVodEpisodeAdapter(requireContext(), this.episodes, this);
		CenterLayoutManager centerLayoutManager = new CenterLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
		FragmentMultipartVodBinding fragmentMultipartVodBinding12 = this.binding;
		RecyclerView recyclerView4;
		if (fragmentMultipartVodBinding12 != null) {
			recyclerView4 = fragmentMultipartVodBinding12.episodeList;
		} else {
			recyclerView4 = null;
		}
		if (recyclerView4 != null) {
			recyclerView4.setLayoutManager(centerLayoutManager);
		}
		FragmentMultipartVodBinding fragmentMultipartVodBinding13 = this.binding;
		RecyclerView recyclerView5;
		if (fragmentMultipartVodBinding13 != null) {
			recyclerView5 = fragmentMultipartVodBinding13.episodeList;
		} else {
			recyclerView5 = null;
		}
		if (recyclerView5 != null) {
			recyclerView5.setNestedScrollingEnabled(false);
		}
		FragmentMultipartVodBinding fragmentMultipartVodBinding14 = this.binding;
		View view3;
		if (fragmentMultipartVodBinding14 != null) {
			view3 = fragmentMultipartVodBinding14.episodeList;
		} else {
			view3 = null;
		}
		if (view3 != null) {
			view3.setFocusable(false);
		}
		FragmentMultipartVodBinding fragmentMultipartVodBinding15 = this.binding;
		RecyclerView recyclerView6;
		if (fragmentMultipartVodBinding15 != null) {
			recyclerView6 = fragmentMultipartVodBinding15.episodeList;
		} else {
			recyclerView6 = null;
		}
		if (recyclerView6 != null) {
			MultipartVodEpisodeAdapter episodeAdapter = this.multipartVodAdapter;
			if (episodeAdapter == null) {
				Intrinsics.throwUninitializedPropertyAccessException("multipartVodAdapter");
				episodeAdapter = null;
			}
			recyclerView6.setAdapter(episodeAdapter);
		}
		FragmentMultipartVodBinding fragmentMultipartVodBinding16 = this.binding;
		if (fragmentMultipartVodBinding16 != null) {
			BrowseFrameLayout browseFrameLayout = fragmentMultipartVodBinding16.seasonFrame;
			if (browseFrameLayout != null) {
				// The listener gives up and down moves inside the season frame to
				// handleSeasonFocusSearch, which returns the focused view to hold focus in the
				// list.
				browseFrameLayout.setOnFocusSearchListener((focused, direction) -> handleSeasonFocusSearch(this, focused, direction));
			}
		}
		FragmentMultipartVodBinding fragmentMultipartVodBinding17 = this.binding;
		if (fragmentMultipartVodBinding17 != null) {
			BrowseFrameLayout browseFrameLayout2 = fragmentMultipartVodBinding17.episodeFrame;
			if (browseFrameLayout2 != null) {
				// Same handling for the episode frame, checked against episodeList.
				browseFrameLayout2.setOnFocusSearchListener((focused, direction) -> handleEpisodeFocusSearch(this, focused, direction));
			}
		}
		// LinearSnapHelper settles the episode list on the item closest to its centre after a
		// scroll or fling; with a null binding the call receives null.
		SnapHelper snapHelper = new androidx.recyclerview.widget.LinearSnapHelper();
		FragmentMultipartVodBinding fragmentMultipartVodBinding18 = this.binding;
		snapHelper.attachToRecyclerView(fragmentMultipartVodBinding18 != null ? fragmentMultipartVodBinding18.episodeList : null);
	}

	// Keeps focus on the season list while it has focus and the user moves up or down.
	private static final View handleSeasonFocusSearch(MultipartVodFragment multipartVodFragment, View view, int direction) {
		RecyclerView recyclerView;
		boolean hasFocus;
		Intrinsics.checkNotNullParameter(multipartVodFragment, "this$0");
		// Returning the same view holds focus in place. Any other direction, or a list that does not
		// hold focus, returns null.
		Object verticalFocus = Boolean.valueOf(direction == View.FOCUS_UP || direction == View.FOCUS_DOWN);
		View view2 = null;
		if (((Boolean) verticalFocus).booleanValue()) {
			FragmentMultipartVodBinding fragmentMultipartVodBinding = multipartVodFragment.binding;
			if (fragmentMultipartVodBinding != null) {
				recyclerView = fragmentMultipartVodBinding.seasonList;
			} else {
				recyclerView = null;
			}
			if (recyclerView != null) {
				hasFocus = recyclerView.hasFocus();
			} else {
				hasFocus = false;
			}
			verticalFocus = Boolean.valueOf(hasFocus);
		} else {
			verticalFocus = null;
		}
		// For a left or right move verticalFocus is null; comparing through Boolean.TRUE.equals
		// avoids unboxing null. For example, FOCUS_LEFT gives null and the method returns null.
		if (Boolean.TRUE.equals(verticalFocus)) {
			view2 = view;
		}
		return view2;
	}

	// Keeps focus on the episode list while it has focus and the user moves up or down.
	private static final View handleEpisodeFocusSearch(MultipartVodFragment multipartVodFragment, View view, int direction) {
		RecyclerView recyclerView;
		boolean hasFocus;
		Intrinsics.checkNotNullParameter(multipartVodFragment, "this$0");
		// Same rule as handleSeasonFocusSearch, but checks whether episodeList holds focus.
		Object verticalFocus = Boolean.valueOf(direction == View.FOCUS_UP || direction == View.FOCUS_DOWN);
		View view2 = null;
		if (((Boolean) verticalFocus).booleanValue()) {
			FragmentMultipartVodBinding fragmentMultipartVodBinding = multipartVodFragment.binding;
			if (fragmentMultipartVodBinding != null) {
				recyclerView = fragmentMultipartVodBinding.episodeList;
			} else {
				recyclerView = null;
			}
			if (recyclerView != null) {
				hasFocus = recyclerView.hasFocus();
			} else {
				hasFocus = false;
			}
			verticalFocus = Boolean.valueOf(hasFocus);
		} else {
			verticalFocus = null;
		}
		if (Boolean.TRUE.equals(verticalFocus)) {
			view2 = view;
		}
		return view2;
	}

	@Override
	public void onEpisodeClick(ContentItem contentItem) {
		String contentId;
		Log.d(this.tag, "onEpisodeListItemClick() called with: item = " + contentItem);
		AnalyticsTracker.instance.trackEpisodeClick(contentItem);
		EventLogger.logEvent(AnalyticsEvents.EPISODE_CLICK);
		if (contentItem != null) {
			contentId = contentItem.getContentId();
		} else {
			contentId = null;
		}
		if (contentId != null) {
			PlayerActivity.Companion playerCompanion = PlayerActivity.Companion;
			Context contextRequireContext = requireContext();
			Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext()");
			String contentId2 = contentItem.getContentId();
			Intrinsics.checkNotNull(contentId2);
			// Opens the player for this episode, passing the item's TVOD flag along.
			playerCompanion.launch(contextRequireContext, contentId2, ContentType.EPISODE, false, contentItem.isTvod());
			// The host activity is finished right after launching, so this screen does not stay
			// behind the player.
			requireActivity().finish();
		}
	}

	@Override
	public void onMoreContentLoaded(MoreContent moreContent) {
		Log.d(this.tag, String.valueOf(moreContent));
		BaseActivity hostListener = getHostListener();
		if (hostListener != null) {
			hostListener.hideLoading();
		}
		if (moreContent != null) {
			populateSeasons(moreContent);
			populateEpisodes(moreContent);
		}
	}

	@Override
	public void onEpisodeListFailed() {
		BaseActivity hostListener = getHostListener();
		if (hostListener != null) {
			hostListener.hideLoading();
		}
		Log.e(this.tag, "onEpisodeListFailed Failed!");
	}

	@Override
	public void onSeasonSelected(int season) {
		BaseActivity hostListener = getHostListener();
		if (hostListener != null) {
			hostListener.showLoading();
		}
		this.selectedSeason = season;
		ContentDetailsPresenter contentDetailsPresenter = this.presenter;
		if (contentDetailsPresenter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("presenter");
			contentDetailsPresenter = null;
		}
		String token = getPreferencesHelper().getUserToken();
		ContentDetails contentDetails = this.contentDetails;
		if (contentDetails == null) {
			Intrinsics.throwUninitializedPropertyAccessException("contentDetails");
			contentDetails = null;
		}
		String id = new ContentMapper().toProgramId(contentDetails);
		contentDetailsPresenter.fetchEpisodes(token, id, season);
	}

	/**
	 * Rebuilds one entry per season from 1 to the program's max season. Only the entry equal to
	 * selectedSeason carries the pagination total; the others get 0. For example, max season 3,
	 * selectedSeason 2 and total 8 give Season 1 (0), Season 2 (8), Season 3 (0).
	 */
	private void populateSeasons(MoreContent moreContent) {
		Pagination pagination;
		Program program;
		Integer seasonTotal;
		Integer episodeTotal;
		// A fresh list is built on each response instead of clearing the old one, and setItems
		// hands it to the adapter.
		this.seasons = new ArrayList();
		Metadata metadata = moreContent.getMetadata();
		int seasonCount;
		if (metadata != null && (program = metadata.getProgram()) != null && (seasonTotal = program.getMaxSeason()) != null) {
			seasonCount = seasonTotal;
		}
		else {
			// A missing metadata, program or max season counts as zero seasons.
			seasonCount = 0;
		}
		Metadata metadata2 = moreContent.getMetadata();
		int episodeCount;
		if (metadata2 != null && (pagination = metadata2.getPagination()) != null && (episodeTotal = pagination.getTotalCount()) != null) {
			episodeCount = episodeTotal;
		}
		else {
			// A missing pagination total gives the selected season a count of 0.
			episodeCount = 0;
		}
		int season = 1;
		// With zero or a negative count the loop is skipped and the adapter gets an empty list.
		if (1 <= seasonCount) {
			while (true) {
				String str;
				ArrayList arrayList;
				SeasonItem seasonItem;
				if (season == this.selectedSeason) {
					StringBuilder sb = new StringBuilder();
					sb.append("Season ");
					sb.append(season);
					str = sb.toString();
					arrayList = this.seasons;
					seasonItem = new SeasonItem(str, episodeCount);
				} else {
					StringBuilder sb2 = new StringBuilder();
					sb2.append("Season ");
					sb2.append(season);
					str = sb2.toString();
					arrayList = this.seasons;
					seasonItem = new SeasonItem(str, 0);
				}
				arrayList.add(seasonItem);
				// Checking equality at the end of the loop body includes seasonCount itself before
				// stopping.
				if (season == seasonCount) {
					break;
				} else {
					season++;
				}
			}
		}
		SeasonAdapter currentSeasonAdapter = this.seasonAdapter;
		if (currentSeasonAdapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("seasonAdapter");
			currentSeasonAdapter = null;
		}
		currentSeasonAdapter.setItems(this.seasons);
	}

	/**
	 * Hands the response items straight to the episode adapter, replacing whatever it showed for
	 * the previous season.
	 */
	private void populateEpisodes(MoreContent moreContent) {
		MultipartVodEpisodeAdapter episodeAdapter = this.multipartVodAdapter;
		if (episodeAdapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("multipartVodAdapter");
			episodeAdapter = null;
		}
		episodeAdapter.setItems(moreContent.getItems());
	}
}
