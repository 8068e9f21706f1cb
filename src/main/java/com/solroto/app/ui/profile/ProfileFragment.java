/*
 * Shows one user's profile and Instagram photo grid, driven by ProfilePresenter through the
 * ProfileContract.View callbacks. getInstance stores the user id in the fragment arguments.
 * onCreateView then injects the presenter, binds the views, sets up the grid and scroll listener,
 * attaches itself to the presenter and starts loading that id. The presenter answers through
 * showUserProfileAndPhotos or showProfileError. The Instagram button hands an acquired token to
 * the presenter, and a successful registration reloads the same id. onDestroyView detaches the
 * presenter before the bound views are released.
 */
package com.solroto.app.ui.profile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solroto.app.R;
import com.solroto.app.app.HitOnApplication;
import com.solroto.app.common.custom.ErrorViewLayout;
import com.solroto.app.common.instagram.InstagramApp;
import com.solroto.app.common.picasso.PicassoUtils;
import com.solroto.app.common.utils.ObservableScrollView;
import com.solroto.app.common.utils.SnackBarHelper;
import com.solroto.app.model.entities.InstagramImage;
import com.solroto.app.model.entities.User;
import com.solroto.app.model.entities.UserAndPhotos;
import com.solroto.app.ui.adapters.ProfileAdapter;
import com.solroto.app.ui.base.BaseFragment;

import java.util.List;

import javax.inject.Inject;

/**
 * This fragment will show the profile of an user and call {@link ProfilePresenter} for the data
 */

