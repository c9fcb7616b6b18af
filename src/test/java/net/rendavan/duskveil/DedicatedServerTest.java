/*
 * Without HostTest's setup, selects the DEDICATED_SERVER dist through a system property before
 * Host.start, then checks that /duskveil start reports the night and that the overworld is in one
 * after a tick.
 */
package net.rendavan.duskveil;

import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Host;

import java.nio.file.Path;

import net.rendavan.duskveil.core.TideLevel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the host as a dedicated server, where client classes cannot be loaded.
 */
class DedicatedServerTest {

    @TempDir
    static Path dir;

    @Test
    void loadsAndRunsATideNight() throws Exception {
        System.setProperty("duskveil.dist", "DEDICATED_SERVER");
        Host.start(dir);
        assertTrue(Host.run("/duskveil start").contains("The Tide Night has begun"));
        Host.run("tick 1");
        assertTrue(((TideLevel) Host.server().m_129783_()).isTideNight());
    }
}
