/*
 * Gives HomeActivity the User read from the injected HitOnDatabase; each getUser call goes to the
 * database, and nothing is cached here.
 */
package com.solroto.app.ui.main;

import com.solroto.app.model.database.HitOnDatabase;
import com.solroto.app.model.entities.User;

import javax.inject.Inject;

public class HomePresenter implements HomeContract.Presenter {
    private HitOnDatabase hitOnDatabase;

    @Inject public HomePresenter(HitOnDatabase hitOnDatabase) {
        this.hitOnDatabase = hitOnDatabase;
    }


    @Override public User getUser() {
        return hitOnDatabase.getUser();
    }
}
