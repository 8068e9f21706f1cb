/*
 * Fills the five view fields of a MentionSearchUsersViewHolder by looking up each id in the row
 * view. A missing id raises an error that names the field. unbind sets all five fields back to
 * null. Each binding object serves one holder and can be unbound only once.
 */
package com.solroto.app.ui.mentionsearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solroto.app.R;

public class MentionSearchUsersViewHolder_ViewBinding implements Unbinder {
  private MentionSearchUsersViewHolder target;

  @UiThread
  public MentionSearchUsersViewHolder_ViewBinding(MentionSearchUsersViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.item_search_name, "field 'name'", TextView.class);
    target.ranking = Utils.findRequiredViewAsType(source, R.id.item_search_ranking, "field 'ranking'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.item_search_username, "field 'username'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.item_search_user_image, "field 'image'", ImageView.class);
    target.viewClick = Utils.findRequiredView(source, R.id.item_search_content, "field 'viewClick'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target before the field is nulled lets the view fields be cleared after the binding
    // is marked as spent.
    MentionSearchUsersViewHolder target = this.target;
    // A second call finds target null and throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.ranking = null;
    target.username = null;
    target.image = null;
    target.viewClick = null;
  }
}
