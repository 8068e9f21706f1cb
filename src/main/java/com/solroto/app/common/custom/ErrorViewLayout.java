/*
 * Shows an error panel with a title, a description, an image and a button, inflated from
 * error_view_layout. Every constructor runs init, which attaches the layout, caches the four child
 * views and hides the panel. Callers fill it through the chained setters and must make it visible
 * themselves.
 */
package com.solroto.app.common.custom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.solroto.app.R;

public class ErrorViewLayout extends FrameLayout {
    private TextView errorViewTitle;
    private TextView errorViewDescriptipn;
    private ImageView errorViewImage;
    private Button errorViewButton;

    public ErrorViewLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ErrorViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ErrorViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.error_view_layout, this, true);

        errorViewTitle = (TextView) view.findViewById(R.id.errorViewTitle);
        errorViewDescriptipn = (TextView) view.findViewById(R.id.errorViewDescription);
        errorViewImage = (ImageView) view.findViewById(R.id.errorViewImage);
        errorViewButton = (Button) view.findViewById(R.id.errorViewButton);

        // Starts GONE so the panel takes up no space until a caller shows it.
        this.setVisibility(GONE);
    }

    /**
     * Each setter returns this so calls can be chained, as in
     * title(...).description(...).image(...).
     */
    public ErrorViewLayout title(String title){
        errorViewTitle.setText(title);

        return this;
    }

    public ErrorViewLayout description(String description){
        errorViewDescriptipn.setText(description);

        return this;
    }

    public ErrorViewLayout buttonName(String name){
        errorViewButton.setText(name);

        return this;
    }

    public ErrorViewLayout image(int iconResource){
        errorViewImage.setImageResource(iconResource);


        return this;
    }

    /**
     * The listener goes to the inner button only, and the layout itself never gets it, so taps
     * outside the button do nothing.
     */
    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        errorViewButton.setOnClickListener(onClickListener);
    }
}
