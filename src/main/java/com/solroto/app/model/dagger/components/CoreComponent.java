/*
 * Declares the app-wide Dagger graph assembled from five modules and marked Singleton, so bindings
 * with that scope are created once per component instance. Each inject method fills the @Inject
 * fields of the instance it is given, so a screen, view holder or database must call it with
 * itself before reading those fields. The one provision method hands a repository straight to code
 * that holds the component.
 */
package com.solroto.app.model.dagger.components;

import com.solroto.app.model.dagger.modules.ApplicationModule;
import com.solroto.app.model.dagger.modules.NetworkModule;
import com.solroto.app.model.dagger.modules.PresenterModule;
import com.solroto.app.model.dagger.modules.RepositoryModule;
import com.solroto.app.model.dagger.modules.ServicesModule;
import com.solroto.app.model.database.HitOnDatabase;
import com.solroto.app.model.repository.UserRepository;
import com.solroto.app.ui.chat.ChatFragment;
import com.solroto.app.ui.comment.CommentsFragment;
import com.solroto.app.ui.editprofile.EditProfileActivity;
import com.solroto.app.ui.feed.FeedFragment;
import com.solroto.app.ui.feed.FeedViewHolder;
import com.solroto.app.ui.feed.detail.FeedDetailActivity;
import com.solroto.app.ui.forms.FormActivity;
import com.solroto.app.ui.login.LoginActivity;
import com.solroto.app.ui.main.HomeActivity;
import com.solroto.app.ui.mentionsearch.MentionSearchActivity;
import com.solroto.app.ui.profile.ProfileFragment;
import com.solroto.app.ui.search.SearchFragment;
import com.solroto.app.ui.universities.UniversityListActivity;
import com.solroto.app.ui.upload.UploadActivity;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Component interface for injecting each module to a corresponding class
 */

@Singleton
@Component(modules = {
        ApplicationModule.class,
        NetworkModule.class,
        PresenterModule.class,
        RepositoryModule.class,
        ServicesModule.class
})
public interface CoreComponent {
  // Members injection also works on objects Dagger does not create, such as this database and the
  // view holder below.
  void inject(HitOnDatabase hitOnDatabase);

  void inject(ChatFragment chatFragment);

  void inject(CommentsFragment commentsFragment);

  void inject(FeedFragment feedFragment);

  // View holders are separate instances, so each one needs its own inject call before its fields
  // are set.
  void inject(FeedViewHolder feedViewHolder);

  void inject(FeedDetailActivity feedDetailActivity);

  void inject(LoginActivity loginActivity);

  void inject(HomeActivity homeActivity);

  void inject(ProfileFragment profileFragment);

  void inject(SearchFragment searchFragment);

  void inject(UniversityListActivity universityListActivity);

  void inject(UploadActivity uploadActivity);

  void inject(MentionSearchActivity mentionSearchActivity);

  void inject(EditProfileActivity editProfileActivity);

  void inject(FormActivity formActivity);

  // Provision method: returns the UserRepository as bound by the modules, without needing an
  // injection target.
  UserRepository userRepository();

}
