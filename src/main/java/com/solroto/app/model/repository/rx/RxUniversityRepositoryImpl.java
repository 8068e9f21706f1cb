/*
 * Implements the university repository over the injected university service. Most methods pass
 * their arguments straight to a service method and return its observable, adding no caching, retry
 * or error handling. Some service methods have different names or argument orders from the
 * interface, so a change to either side must keep these mappings in step.
 */
package com.solroto.app.model.repository.rx;

import com.solroto.app.model.entities.Course;
import com.solroto.app.model.entities.Post;
import com.solroto.app.model.entities.University;
import com.solroto.app.model.repository.UniversityRepository;
import com.solroto.app.model.services.UniversityService;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class RxUniversityRepositoryImpl implements UniversityRepository {

    private UniversityService universityService;

    @Inject
    public RxUniversityRepositoryImpl(UniversityService universityService){
        this.universityService = universityService;
    }

    @Override
    public Observable<List<University>> loadUniversities() {
        return universityService.getUniversities();
    }

    @Override
    public Observable<List<Course>> loadCourses() {
        return universityService.getCourses();
    }

    @Override
    public Observable<ResponseBody> createPost(long universityId, boolean anonymous, String UUID, String text) {
        // The service takes the arguments in a different order from this method: universityId,
        // then UUID, then text, with the anonymous flag last. Swapping the two String arguments
        // would still compile, so keep this order exactly.
        return universityService.createPost(universityId, UUID, text, anonymous);
    }

    @Override
    public Observable<ResponseBody> registerForm(String name, String city, String state, String initials) {
        return universityService.registerForm(name, city, state, initials);
    }

    @Override
    public Observable<ResponseBody> deletePost(long postId) {
        return universityService.deletePost(postId);
    }

    @Override
    public Observable<List<Post>> loadUniversityPosts(long universityId, int size) {
        // Without a reference post the service is called with only the university and the page
        // size.
        return universityService.universityPosts(universityId, size);
    }

    @Override
    public Observable<List<Post>> loadUniversityPosts(long universityId, long lastPostId, String direction, int size) {
        // Forwarded in the same order: universityId, lastPostId, direction, size.
        return universityService.universityPosts(universityId, lastPostId, direction, size);
    }

    @Override
    public Observable<ResponseBody> addOrRemoveLike(long postId) {
        // Maps to the service's addLike, passing only the post id.
        return universityService.addLike(postId);
    }

    @Override
    public Observable<ResponseBody> report(long postId, String motive) {
        return null;
    }

    @Override
    public Observable<Post> getPostById(long postId) {
        // Maps to the service's getPost.
        return universityService.getPost(postId);
    }

}
