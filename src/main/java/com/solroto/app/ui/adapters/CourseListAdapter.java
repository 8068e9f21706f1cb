/*
 * Feeds course names to an AdapterView, with an optional blank header row in front. With the
 * header on, every position shifts by one: getCount adds a row, and getItem and getView read the
 * course at position minus one.
 */
package com.solroto.app.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solroto.app.R;
import com.solroto.app.model.entities.Course;

import java.util.List;

public class CourseListAdapter extends BaseAdapter {
  public final int HEADER = 0;
  public final int NORMAL = 1;

  /**
   * Off until enableHeader(true); every position mapping reads it through hasHeader.
   */
  boolean header;

  Context context;
  List<Course> courses;

  public CourseListAdapter(Context context, List<Course> courses) {
    this.context = context;
    this.courses = courses;
  }

  public void enableHeader(boolean header) {
    this.header = header;
  }

  public boolean hasHeader() {
    return header;
  }

  @Override
  public int getCount() {
    return courses.size() + (hasHeader() ? 1 : 0);
  }

  @Override
  public Object getItem(int i) {
    // With the header on, position 3 gives courses.get(2).
    return courses.get(i - (hasHeader() ? 1 : 0));
  }

  @Override
  public long getItemId(int i) {
    return 0;
  }

  @Override
  public int getItemViewType(int position) {
    return position == 0 && hasHeader() ? HEADER : NORMAL;
  }

  @SuppressLint("SetTextI18n")
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder viewHolder;

    // A recycled row keeps its ViewHolder in the view's tag, so findViewById runs only when a row
    // is first inflated.
    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(R.layout.item_course, parent, false);
      viewHolder = new ViewHolder();
      viewHolder.name = (TextView) convertView.findViewById(R.id.item_course_name);

      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) convertView.getTag();
    }

    // With the header on, row 0 is the header: it has no course and shows no name.
    if (position == 0 && hasHeader()) {
      viewHolder.name.setText(null);
      return convertView;
    }

    final Course course = courses.get(position - (hasHeader() ? 1 : 0));
    if (course != null) {
      viewHolder.name.setText(course.getName());
    }

    return convertView;
  }

  public class ViewHolder {
    public TextView name;
  }
}
