/*
 * Collects a university suggestion in four text fields and posts it through
 * universityRepository.registerForm when the toolbar's send item is chosen. send checks the fields
 * in screen order, stops at the first blank one, and only then starts the request through
 * BaseActivity.request. On success the user is thanked and the screen closes; on failure the form
 * stays filled and a toast appears. The repository has to be injected in onCreate before send can
 * ever run.
 */
package com.solroto.app.ui.forms;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solroto.app.R;
import com.solroto.app.app.HitOnApplication;
import com.solroto.app.model.repository.UniversityRepository;
import com.solroto.app.ui.base.BaseActivity;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Suggests a university that is not listed yet: name, city, state and initials, all required,
 * sent from the toolbar's send action.
 */
public class FormActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.activity_form_university_name)
    EditText universityName;

    @BindView(R.id.activity_form_university_city)
    EditText universityCity;

    @BindView(R.id.activity_form_university_state)
    EditText universityState;

    @BindView(R.id.activity_form_university_initial)
    EditText universityInitial;

    @Inject
    UniversityRepository universityRepository;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HitOnApplication.getComponent().inject(this);
        setContentView(R.layout.activity_form);
        ButterKnife.bind(this);
        setupToolbar(toolbar, "Sugerir uma universidade");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the send item whose id onOptionsItemSelected checks.
        getMenuInflater().inflate(R.menu.menu_form, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_send) {
            send();
            // Returning true marks the send item as handled, so the superclass never sees it.
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            // The toolbar home arrow behaves like the back button.
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void send() {
        // The first empty field gets the error and the focus; nothing is sent.
        for (EditText field : new EditText[]{universityName, universityCity, universityState, universityInitial}) {
            // trim makes whitespace-only input count as empty, and the same trimmed text is what
            // gets sent below.
            if (field.getText().toString().trim().isEmpty()) {
                field.setError("Campo obrigatório");
                field.requestFocus();
                return;
            }
        }
        request(universityRepository.registerForm(
                universityName.getText().toString().trim(),
                universityCity.getText().toString().trim(),
                universityState.getText().toString().trim(),
                universityInitial.getText().toString().trim()), new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) {
                Toast.makeText(FormActivity.this, "Obrigado! Sua sugestão foi enviada", Toast.LENGTH_SHORT).show();
                // Closing only on success means a failed send keeps the entered values for another
                // try.
                finish();
            }
        }, "Não foi possível enviar a sugestão");
    }
}
