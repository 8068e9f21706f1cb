/*
 * Shows the image being posted, or no image, above a message and a spinner. The constructor stores
 * the URI and blocks cancelling; onCreate inflates the layout, binds the views and starts loading
 * the picture.
 */
package com.solroto.app.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solroto.app.R;
import com.squareup.picasso.Picasso;

/**
 * Blocking progress dialog shown while a new post is sent. It cannot be cancelled by the user;
 * the sending screen dismisses it when the request ends.
 */
public class CreatePostLoadingDialog extends Dialog {

    /**
     * These three views are filled by ButterKnife.bind in onCreate, so they are null until
     * onCreate has run.
     */
    @BindView(R.id.dialog_create_post_image)
    ImageView imageView;

    @BindView(R.id.dialog_create_post_message)
    TextView textView;

    @BindView(R.id.dialog_create_post_loading)
    ProgressBar loading;

    private String imageUri;

    /**
     * imageUri is the picture being posted, shown while it is sent; null for a text post.
     */
    public CreatePostLoadingDialog(Context context, String imageUri) {
        super(context);
        this.imageUri = imageUri;
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_create_post_loading);
        ButterKnife.bind(this);
        if (imageUri != null) {
            // Picasso loads asynchronously, so the dialog can appear before the picture does.
            Picasso.with(getContext()).load(Uri.parse(imageUri)).into(imageView);
        } else {
            // GONE rather than INVISIBLE, so a text post leaves no empty space where the image
            // would be.
            imageView.setVisibility(View.GONE);
        }
    }
}
