package com.calbero;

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
    public void processStartGivesTheSdkItsContext() {
        Robolectric.setupContentProvider(InitProcess.class);
        assertSame(RuntimeEnvironment.getApplication(), sdk.appContext);
        assertEquals("1.0", sdk.getVersion());
    }
}
