/*
 * Runs the home screen: it shows the feed fragment, the app bar shortcuts and a floating menu for
 * starting a text or photo post. onCreate injects the presenter and binds views before setupUI
 * reads the user and wires the menu. It then checks the launch intent for a post link or a
 * "post_id" extra before adding the feed. A photo post goes from the CropImage screen through
 * onActivityResult, with a storage permission request under code 201 when needed, and ends in
 * UploadActivity with the cropped URI. Any child activity returning result code 3 reloads the
 * feed, and 10000 closes Home and opens login.
 */
package com.solroto.app.ui.main;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.solroto.app.R;
import com.solroto.app.app.HitOnApplication;
import com.solroto.app.common.picasso.PicassoUtils;
import com.solroto.app.ui.base.BaseActivity;
import com.solroto.app.ui.chat.ChatActivity;
import com.solroto.app.ui.comment.CommentsActivity;
import com.solroto.app.ui.feed.FeedFragment;
import com.solroto.app.ui.feed.detail.FeedDetailActivity;
import com.solroto.app.ui.login.LoginActivity;
import com.solroto.app.ui.profile.ProfileActivity;
import com.solroto.app.ui.search.SearchActivity;
import com.solroto.app.ui.editprofile.EditProfileActivity;
import com.solroto.app.ui.upload.UploadActivity;
import com.theartofdev.edmodo.cropper.CropImage;

import javax.inject.Inject;

public class HomeActivity extends BaseActivity {
    /**
     * Holds the picked image while read-storage permission is requested, so
     * onRequestPermissionsResult can resume cropping; a crop result overwrites it with the cropped
     * URI.
     */
    private Uri mCropImageUri;

    /**
     * Filled by the injection in onCreate, which must run before setupUI calls getUser on it.
     */
    @Inject
    HomePresenter homePresenter;
    /**
     * Null until setupContentFragment runs; onActivityResult checks it before reloading on result
     * code 3.
     */
    private FeedFragment feedFragment;

    @BindView(R.id.app_bar_action_main)
    ImageView userImage;
    @BindView(R.id.app_bar_action_search)
    ImageView searchBtn;
    @BindView(R.id.app_bar_chat)
    ImageView chatIcon;
    @BindView(R.id.fabMenu)
    FloatingActionMenu floatingActionMenu;
    @BindView(R.id.menuOptionText)
    FloatingActionButton floatingActionButtonText;
    @BindView(R.id.menuOptionCamera)
    FloatingActionButton floatingActionButtonCamera;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection and binding must both come before setupUI, which reads the presenter and the
        // bound views.
        HitOnApplication.getComponent().inject(this);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        // The app bar is the action bar (for the options menu); the layout shows its own title.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // Safe to dereference only because setSupportActionBar was called on the line above.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        setupUI();
        // deep linking post opening
        checkPostHasSharedWithMe();
        // deep linking comments open
        checkSomeoneMentionedMeInComments();

