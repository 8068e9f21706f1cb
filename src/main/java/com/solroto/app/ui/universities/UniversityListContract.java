/*
 * Pairs a university-list view, which toggles loading and receives the loaded list, with a
 * presenter that loads universities and deletes a post by id.
 */
package com.solroto.app.ui.universities;

import com.solroto.app.model.entities.University;
import com.solroto.app.ui.base.MvpView;

import java.util.List;

public interface UniversityListContract {
    interface UniversitiesView extends MvpView {

        void showLoading();

        void hideLoading();

        void showSuccess(List<University> universityList);
    }

    interface Presenter {
        void loadUniversities();

        void deletePost(long id);
    }
}
