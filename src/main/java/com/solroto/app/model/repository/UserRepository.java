/*
 * Declares the user operations as observables: reading your own or another user's profile,
 * searching users, updating your notification token, university, course and phone number, reading
 * Instagram photos, registering an Instagram token, and tagging users on a post. Updates return
 * the raw response body, not a parsed entity.
 */
package com.solroto.app.model.repository;

import com.solroto.app.model.entities.InstagramImage;
import com.solroto.app.model.entities.TaggedUser;
import com.solroto.app.model.entities.User;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public interface UserRepository {

    Observable<User> getMyProfile();

    Observable<ResponseBody> updateUserNotificationToken(String token, String operatingSystem, String phoneId);

    Observable<ResponseBody> updateUserUniversity(long universityId);

    Observable<ResponseBody> updateUserCourse(long courseId);

    /**
     * The phone number is a long, so a leading zero or a plus sign cannot be carried in it.
     */
    Observable<ResponseBody> updateUserPhoneNumber(long phoneNumber);

    Observable<List<User>> searchUsers(String query);

    Observable<User> getUserProfile(long userId);

    Observable<List<InstagramImage>> getUserInstagramPhotos(long userId);

    Observable<ResponseBody> registerInstagramToken(String instagramToken);

    Observable<ResponseBody> tagUser(long postId, long userId);

    Observable<List<TaggedUser>> getTaggedUsers(long postId);
}