        // The deep-link checks start their screens before the feed is added, so those screens open
        // on top of Home.
        setupContentFragment();
    }

    void setupUI() {
        // The chained getters need a stored user with an image, or this throws
        // NullPointerException.
        PicassoUtils.loadCircle(userImage, homePresenter.getUser().getImage().getLink());

        floatingActionMenu.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
            @Override public void onMenuToggle(boolean opened) {
            }
        });

        floatingActionButtonCamera.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // No source URI is given, so the crop screen lets the user choose an image; the
                // crop comes back through onActivityResult, where a non-null result URI is
                // forwarded to UploadActivity.
                CropImage.activity()
                        .setFixAspectRatio(true)
                        .start(HomeActivity.this);
                floatingActionMenu.close(true);
            }
        });
        floatingActionButtonText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                floatingActionMenu.close(true);
                // Request code 0 means only the result code matters when UploadActivity returns: 3
                // reloads the feed, and 10000 logs out.
                startActivityForResult(new Intent(HomeActivity.this, UploadActivity.class), 0);
            }
        });
    }

    @Override public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState, persistentState);
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    private void setupContentFragment() {
        // After a configuration change the retained fragment is back already: it is kept, not
        // added a second time.
        feedFragment = (FeedFragment) getSupportFragmentManager().findFragmentByTag(FeedFragment.class.getSimpleName());
        if (feedFragment != null) return;
        feedFragment = FeedFragment.newInstance();
        // Retaining the instance is what lets the tag lookup above find the same fragment after
        // recreation.
        feedFragment.setRetainInstance(true);
        // The tag must match the one used in the lookup, and both are the class's simple name.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.content_fragment, feedFragment, feedFragment.getClass().getSimpleName())
                .commit();
    }

    @Override public void reloadContent() {

    }

    @OnClick(R.id.app_bar_action_search)
    public void onSearchClick() {
        startActivity(new Intent(this, SearchActivity.class));
    }

    @OnClick(R.id.app_bar_action_main)
    public void onProfileClick() {
        // The current user's id goes under "id". Request code 0 lets a profile result of 3 or
        // 10000 reach the shared handling in onActivityResult.
        startActivityForResult(new Intent(this, ProfileActivity.class).putExtra("id", homePresenter.getUser().getId()), 0);
    }

    @OnClick(R.id.app_bar_chat)
    public void onChatClick() {
        startActivity(new Intent(this, ChatActivity.class));
    }

    /**
     * Called only after the storage permission is known to be granted or not required.
     */
    private void startCropImageActivity(Uri imageUri) {
        CropImage.activity(imageUri)
                .start(this);
    }

    /**
     * The last path segment of the launch URI is taken as the post id, so a URI ending in /42
     * opens the detail screen with ID 42. A segment that is not numeric opens nothing.
     */
    public void checkPostHasSharedWithMe() {
        Uri data = getIntent().getData();
        if (data != null && data.getLastPathSegment() != null) {
            try {
                // A signed segment such as "-7" parses and is passed on, but a number beyond the
                // long range throws and opens nothing.
                long id = Long.valueOf(data.getLastPathSegment());
                startActivity(new Intent(this, FeedDetailActivity.class).putExtra("ID", id));
            } catch (NumberFormatException e) {
                // Not a post link: Home opens as it is.
            }
        }
    }

    /**
     * Opens the comments of the post whose id arrives as the long extra "post_id". The value -1
     * means the extra is absent, so a post with id -1 cannot be opened this way.
     */
    public void checkSomeoneMentionedMeInComments() {
        if (getIntent().getExtras() != null) {
            long post_id = getIntent().getLongExtra("post_id", -1);
            if (post_id != -1) {
                startActivity(new Intent(this, CommentsActivity.class).putExtra("post_id", post_id));
            }
        }
    }


    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            startActivityForResult(new Intent(this, EditProfileActivity.class), 0);
        } else if (item.getItemId() == R.id.action_search) {
            startActivity(new Intent(this, SearchActivity.class));
        }
        return false;
    }

    @Override protected void onResume() {
        super.onResume();
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 201 is the request code that onActivityResult passes to requestPermissions. Only one
        // permission is requested, so only the first grant result is checked.
        if (requestCode == 201) {
            if (mCropImageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCropImageActivity(mCropImageUri);
            } else {
                // Also shown when no image URI was stored, even if the permission was granted.
                Toast.makeText(this, "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // handle result of pick image chooser
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Resolves the chosen image to a URI for either a camera capture or a gallery pick.
            Uri imageUri = CropImage.getPickImageResultUri(this, data);

            // For API >= 23 we need to check specifically that we have permissions to read external storage.
            if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                // request permissions and handle the result in onRequestPermissionsResult()
                mCropImageUri = imageUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 201);
                }
            } else {
                // no permissions required or already granted, can start crop image activity
                startCropImageActivity(imageUri);
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && data != null) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            // The cropped URI replaces the stored one even when it is null.
            mCropImageUri = result.getUri();
            if (result.getUri() != null) {
                Intent cropIntent = new Intent(this, UploadActivity.class);
                // UploadActivity receives the URI as a string under "uri", not as intent data.
                cropIntent.putExtra("uri", result.getUri().toString());
                startActivityForResult(cropIntent, 0);
            }
        }
        // This check runs after the request-specific branches, for every request code. For
        // example, a child that returns 3 from either launch with code 0 triggers a feed reload.
        if (resultCode == 3 && feedFragment != null) {
            feedFragment.reloadContent();
        } else if (resultCode == 10000) {
            // Finishing before starting login takes Home off the back stack, so pressing back from
            // login does not return here.
            finish();
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    public void translateTop() {
        // Animates the menu back to its laid-out position (translation 0) over 300 ms, easing in
        // and out.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(floatingActionMenu, "translationY", 0);
        objectAnimator.setDuration(300);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.start();
    }

    public void translateBottom() {
        // Moves the menu down by four times its height, so a 56 px tall menu is shifted 224 px
        // below its laid-out position.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(floatingActionMenu, "translationY", floatingActionMenu.getHeight() * 4);
        objectAnimator.setDuration(300);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.start();
    }

}
