package com.solroto.app.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.solroto.app.AppTest;
import com.solroto.app.R;
import com.solroto.app.app.Constants;
import com.solroto.app.app.HitOnApplication;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginActivityTest extends AppTest {

    @Test
    public void startBuildsTheComponentAgainstTheStandInAndOpensTheLoginPager() {
        assertEquals(server().url(), Constants.PRODUCTION_URL);
        assertNotNull(HitOnApplication.getComponent());
        assertNotNull(HitOnApplication.getEventBus());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ViewPager pager = login.findViewById(R.id.activity_login_view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("Entrar", ((TextView) login.findViewById(R.id.btn_facebook_login)).getText().toString());
    }
}
