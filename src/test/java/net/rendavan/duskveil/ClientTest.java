/*
 * Drives client features through the host's text commands and checks the printed output: the
 * update notice at login, the fog colour during and after a Tide Night, the gamma lock and the
 * info overlay. The @BeforeAll method starts a local HTTP server on a free port and points
 * duskveil.update_url at it before HostTest.start, whose putIfAbsent then keeps that URL. The
 * server builds its reply from latest on each request and counts requests, so versionCheckAtLogin
 * can change the reported version between logins and check how many checks were made.
 */
package net.rendavan.duskveil;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import fi.dy.masa.tweakeroo.config.Callbacks;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;
import net.minecraft.world.entity.EntityType;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ClientTest extends HostTest {

    /**
     * Version the local server reports; the running mod is 2.3.5, so 2.4.0 gives the first login a
     * notice.
     */
    static volatile String latest = "2.4.0";
    static volatile int requests = 0;

    // a local server stands in for the update server
    @BeforeAll
    static void start() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = ("{\"promos\": {\"1.20-latest\": \"" + latest + "\"}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            // Counted only after the reply is closed; the server thread writes it and the test
            // thread reads it.
            requests++;
        });
        server.start();
        System.setProperty("duskveil.update_url", "http://localhost:" + server.getAddress().getPort() + "/version.json");
        HostTest.start();
    }

    /**
     * Runs count single ticks with 20 ms sleeps between them, so the update request made off the
     * game thread has wall-clock time to finish; ticks(100) waits at least 2 seconds.
     */
    static String ticks(int count) throws InterruptedException {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < count; i++) {
            out.append(run("tick 1"));
            Thread.sleep(20);
        }
        return out.toString();
    }

    @Test
    void versionCheckAtLogin() throws Exception {
        assertTrue(ticks(100).contains("[chat Dev] Tide of Duskveil Nightfall 2.4.0 is available (you have 2.3.5)"));
        latest = "2.3.5";
        run("login Bob");
        assertFalse(ticks(50).contains("[chat Bob]"));
        // Two requests so far, Dev at start and Bob; with 2.3.5 reported, Bob gets no chat line.
        assertEquals(2, requests);
        set("client", "Other/Check Update", false);
        run("login Carl");
        ticks(20);
        assertEquals(2, requests);
    }

    @Test
    void fogFadesToSkyColorAndBack() {
        assertTrue(run("render").contains("[fog] 0.700 0.800 1.000"));
        // The default colour #992626 gives 153/255 = 0.600 and 38/255 = 0.149; the 800 ticks let
        // the fade finish.
        assertTrue(run("/duskveil start", "tick 800", "render").contains("[fog] 0.600 0.149 0.149"));
        assertTrue(run("/duskveil stop", "tick 801", "render").contains("[fog] 0.700 0.800 1.000"));
        set("client", "Other/Sky Color", "#00ff00");
        assertTrue(run("/duskveil start", "tick 801", "render").contains("[fog] 0.000 1.000 0.000"));
        set("client", "Other/Sky Color", "red");
        assertTrue(run("render").contains("[fog] 0.600 0.150 0.150"));
        run("/duskveil stop", "tick 1");
    }

    @Test
    void gammaLocked() {
        OptionInstance<Double> gamma = Minecraft.m_91087_().f_91066_.m_231927_();
        assertEquals(0.0, gamma.m_231551_());
        assertTrue(run("gamma 1.0").contains("[gamma] 0.0"));
        new Callbacks.FeatureCallbackGamma().onValueChanged(16.0);
        assertEquals(0.0, gamma.m_231551_());
        set("client", "Other/Disable Gamma Override", false);
        new Callbacks.FeatureCallbackGamma().onValueChanged(16.0);
        assertEquals(16.0, gamma.m_231551_());
        set("client", "Other/Lock Gamma Value", false);
        assertTrue(run("gamma 1.0").contains("[gamma] 1.0"));
    }

    @Test
    void overlayDrawsLinesWhereConfigured() {
        mob(EntityType.f_20501_, 4, 64, 4);
        String frame = run("/duskveil stop", "tick 20", "/time set 12000", "render");
        assertTrue(frame.contains("[hud 2,230] Entity: "), frame);
        assertTrue(frame.contains(", M: 1, I: 0"));
        assertTrue(frame.contains("[hud 2,220] Pos: X: 0.0, Y: 64.0, Z: 0.0"));
        assertTrue(frame.contains("[hud 2,210] Time: 18:00 (Day 1)"));
        assertTrue(frame.contains(" FPS"));

        set("client", "Overlay/Overlay Position", "TOP_LEFT");
        set("client", "Overlay/Line Spacing", 12);
        set("client", "Overlay/Overlay Y Offset", 3);
        // TOP_LEFT with spacing 12 and offset 3 puts the Pos line, the second line, at y = 3 + 12
        // = 15.
        assertTrue(run("render").contains("[hud 2,15] Pos: "));
        Minecraft.m_91087_().f_91066_.f_92062_ = true;
        assertFalse(run("render").contains("[hud"));
        Minecraft.m_91087_().f_91066_.f_92062_ = false;
        set("client", "Overlay/Enable Info Overlay", false);
        assertFalse(run("render").contains("[hud"));
    }
}
