/*
 * Lets the user pick a university from a list loaded by the injected presenter, which reports back
 * through the loading and success callbacks. Picking a row stores that university as the current
 * selection in the injected database, sets a result code and finishes; the first row instead opens
 * the form screen. The presenter is attached and asked to load on every resume, and detached on
 * stop.
 */
package com.solroto.app.ui.universities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solroto.app.R;
import com.solroto.app.app.HitOnApplication;
import com.solroto.app.common.custom.ErrorViewLayout;
import com.solroto.app.model.database.HitOnDatabase;
import com.solroto.app.model.entities.University;
import com.solroto.app.ui.adapters.UniversityListAdapter;
import com.solroto.app.ui.base.BaseActivity;
import com.solroto.app.ui.forms.FormActivity;

import java.util.List;

import javax.inject.Inject;

public class UniversityListActivity extends BaseActivity implements UniversityListContract.UniversitiesView {

    /**
     * Result code set after a selection is saved, so the caller can tell a university was chosen.
     */
    public static final int RESULT_UNIVERSITY_CHANGED = 8230;

    @BindView(R.id.universityList)
    ListView listView;

    @BindView(R.id.loading)
    ProgressBar progressBar;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.errorViewLayout)
    ErrorViewLayout errorViewLayout;

    @Inject
    UniversityPresenter universityPresenter;

    @Inject
    HitOnDatabase jsonDatabase;

    private UniversityListAdapter universityListAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection precedes the listener setup so presenter and database are set before use;
        // binding needs the content view set first.
        HitOnApplication.getComponent().inject(this);
        setContentView(R.layout.activity_select_university);
        ButterKnife.bind(this);

        setupToolbar(toolbar, "Escolha uma universidade");

        universityListAdapter = new UniversityListAdapter(this);
        universityListAdapter.enableHeader(true);
        listView.setAdapter(universityListAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is never cast to University; with the header enabled above, it opens
                // the form and keeps this screen open.
                if (position == 0) {
                    startActivity(new Intent(UniversityListActivity.this, FormActivity.class));
                    return;
                }
                University u = (University) universityListAdapter.getItem(position);
                jsonDatabase.setCurrentSelectedUniversity(u);
                // Set before finish so the caller receives this code instead of the default
                // cancelled result.
                setResult(RESULT_UNIVERSITY_CHANGED);
                finish();
            }
        });

        attachErrorView(errorViewLayout);
    }

    @Override
    public void reloadContent() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            // The toolbar's home button acts like the back button; the call still falls through to
            // the superclass.
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showSuccess(List<University> universityList) {
        universityListAdapter.setUniversities(universityList);
    }

    @Override
    public void showException(Exception e) {
        handleException(e);
    }

    @Override
    protected void onResume() {
        super.onResume();
        universityPresenter.attachView(this);
        // Reloads on every resume, so returning from the form screen refreshes the list.
        universityPresenter.loadUniversities();
    }

    @Override
    protected void onStop() {
        super.onStop();
        universityPresenter.detachView();
    }

}
