/*
 * Lets a signed-in user change profile settings, reading current values from the local
 * HitOnDatabase and pushing changes to the server through the repositories. Course and university
 * edits first fetch the full list, show it in a single-choice dialog, then send the chosen id; the
 * phone edit checks the typed digits before sending. Every server call goes through
 * BaseActivity.request, and only its success callback updates the on-screen label and the stored
 * User. A failed call therefore leaves local data untouched and shows FAILED. The anonymous switch
 * and log out act on local state only.
 */
package com.solroto.app.ui.editprofile;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.solroto.app.R;
import com.solroto.app.app.HitOnApplication;
import com.solroto.app.model.database.HitOnDatabase;
import com.solroto.app.model.entities.Course;
import com.solroto.app.model.entities.University;
import com.solroto.app.model.entities.User;
import com.solroto.app.model.repository.UniversityRepository;
import com.solroto.app.model.repository.UserRepository;
import com.solroto.app.ui.adapters.CourseListAdapter;
import com.solroto.app.ui.adapters.UniversityListAdapter;
import com.solroto.app.ui.base.BaseActivity;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Settings screen: app version, the user's course, university and phone number, the anonymous
 * comments switch, and log out.
 */
public class EditProfileActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.app_version)
    TextView appVersion;

    @BindView(R.id.edit_course_name)
    TextView courseName;

    @BindView(R.id.edit_university_name)
    TextView universityName;

    @BindView(R.id.edit_annoynmous_switch)
    SwitchCompat annonymous;

    @Inject
    HitOnDatabase hitOnDatabase;

    @Inject
    UniversityRepository universityRepository;

    @Inject
    UserRepository userRepository;

    /**
     * Shared toast text for every failed request on this screen.
     */
    private static final String FAILED = "Não foi possível concluir, tente novamente";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because the fields it fills are read further down in
        // onCreate.
        HitOnApplication.getComponent().inject(this);
        setContentView(R.layout.activity_edit_profile);
        // Bound after setContentView, because ButterKnife looks the views up in the layout that
        // was just set.
        ButterKnife.bind(this);
        setupToolbar(toolbar, "Configurações");

        // The checked exception must be handled; if it is thrown, the version label is left blank.
        try {
            appVersion.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            appVersion.setText("");
        }

        // Requires a stored user, because getUser is dereferenced directly. A null profile, course
        // or university leaves that label as the layout defines it.
        User.Profile profile = hitOnDatabase.getUser().getProfile();
        if (profile != null && profile.getCourse() != null) {
            courseName.setText(profile.getCourse().getName());
        }
        if (profile != null && profile.getUniversity() != null) {
            universityName.setText(profile.getUniversity().getName());
        }

        // The saved value is applied before the listener is attached, so this initial setChecked
        // does not write back to the database.
        annonymous.setChecked(hitOnDatabase.isAnnonymousOnComments());
        annonymous.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                hitOnDatabase.setAnnonymousOnComments(isChecked);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar home arrow behaves like the back button.
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.edit_course_action)
    public void onCourseEditClick() {
        // The course list is fetched from the server again on every click, not cached here.
        request(universityRepository.loadCourses(), new Consumer<List<Course>>() {
            @Override
            public void accept(List<Course> courses) {
                // Final so the dialog listener below can map the tapped position back to an item.
                final CourseListAdapter adapter = new CourseListAdapter(EditProfileActivity.this, courses);
                choose("Escolha seu curso", adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index of the tapped row, turned back into its Course
                        // through the same adapter that drew the list.
                        updateCourse((Course) adapter.getItem(which));
                    }
                });
            }
        }, FAILED);
    }

    @OnClick(R.id.edit_university_action)
    public void onUniversityEditClick() {
        request(universityRepository.loadUniversities(), new Consumer<List<University>>() {
            @Override
            public void accept(List<University> universities) {
                // Unlike CourseListAdapter, this adapter receives its data through setUniversities
                // after construction.
                final UniversityListAdapter adapter = new UniversityListAdapter(EditProfileActivity.this);
                adapter.setUniversities(universities);
                choose("Escolha sua universidade", adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        updateUniversity((University) adapter.getItem(which));
                    }
                });
            }
        }, FAILED);
    }

    @OnClick(R.id.edit_phone_action)
    public void onPhoneEditClick() {
        final EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_PHONE);
        // The stored number pre-fills the field, so pressing save without editing sends it again.
        User.Profile profile = hitOnDatabase.getUser().getProfile();
        if (profile != null && profile.getPhoneNumber() != null) {
            input.setText(profile.getPhoneNumber());
        }
        new AlertDialog.Builder(this)
                .setTitle("Seu telefone")
                .setView(input)
                .setNegativeButton("Cancelar", null)
                .setPositiveButton("Salvar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimmed so that surrounding spaces do not fail the digits-only check in
                        // updatePhone.
                        updatePhone(input.getText().toString().trim());
                    }
                })
                .show();
    }

    @OnClick(R.id.logout)
    public void onLogoutClick() {
        // Both the local user and the Facebook session are dropped before the screen closes; no
        // server call is made.
        hitOnDatabase.clearUser();
        AccessToken.setCurrentAccessToken(null);
        // HomeActivity answers 10000 by opening the login screen.
        setResult(10000);
        finish();
    }

    private void updateCourse(final Course course) {
        // Only the id goes to the server; the whole Course object is kept for the label and the
        // local copy.
        request(userRepository.updateUserCourse(course.getId()), new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) {
                courseName.setText(course.getName());
                // The user is read again at callback time rather than at click time, so the save
                // starts from the latest stored copy.
                User user = hitOnDatabase.getUser();
                user.getProfile().setCourse(course);
                hitOnDatabase.saveUser(user);
            }
        }, FAILED);
    }

    private void updateUniversity(final University university) {
        request(userRepository.updateUserUniversity(university.getId()), new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) {
                universityName.setText(university.getName());
                User user = hitOnDatabase.getUser();
                user.getProfile().setUniversity(university);
                hitOnDatabase.saveUser(user);
            }
        }, FAILED);
    }

    private void updatePhone(final String phone) {
        // The server keeps the number as digits only.
        if (!phone.matches("[0-9]{1,18}")) {
            Toast.makeText(this, "Número de telefone inválido", Toast.LENGTH_SHORT).show();
            return;
        }
        request(userRepository.updateUserPhoneNumber(Long.parseLong(phone)), new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) {
                User user = hitOnDatabase.getUser();
                // The local copy keeps the string form, while the server received the parsed long.
                user.getProfile().setPhoneNumber(phone);
                hitOnDatabase.saveUser(user);
                Toast.makeText(EditProfileActivity.this, "Telefone atualizado", Toast.LENGTH_SHORT).show();
            }
        }, FAILED);
    }

    /**
     * setAdapter builds a list dialog that closes on a tap and passes the row index to the
     * listener as which.
     */
    private void choose(String title, ListAdapter adapter, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setAdapter(adapter, listener)
                .show();
    }
}
