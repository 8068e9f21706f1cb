package com.solroto.app.model.repository;

import com.solroto.app.model.entities.Course;
import com.solroto.app.model.entities.Post;
import com.solroto.app.model.entities.University;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public interface UniversityRepository {

    Observable<List<University>> loadUniversities();

    Observable<List<Course>> loadCourses();

    /**
     * The raw ResponseBody results leave parsing of the server reply to the caller.
     */
    Observable<ResponseBody> createPost(long universityId, boolean anonymous, String UUID, String text);

    Observable<ResponseBody> registerForm(String name, String city, String state, String initials);

    Observable<ResponseBody> deletePost(long postId);

    Observable<List<Post>> loadUniversityPosts(long universityId, int size);

    /**
     * This overload also sends the id of a post already loaded and the direction (newer or older)
     * to page in from it, together with size.
     */
    Observable<List<Post>> loadUniversityPosts(long universityId, long lastPostId, String direction, int size);

    Observable<ResponseBody> addOrRemoveLike(long postId);

    Observable<ResponseBody> report(long postId, String reason);

    Observable<Post> getPostById(long postId);

}
