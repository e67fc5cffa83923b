package com.dranolor.toptodaytv;

import static org.junit.Assert.assertEquals;

import com.dranolor.toptodaytv.activity.MainActivity;
import com.dranolor.toptodaytv.weight.OpenTabHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import android.widget.TextView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        StubBackend.start();
    }

    @Test
    public void startShowsFourTabs() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        StubBackend.settle();
        OpenTabHost tabs = controller.get().findViewById(R.id.openTabHost);
        assertEquals(4, tabs.getAllTitleView().size());
        assertEquals("大咖视频", ((TextView) tabs.getTitleViewIndexAt(0)).getText().toString());
    }
}
