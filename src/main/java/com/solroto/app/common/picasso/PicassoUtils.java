/*
 * Static helper that wraps a Picasso request in the defaults the screens share, here the user
 * placeholder and CircleTransform.
 */
package com.solroto.app.common.picasso;

import android.text.TextUtils;
import android.widget.ImageView;

import com.solroto.app.R;
import com.squareup.picasso.Picasso;

/**
 * Shortcuts for the Picasso loads the screens share.
 */
public class PicassoUtils {

    /**
     * Loads the image at url into the view as a circle. A null or empty url shows the user
     * placeholder.
     */
    public static void loadCircle(ImageView imageView, String url) {
        // An empty string is turned into null because Picasso rejects an empty path, while a null
        // one just shows the placeholder.
        Picasso.with(imageView.getContext())
                .load(TextUtils.isEmpty(url) ? null : url)
                .placeholder(R.drawable.ic_user_placeholder)
                .transform(new CircleTransform())
                .into(imageView);
    }
}
