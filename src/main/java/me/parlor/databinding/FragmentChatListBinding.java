/*
 * Gives typed access to the fragment_chat_list layout: a FrameLayout root with an included
 * recycler section, an empty-state container and its subtitle. Inflating goes through bind, which
 * checks the views in order: the include, then empty_view, then empty_view_subtitle. The included
 * part is wrapped in its own FragmentRecyclerBinding. A missing view stops the search with a
 * NullPointerException naming its ID.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.R;

public final class FragmentChatListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentRecyclerBinding include;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView emptyViewSubtitle;

  /**
   * The include field holds the nested binding, not the raw view, so callers reach the recycler's
   * views through it.
   */
  private FragmentChatListBinding(@NonNull FrameLayout rootView, @NonNull FragmentRecyclerBinding include, @NonNull LinearLayout emptyView, @NonNull TextView emptyViewSubtitle) {
    this.rootView = rootView;
    this.include = include;
    this.emptyView = emptyView;
    this.emptyViewSubtitle = emptyViewSubtitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching happens on the next line and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include;
      // The included root is fetched as a plain View, because its children are resolved by the
      // nested binding rather than here.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Any exception from the nested bind passes straight out of this method, before empty_view
      // is looked up.
      FragmentRecyclerBinding binding_include = FragmentRecyclerBinding.bind(include);

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.empty_view_subtitle;
      TextView emptyViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewSubtitle == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new FragmentChatListBinding((FrameLayout) rootView, binding_include, emptyView, emptyViewSubtitle);
    }
    // The message uses the resource name of the last ID stored before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
