/*
 * Launches the app as from the launcher and checks that the welcome screen comes first and hands
 * over to the main screen, whose bottom navigation shows three tabs.
 */
package com.galtavia.card.assistant;

import android.app.Activity;

import com.galtavia.card.assistant.activity.MainActivity;
import com.galtavia.card.assistant.activity.WelcomeActivity;
import com.galtavia.card.assistant.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherReachesMainActivityWithThreeTabs() {
        Host.serve("0");
        Activity splash = Host.launch();
        assertTrue(splash instanceof WelcomeActivity);

        // No tap is made: the welcome screen must start the next activity by itself within 10000
        // ms.
        Activity main = Host.next(10000);
        assertTrue(main instanceof MainActivity);
        assertEquals(Arrays.asList("首页", "赚钱", "我的"), Host.tabTitles(main.findViewById(R.id.page_navigation)));
    }
}
