/*
 * Feeds a list view of universities, with an optional first row that invites the user to suggest
 * one. When the header is on, every university shifts down one row, and getCount, getItem,
 * getItemViewType and getView all apply that same one-row offset. Rows are recycled through a
 * ViewHolder kept in the view's tag.
 */
package com.solroto.app.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solroto.app.R;
import com.solroto.app.model.entities.University;

import java.util.List;

public class UniversityListAdapter extends BaseAdapter {

    public final int HEADER = 0;
    public final int NORMAL = 1;

    Context context;
    List<University> universities;
    /**
     * Set by enableHeader, which does not redraw; the change shows on the next redraw, such as the
     * one setUniversities triggers.
     */
    boolean header;

    public UniversityListAdapter(Context context) {
        this.context = context;
    }

    public void setUniversities(List<University> universities) {
        this.universities = universities;
        notifyDataSetChanged();
    }

    public void enableHeader(boolean header) {
        this.header = header;
    }

    public boolean hasHeader() {
        return this.header;
    }

    @Override
    public int getCount() {
        // With the header on, three universities give four rows; with no list set there are no
        // rows, header included.
        return universities != null ? universities.size() + (hasHeader() ? 1 : 0) : 0;
    }

    @Override
    public Object getItem(int position) {
        // Maps a row back to its university: with the header on, row 1 returns element 0.
        return universities.get(position - (hasHeader() ? 1 : 0));
    }

    @Override
    public long getItemId(int position) {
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

        // Views are looked up once per inflated row and kept in the tag, so later binds skip
        // findViewById.
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_university, parent, false);
            viewHolder = new ViewHolder();

            viewHolder.addIcon = (ImageView) convertView.findViewById(R.id.item_us_add);
            viewHolder.initials = (TextView) convertView.findViewById(R.id.item_us_text);
            viewHolder.university = (TextView) convertView.findViewById(R.id.item_us_text_description);
            viewHolder.selected = (ImageView) convertView.findViewById(R.id.item_us_selected);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Header and normal rows share one layout, so each branch sets text, typeface and icon
        // visibility to undo whatever a recycled row last showed.
        if(position == 0 && hasHeader()) {
            viewHolder.university.setText("Sugerir uma universidade");
            viewHolder.university.setTypeface(null, Typeface.BOLD);
            viewHolder.initials.setText("");
            viewHolder.addIcon.setVisibility(View.VISIBLE);
        } else {
            University university = universities.get(position - (hasHeader() ? 1 : 0));
            if(university != null) {
                viewHolder.university.setText(university.getName());
                viewHolder.university.setTypeface(null, Typeface.NORMAL);
                // The second line joins initials and city with a comma, e.g. "X" and "Y" give "X,
                // Y".
                viewHolder.initials.setText(university.getInitials() + ", " + university.getCity());
                viewHolder.addIcon.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    public class ViewHolder {
        public TextView university;
        public TextView initials;
        public ImageView selected;
        public ImageView addIcon;
    }
}
