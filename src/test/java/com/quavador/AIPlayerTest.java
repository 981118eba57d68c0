/*
 * Checks AIPlayer's playing state and the exact listener events it reports. It plays a file
 * through to completion with a pause and resume in between. It also stops a second playback and
 * plays a file that does not exist.
 */
package com.quavador;

import static org.junit.Assert.*;

import com.quavador.audio.AIPlayer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AIPlayerTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void playsPausesResumesStopsAndCompletes() throws Exception {
        // Every source is reported as 1000 ms long, so the two seconds idled below run playback to
        // its end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        File file = tmp.newFile("a.wav");
        // The player under Robolectric does not decode the file, so 64 zero bytes are enough.
        Files.write(file.toPath(), new byte[64]);
        Events ev = new Events();
        AIPlayer player = new AIPlayer();
        player.setPlayerListener(ev);

        player.playback(file);
        assertTrue(player.isPlaying());
        player.pause();
        assertFalse(player.isPlaying());
        player.resume();
        // Two seconds on the main looper pass the 1000 ms length, so completion fires and playing
        // turns false.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(2));
        assertFalse(player.isPlaying());

        player.playback(file);
        player.stop();
        assertFalse(player.isPlaying());
        player.playback(new File(tmp.getRoot(), "none.wav"));
        ShadowLooper.idleMainLooper();
        // An exact list means playback never reports onReady here, and the missing file adds no
        // event at all.
        assertEquals(Arrays.asList("paused", "completion", "stopped"), ev.lines);
    }
}