public class ProfileFragment extends BaseFragment implements ProfileContract.View,
        ObservableScrollView.OnScrollChangedListener {
    /**
     * Filled by the HitOnApplication component at the start of onCreateView, so it is null before
     * that point.
     */
    @Inject
    ProfilePresenter presenter;

    @BindView(R.id.profile_name)
    TextView name;
    @BindView(R.id.activity_profile_content)
    View content;
    @BindView(R.id.parallax_image)
    ImageView parallaxImage;
    @BindView(R.id.profile_picture)
    ImageView profileImage;
    @BindView(R.id.profile_user_course_name)
    TextView courseName;
    @BindView(R.id.profile_user_university_name)
    TextView university;
    @BindView(R.id.activity_profile_instagram_not_linked)
    TextView noInstagramLinked;
    @BindView(R.id.pictures_grid_view)
    RecyclerView profileGridView;
    @BindView(R.id.artist_scroll_view)
    ObservableScrollView mScrollView;
    @BindView(R.id.errorViewLayout)
    ErrorViewLayout errorViewLayout;

    /**
     * Argument key shared by three methods: getInstance writes the user id under it, and
     * onCreateView and reloadContent read it back.
     */
    public static final String INTENT_ID = "id";
    /**
     * Three photos per grid row.
     */
    private static final int NUM_COLUMNS = 3;

    private ProfileAdapter profileAdapter;
    private Unbinder unbinder;

    /**
     * Fabric method to create an instance of the {@link ProfileFragment} class
     *
     * @param userId the id of the user to show the profile
     * @return the instance of the fragment correctly inflated
     */
    public static ProfileFragment getInstance(long userId) {
        ProfileFragment profileFragment = new ProfileFragment();
        Bundle args = new Bundle();
        // The id travels only in the arguments bundle; a fragment made without this method has no
        // arguments, so getArguments() in onCreateView would return null.
        args.putLong(INTENT_ID, userId);
        profileFragment.setArguments(args);
        return profileFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Injection has to come first because the presenter field is used further down in this
        // method.
        HitOnApplication.getComponent().inject(this);

        View view = inflater.inflate(R.layout.fragment_profile, container, false);

        // Binding must happen before setupUI, which reads the bound views; the returned Unbinder
        // is kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);

        setupUI();

        // The view is attached before loading because loadPhotosAndProfile calls
        // showLoadingProfile on it right away.
        presenter.attachView(this);
        presenter.loadPhotosAndProfile(getArguments().getLong(INTENT_ID));
        return view;
    }

    /**
     * Setup the base layout, the listener and the adapter
     */
    private void setupUI() {
        setErrorViewLayout(errorViewLayout);

        profileGridView.setHasFixedSize(true);
        // The grid reports that it cannot scroll vertically, which leaves vertical scrolling to
        // the enclosing ObservableScrollView, so the grid moves with the rest of the page.
        profileGridView.setLayoutManager(new GridLayoutManager(getActivity(), NUM_COLUMNS) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        profileAdapter = new ProfileAdapter(getActivity());
        profileGridView.setAdapter(profileAdapter);

        mScrollView.setOnScrollChangedListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guarded because mScrollView becomes null once the bindings are cleared.
        if (mScrollView != null) {
            mScrollView.setFocusableInTouchMode(true);
            mScrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching first drops the pending loads, which would otherwise reach the cleared views.
        presenter.detachView();
        unbinder.unbind();
    }

    @Override
    public void onScrollChanged(int deltaX, int deltaY) {
        // Uses the absolute scroll position rather than the deltas; at half speed, a scrollY of
        // 200 moves the image down by 100 pixels.
        int scrollY = mScrollView.getScrollY();
        //for parallax image, move it at half the scroll speed
        parallaxImage.setTranslationY(scrollY * 0.5f);
    }

    @OnClick(R.id.profile_insta_button)
    public void onInstagramClick() {
        // Ask Instagram for an access token and register it
        InstagramApp mApp = new InstagramApp(getActivity());

        // An acquired token is passed to the presenter for registration. A failed request is
        // shown like a failed registration.
        mApp.build(new InstagramApp.OAuthAuthenticationListener() {
            @Override
            public void onTokenAcquired(String accessToken) {
                presenter.registerInstagramToken(accessToken);
            }

            @Override
            public void onRequestFailed() {
                // showRegisterTokenError ignores the exception it receives and shows a fixed
                // snackbar message, so this case looks the same to the user as a failed
                // registration.
                showRegisterTokenError(new Exception("Instagram authorization failed"));
            }
        }).show();
    }

    @Override
    public void showLoadingProfile() {

    }

    @Override
    public void hideLoadingProfile() {

    }

    @Override
    public void showUserProfileAndPhotos(UserAndPhotos userAndPhotos) {
        User user = userAndPhotos.getUser();
        List<InstagramImage> images = userAndPhotos.getInstagramImages();

        // Course and university are optional and stay untouched when null; first and last name are
        // joined by one space, e.g. "Ana Lima".
        if (user.getProfile().getCourse() != null)
            courseName.setText(user.getProfile().getCourse().getName());
        if (user.getProfile().getUniversity() != null)
            university.setText(user.getProfile().getUniversity().getName());
        name.setText(String.format("%s %s", user.getProfile().getFirstName(), user.getProfile().getLastName()));
        PicassoUtils.loadCircle(profileImage, user.getImage().getLink());
        profileAdapter.addImages(images);
        profileGridView.setVisibility(View.VISIBLE);
        // The "not linked" notice appears only when the photo list is empty; the error layout is
        // hidden on every successful load.
        noInstagramLinked.setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
        errorViewLayout.setVisibility(View.GONE);
    }

    @Override
    public void showProfileError(Exception e) {
        handleException(e);
    }

    @Override
    public void showTokenRegistered() {
        // Loads the profile again, now with the linked photos.
        reloadContent();
    }

    @Override
    public void showRegisterTokenError(Exception e) {
        SnackBarHelper.showSnackBar(getActivity(), "Não foi possível conectar o Instagram");
    }

    @Override
    public void showException(Exception e) {
        handleException(e);
    }

    @Override
    public void reloadContent() {
        // Asks again for the same id that was given to getInstance; showTokenRegistered relies on
        // this to refresh the photos.
        presenter.loadPhotosAndProfile(getArguments().getLong(INTENT_ID));
    }
}
