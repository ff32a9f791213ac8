/*
 * Base class for the home tests; JUnit runs its @Before before any @Before of a subclass.
 */
package com.health.zyyy.patient.home.activity.home;

import com.health.zyyy.patient.AppContext;
import com.health.zyyy.patient.AppTestSupport;

import org.junit.Before;

/**
 * Each test starts the app as a new process would: Robolectric keeps static fields from test to
 * test, so the home screen's once-per-process flags, the open message screen and an earlier
 * sign-in are set back first.
 */
public abstract class HomeTestSupport extends AppTestSupport {

    @Before
    public void newProcess() {
        Screens.signedOut();
        AppContext.clearActivityMessageLife();
        // Both flags go back to true so HomeMainFragment_1 loads the banners and user photo again,
        // which the pictrue_config waits rely on.
        HomeMainFragment_1.needRefreshPictures = true;
        HomeMainFragment_1.needLoadUserPhoto = true;
    }
}
