/*
 * Base holder for list rows that fill themselves from one item of type T and pass clicks to the
 * given listener.
 */
package com.solroto.app.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BindableViewHolder<T> extends RecyclerView.ViewHolder {
  public BindableViewHolder(View itemView) {
    super(itemView);
  }

  public abstract void fillContent(T t, HeaderFooterListAdapter.OnItemClickListener listener);
}
