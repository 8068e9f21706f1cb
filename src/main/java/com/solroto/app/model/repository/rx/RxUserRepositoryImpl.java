/*
 * Implements the user repository by delegating every method to the injected user service and
 * returning the service's observable unchanged, adding no caching, retry or error handling.
 * Several service methods use different names, and one uses a different argument order, so the
 * mapping in each method body is the only link between the two interfaces.
 */
package com.solroto.app.model.repository.rx;

import com.solroto.app.model.entities.InstagramImage;
import com.solroto.app.model.entities.TaggedUser;
import com.solroto.app.model.entities.User;
import com.solroto.app.model.repository.UserRepository;
import com.solroto.app.model.services.UserService;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class RxUserRepositoryImpl implements UserRepository {

    private UserService userService;

    @Inject
    public RxUserRepositoryImpl(UserService userService) {
        this.userService = userService;
    }

    @Override
    public Observable<User> getMyProfile() {
        return userService.getMyProfile();
    }

    @Override
    public Observable<ResponseBody> updateUserNotificationToken(String token, String operatingSystem, String phoneId) {
        // The service takes the values in a different order: operatingSystem, then phoneId, then
        // token last. All three are Strings, so a mistaken order would still compile and would
        // send the wrong values.
        return userService.updateUserNotificationToken(operatingSystem, phoneId, token);
    }

    @Override
    public Observable<ResponseBody> updateUserUniversity(long universityId) {
        return userService.updateUserUniversity(universityId);
    }

    @Override
    public Observable<ResponseBody> updateUserCourse(long courseId) {
        return userService.updateUserCourse(courseId);
    }

    @Override
    public Observable<ResponseBody> updateUserPhoneNumber(long phoneNumber) {
        // The long is passed as is, so any formatting of the number is left to the service.
        return userService.updateUserPhoneNumber(phoneNumber);
    }

    @Override
    public Observable<List<User>> searchUsers(String query) {
        // The query string is forwarded unchanged.
        return userService.searchUsers(query);
    }

    @Override
    public Observable<User> getUserProfile(long userId) {
        return userService.getUserProfile(userId);
    }

    @Override
    public Observable<List<InstagramImage>> getUserInstagramPhotos(long userId) {
        return userService.getUserInstagramPhotos(userId);
    }

    @Override
    public Observable<ResponseBody> registerInstagramToken(String instagramToken) {
        // Maps to the service's registerToken.
        return userService.registerToken(instagramToken);
    }

    @Override
    public Observable<ResponseBody> tagUser(long postId, long userIdToTag) {
        // The post id comes first, then the id of the user being tagged.
        return userService.tagUser(postId, userIdToTag);
    }

    @Override
    public Observable<List<TaggedUser>> getTaggedUsers(long postId) {
        // Maps to the service's taggedUsers.
        return userService.taggedUsers(postId);
    }
}
