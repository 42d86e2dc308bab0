/*
 * Binds the live navigation screen layout to typed fields under a ConstraintLayout root. The
 * fields are a program guide button, header and content containers, a scroll view, a player
 * component, two recycler views, a swipe-to-refresh container, a separator, today's label and
 * icon, and a video information view. inflate inflates the layout and passes its root to bind,
 * while a caller that already holds the root can call bind directly. bind looks up each of the
 * thirteen child ids in a fixed order and throws on the first one absent, so a returned binding
 * holds every view.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;
import com.lanvalio.ui.components.themes.ThemedButton;
import com.lanvalio.ui.components.themes.ThemedView;
import com.lanvalio.ui.components.video_information.VideoInformationView;
import com.lanvalio.ui.components.video_player.PlayerView;

public final class LiveNavigationFragmentBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; the same reference as liveNavigationFragment.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemedButton btProgramGuide;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivToday;

  /**
   * Filled by casting the root, not by an id lookup, so this is the root view itself.
   */
  @NonNull
  public final ConstraintLayout liveNavigationFragment;

  @NonNull
  public final LinearLayoutCompat llLiveContent;

  @NonNull
  public final ConstraintLayout lytEpgHeader;

  @NonNull
  public final NestedScrollView mainScrollView;

  @NonNull
  public final PlayerView playerComponent;

  @NonNull
  public final RecyclerView rvEpg;

  @NonNull
  public final RecyclerView rvLive;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final ThemedView themeSeparator;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final VideoInformationView videoInformationView;

  /**
   * Private, so callers get instances only through bind or inflate, after each lookup has
   * succeeded.
   */
  private LiveNavigationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemedButton btProgramGuide, @NonNull ConstraintLayout clContent,
      @NonNull ImageView ivToday, @NonNull ConstraintLayout liveNavigationFragment,
      @NonNull LinearLayoutCompat llLiveContent, @NonNull ConstraintLayout lytEpgHeader,
      @NonNull NestedScrollView mainScrollView, @NonNull PlayerView playerComponent,
      @NonNull RecyclerView rvEpg, @NonNull RecyclerView rvLive,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull ThemedView themeSeparator,
      @NonNull TextView tvToday, @NonNull VideoInformationView videoInformationView) {
    this.rootView = rootView;
    this.btProgramGuide = btProgramGuide;
    this.clContent = clContent;
    this.ivToday = ivToday;
    this.liveNavigationFragment = liveNavigationFragment;
    this.llLiveContent = llLiveContent;
    this.lytEpgHeader = lytEpgHeader;
    this.mainScrollView = mainScrollView;
    this.playerComponent = playerComponent;
    this.rvEpg = rvEpg;
    this.rvLive = rvLive;
    this.swipeContainer = swipeContainer;
    this.themeSeparator = themeSeparator;
    this.tvToday = tvToday;
    this.videoInformationView = videoInformationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveNavigationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the view stays detached and gets no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveNavigationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here so the inflater does not add the view; the parent, when given,
    // only supplies layout params. The view is added by hand when attachToParent is true, and that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.live_navigation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveNavigationFragmentBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup returns null and breaks out of the
    // labeled block, it still holds the failing id. For example, if rvEpg is absent, the checks up
    // to playerComponent pass, the rvEpg lookup breaks out, and the message names rvEpg even if
    // later views such as tvToday are absent too.
    int id;
    missingId: {
      id = R.id.btProgramGuide;
      ThemedButton btProgramGuide = ViewBindings.findChildViewById(rootView, id);
      if (btProgramGuide == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivToday;
      ImageView ivToday = ViewBindings.findChildViewById(rootView, id);
      if (ivToday == null) {
        break missingId;
      }

      // No lookup for the root: it is cast, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view exception.
      ConstraintLayout liveNavigationFragment = (ConstraintLayout) rootView;

      id = R.id.llLiveContent;
      LinearLayoutCompat llLiveContent = ViewBindings.findChildViewById(rootView, id);
      if (llLiveContent == null) {
        break missingId;
      }

      id = R.id.lytEpgHeader;
      ConstraintLayout lytEpgHeader = ViewBindings.findChildViewById(rootView, id);
      if (lytEpgHeader == null) {
        break missingId;
      }

      id = R.id.mainScrollView;
      NestedScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.playerComponent;
      PlayerView playerComponent = ViewBindings.findChildViewById(rootView, id);
      if (playerComponent == null) {
        break missingId;
      }

      id = R.id.rvEpg;
      RecyclerView rvEpg = ViewBindings.findChildViewById(rootView, id);
      if (rvEpg == null) {
        break missingId;
      }

      id = R.id.rvLive;
      RecyclerView rvLive = ViewBindings.findChildViewById(rootView, id);
      if (rvLive == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.themeSeparator;
      ThemedView themeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (themeSeparator == null) {
        break missingId;
      }

      id = R.id.tvToday;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.videoInformationView;
      VideoInformationView videoInformationView = ViewBindings.findChildViewById(rootView, id);
      if (videoInformationView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as liveNavigationFragment, so both fields refer
      // to the same ConstraintLayout.
      return new LiveNavigationFragmentBinding((ConstraintLayout) rootView, btProgramGuide,
          clContent, ivToday, liveNavigationFragment, llLiveContent, lytEpgHeader, mainScrollView,
          playerComponent, rvEpg, rvLive, swipeContainer, themeSeparator, tvToday,
          videoInformationView);
    }
    // getResourceName turns the numeric id into its full resource name for the message. The
    // failure is thrown as a NullPointerException, so code that handles a failed bind must catch
    // that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
