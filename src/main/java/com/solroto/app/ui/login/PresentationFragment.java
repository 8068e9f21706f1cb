/*
 * Shows one page of the login presentation. getInstance stores the page index in the arguments
 * under "page", and onCreateView reads it back to fill the title, description and image. Indexes 0
 * to 3 each get their own title and description, while pages 2 and 3 share the same image. Any
 * other index leaves the layout's default content.
 */
package com.solroto.app.ui.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solroto.app.R;

public class PresentationFragment extends Fragment {

    /**
     * The index goes into the arguments rather than a field, so it survives when the framework
     * recreates the fragment with its saved arguments.
     */
    public static PresentationFragment getInstance(int page) {
        PresentationFragment fragment = new PresentationFragment();

        Bundle arguments = new Bundle();
        arguments.putInt("page", page);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the pager adds the returned view to its container itself.
        View view = inflater.inflate(R.layout.fragment_presentation, container, false);

        // getArguments is non-null only for fragments built through getInstance, so a fragment
        // created any other way fails here.
        final int position = getArguments().getInt("page");

        switch (position) {
            case 0:
                ((TextView) view.findViewById(R.id.presentation_title)).setText(getString(R.string.presentation_title_1));
                ((TextView) view.findViewById(R.id.presentation_description)).setText(getString(R.string.presentation_description_1));
                ((ImageView) view.findViewById(R.id.fragment_presentation_image)).setImageResource(R.drawable.pager_flow_couple_separated);
                break;

            case 1:
                ((TextView) view.findViewById(R.id.presentation_title)).setText(getString(R.string.presentation_title_2));
                ((TextView) view.findViewById(R.id.presentation_description)).setText(getString(R.string.presentation_description_2));
                ((ImageView) view.findViewById(R.id.fragment_presentation_image)).setImageResource(R.drawable.pager_flow_who_is);
                break;

            case 2:
                ((TextView) view.findViewById(R.id.presentation_title)).setText(getString(R.string.presentation_title_3));
                ((TextView) view.findViewById(R.id.presentation_description)).setText(getString(R.string.presentation_description_3));
                ((ImageView) view.findViewById(R.id.fragment_presentation_image)).setImageResource(R.drawable.pager_flow_couple_together);
                break;
            case 3:
                ((TextView) view.findViewById(R.id.presentation_title)).setText(getString(R.string.presentation_title_4));
                ((TextView) view.findViewById(R.id.presentation_description)).setText(getString(R.string.presentation_description_4));
                ((ImageView) view.findViewById(R.id.fragment_presentation_image)).setImageResource(R.drawable.pager_flow_couple_together);
                break;
        }
        return view;
    }
}
