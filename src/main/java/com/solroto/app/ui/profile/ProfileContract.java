package com.solroto.app.ui.profile;

import com.solroto.app.model.entities.UserAndPhotos;
import com.solroto.app.ui.base.MvpView;

/**
 * Contract for the profile page
 *
 */

public class ProfileContract {
    /**
     * Callbacks the presenter uses to drive the profile screen. Errors from either request arrive
     * wrapped in a new Exception. hideLoadingProfile follows only a successful load: after
     * showProfileError it is not called.
     */
    public interface View extends MvpView {
        /**
         * Method called when the start loading hte profile
         */
        void showLoadingProfile();

        /**
         * Method called when the end loading the profile
         */
        void hideLoadingProfile();

        /**
         * Method called to show the profile of the requested user
         *
         * @param userAndPhotos the object containing the user info and the images object
         */
        void showUserProfileAndPhotos(UserAndPhotos userAndPhotos);

        /**
         * This is called when we get an error during the load of the profile page
         *
         * @param e the exception
         */
        void showProfileError(Exception e);

        /**
         * This is called in order to alert a view that the token was registered to the backend
         */
        void showTokenRegistered();

        /**
         * This is called in order to alert the view that an error occurre during the token registration
         *
         * @param e the Exception thrown during the call
         */
        void showRegisterTokenError(Exception e);
    }

    /**
     * Presenter for use these parts of logic
     */
    public interface Presenter {
        /**
         * Request pictures and profile to the server
         *
         * @param id the id of the profile to load
         */
        void loadPhotosAndProfile(long id);

        /**
         * Request to register the token to the backend. It will be done by the presenter
         *
         * @param accessToken the token to register to the backend
         */
        void registerInstagramToken(String accessToken);
    }
}
