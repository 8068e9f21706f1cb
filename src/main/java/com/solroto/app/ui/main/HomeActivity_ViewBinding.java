/*
 * Connects HomeActivity's bound fields and click handlers to its views and disconnects them in
 * unbind. The constructor finds each view by id and throws if a view is missing or has the wrong
 * type. It assigns each field and gives the three app bar icons click listeners that call
 * onProfileClick, onSearchClick and onChatClick. It keeps those three views so unbind can remove
 * their listeners. unbind can succeed only once.
 */
package com.solroto.app.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.solroto.app.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * The avatar view is kept so unbind can detach its listener; the next two fields do the same for
   * search and chat.
   */
  private View view2131230808;

  private View view2131230809;

  private View view2131230810;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and the method, so a missing view produces an error message
    // that points to both.
    view = Utils.findRequiredView(source, R.id.app_bar_action_main, "field 'userImage' and method 'onProfileClick'");
    target.userImage = Utils.castView(view, R.id.app_bar_action_main, "field 'userImage'", ImageView.class);
    view2131230808 = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.app_bar_action_search, "field 'searchBtn' and method 'onSearchClick'");
    target.searchBtn = Utils.castView(view, R.id.app_bar_action_search, "field 'searchBtn'", ImageView.class);
    view2131230809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.app_bar_chat, "field 'chatIcon' and method 'onChatClick'");
    target.chatIcon = Utils.castView(view, R.id.app_bar_chat, "field 'chatIcon'", ImageView.class);
    view2131230810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatClick();
      }
    });
    // These three views get no listener here, because HomeActivity.setupUI installs their
    // listeners.
    target.floatingActionMenu = Utils.findRequiredViewAsType(source, R.id.fabMenu, "field 'floatingActionMenu'", FloatingActionMenu.class);
    target.floatingActionButtonText = Utils.findRequiredViewAsType(source, R.id.menuOptionText, "field 'floatingActionButtonText'", FloatingActionButton.class);
    target.floatingActionButtonCamera = Utils.findRequiredViewAsType(source, R.id.menuOptionCamera, "field 'floatingActionButtonCamera'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind call fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImage = null;
    target.searchBtn = null;
    target.chatIcon = null;
    target.floatingActionMenu = null;
    target.floatingActionButtonText = null;
    target.floatingActionButtonCamera = null;

    // Clearing the listeners stops the views from keeping the activity reachable through these
    // anonymous classes.
    view2131230808.setOnClickListener(null);
    view2131230808 = null;
    view2131230809.setOnClickListener(null);
    view2131230809 = null;
    view2131230810.setOnClickListener(null);
    view2131230810 = null;
  }
}
