/*
 * Feeds a RecyclerView grid from a list of Instagram images that the adapter owns. addImages swaps
 * in a whole set and triggers a full rebind. onCreateViewHolder builds each square, center-cropped
 * ImageView in code, and onBindViewHolder has Picasso load that image's URL into it. The context
 * given at construction is used both to build the views and to reach Picasso.
 */
package com.solroto.app.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solroto.app.model.entities.InstagramImage;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of a profile's Instagram photos, each cell a square image.
 */
public class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.ImageHolder> {
    private Context context;
    /**
     * Starts empty rather than null, so getItemCount returns 0 before the first addImages call.
     */
    private List<InstagramImage> images = new ArrayList<>();

    public ProfileAdapter(Context context) {
        this.context = context;
    }

    /**
     * Shows these images in place of earlier ones: each profile load delivers the whole set.
     */
    public void addImages(List<InstagramImage> newImages) {
        images.clear();
        // A null argument still empties the grid, because clear has already run.
        if (newImages != null) {
            images.addAll(newImages);
        }
        notifyDataSetChanged();
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // As tall as the column is wide.
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            }
        };
        // Width fills the column. The height given here never decides the cell size, since
        // onMeasure above passes the width spec for both dimensions.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        Picasso.with(context).load(images.get(position).getUrl()).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        ImageView image;

        ImageHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
