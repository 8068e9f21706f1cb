/*
 * Pairs a search presenter, which receives the query text, with a view that toggles loading and
 * shows found users or an empty result.
 */
package com.solroto.app.ui.search;

import com.solroto.app.model.entities.User;
import com.solroto.app.ui.base.MvpView;

import java.util.List;

public interface SearchContract {
    interface View extends MvpView {

        void showLoading();

        void showSearch(List<User> users);

        void showSearchEmpty();

        void hideLoading();
    }

    interface Presenter {
        void search(String s);
    }
}
