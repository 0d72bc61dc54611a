package com.calbero;

import android.os.Build;

import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The events that reach the arcade server (stubs/server) from the time this is made. It gives the
 * test a device of its own, so that events still under way from an earlier test are not counted.
 */
public class ArcadeEvents {
    private static final Path FILE = Paths.get("target/arcade-events.txt");
    private final String userid;
    private final int start;

    public ArcadeEvents() throws IOException {
        ReflectionHelpers.setStaticField(Build.class, "SERIAL", UUID.randomUUID().toString());
        userid = sdk.getUserid();
        start = (int) (Files.exists(FILE) ? Files.size(FILE) : 0);
    }

    /**
     * Waits up to ten seconds for count events under key, each as userid, packid, version, key and
     * value; returns those there are.
     */
    public List<String[]> await(String key, int count) throws Exception {
        List<String[]> found = new ArrayList<>();
        for (int tries = 0; tries == 0 || (found.size() < count && tries < 100); tries++) {
            Thread.sleep(100);
            byte[] all = Files.exists(FILE) ? Files.readAllBytes(FILE) : new byte[0];
            found.clear();
            for (String line : new String(all, start, all.length - start, StandardCharsets.UTF_8).split("\n")) {
                String[] event = line.split("\t", -1);
                if (event.length == 5 && event[0].equals(userid) && event[3].equals(key)) {
                    found.add(event);
                }
            }
        }
        return found;
    }
}
