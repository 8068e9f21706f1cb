package com.solroto.app.ui.main;

import static org.junit.Assert.assertNotNull;

import com.solroto.app.AppTest;

import org.junit.Test;

public class HomeActivityTest extends AppTest {

    @Test
    public void signInOpensHome() throws Exception {
        assertNotNull(signIn(0));
    }

    @Test
    public void signInAgainOpensHome() throws Exception {
        assertNotNull(signIn(1));
    }
}
