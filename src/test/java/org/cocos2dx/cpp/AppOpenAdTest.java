package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.Start.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Alone in its class: its JVM is fresh, so the process comes to the foreground for the first time.
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
    @Test
    public void applicationShowsAnAppOpenAdWhenTheProcessComesToTheForeground() {
        Start.launch();
        assertNotNull(CJni.se_AirportMoist);
        assertEquals(1, logged("AppOpenAd", "show"));
        assertEquals(1, CJni.se_AmericanAloudShowed);
        // the dismissed ad is replaced, and the replacement waits
        assertEquals(2, logged("AppOpenAd", "load YOUR_AD_UNIT_ID_2 orientation 2"));
        assertEquals(1, CJni.se_CageAuditoriumReady);
    }
}
