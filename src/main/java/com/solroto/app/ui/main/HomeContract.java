/*
 * Declares the home screen contract: an empty view type and a presenter with one User getter.
 */
package com.solroto.app.ui.main;

import com.solroto.app.model.entities.User;
import com.solroto.app.ui.base.MvpView;

public interface HomeContract {
    interface View extends MvpView {

    }

    interface Presenter {
        User getUser();

    }
}
