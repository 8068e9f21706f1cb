/*
 * Builds the new-post form and hands the post to UploadPresenter. onCreate injects, inflates
 * activity_upload, shows the image if one was passed, wires the send button and attaches itself to
 * the presenter. onSendClick checks the text and the selected university before anything is sent.
 * The presenter then calls back showLoading and later showPostCreated or showException.
 * loadingDialog holds the dialog from showLoading until either result callback dismisses it.
 * onDestroy detaches the presenter, which also drops its pending request.
 */
package com.solroto.app.ui.upload;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.solroto.app.R;
import com.solroto.app.app.HitOnApplication;
import com.solroto.app.common.dialog.CreatePostLoadingDialog;
import com.solroto.app.model.database.HitOnDatabase;
import com.solroto.app.model.entities.University;
import com.solroto.app.ui.base.BaseActivity;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

/**
 * Writes a post for the selected university: text, the anonymous choice and, when started with
 * the "uri" extra, the picked image. A sent post finishes with result 3 so Home reloads the feed.
 */
public class UploadActivity extends BaseActivity implements UploadContract.View {

    @Inject
    UploadPresenter uploadPresenter;

    @Inject
    HitOnDatabase hitOnDatabase;

    private EditText text;
    private CompoundButton anonymous;
    /**
     * Kept as the string extra, the form both the presenter and the loading dialog take; null
     * means a text post.
     */
    private String imageUri;
    private CreatePostLoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before attachView below, which needs uploadPresenter to be set.
        HitOnApplication.getComponent().inject(this);
        setContentView(R.layout.activity_upload);
        setupToolbar((Toolbar) findViewById(R.id.toolbar), "Nova publicação");

        text = (EditText) findViewById(R.id.text);
        anonymous = (CompoundButton) findViewById(R.id.anonymous);
        ImageView image = (ImageView) findViewById(R.id.image);
        // Home passes the cropped image as a string under "uri"; a text post has none.
        imageUri = getIntent().getStringExtra("uri");
        if (imageUri != null) {
            image.setVisibility(View.VISIBLE);
            // Picasso loads the picture in the background and sets it on the view once it is
            // ready.
            Picasso.with(this).load(Uri.parse(imageUri)).into(image);
        } else {
            image.setVisibility(View.GONE);
        }

        findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSendClick();
            }
        });

        // Attached last, after the views exist, so presenter callbacks can use them.
        uploadPresenter.attachView(this);
    }

    private void onSendClick() {
        // trim makes text of only spaces count as empty: "   " becomes "" and is refused. The
        // trimmed text is what gets sent.
        String description = text.getText().toString().trim();
        if (description.isEmpty()) {
            text.setError("Escreva algo para publicar");
            return;
        }
        // Read on each tap rather than in onCreate; null means no university is selected, and
        // nothing is sent.
        University university = hitOnDatabase.getCurrentSelectedUniversity();
        if (university == null) {
            Toast.makeText(this, "Escolha uma universidade antes de publicar", Toast.LENGTH_SHORT).show();
            return;
        }
        // The presenter calls showLoading first, so the dialog is up before any upload starts.
        uploadPresenter.createPost(university.getId(), anonymous.isChecked(), imageUri, description);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar home arrow behaves like the back button.
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showLoading() {
        // The dialog also gets the image uri, which is null for a text post.
        loadingDialog = new CreatePostLoadingDialog(this, imageUri);
        loadingDialog.show();
    }

    private void hideLoading() {
        // The null check lets both result callbacks call this even when no dialog is showing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void showPostCreated() {
        hideLoading();
        // HomeActivity reloads the feed on result 3.
        setResult(3);
        finish();
    }

    @Override
    public void showException(Exception exception) {
        hideLoading();
        // The screen stays open with the text and image in place, so the user can tap send again.
        Toast.makeText(this, "Não foi possível publicar, tente novamente", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter clears its pending HTTP request here, so a late answer does not reach the
        // finished activity.
        uploadPresenter.detachView();
    }
}
