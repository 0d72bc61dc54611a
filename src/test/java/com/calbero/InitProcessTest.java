package com.calbero;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InitProcessTest {
    @Test
    public void processStartGivesTheSdkItsContextAndReportsTheStart() throws Exception {
        ArcadeEvents events = new ArcadeEvents();
        Robolectric.setupContentProvider(InitProcess.class);
        assertSame(RuntimeEnvironment.getApplication(), sdk.appContext);
        assertEquals("1.0", sdk.getVersion());
        assertArrayEquals(new String[] {sdk.getUserid(), "merge.fish.plane.car.big.fish", "1.0", "startApp", "1"},
                events.await("startApp", 1).get(0));
    }
}
