/*
 * Checks once per login, on a background task, whether a newer version is published remotely, and
 * tells the logged-in player in chat when the remote string differs from Duskveil.VERSION.
 * loggedIn checks the client config flag, then runs fetch off the calling thread. fetch returns
 * either the version string or null. The completion callback drops failures and nulls, then hops
 * onto the Minecraft client thread before comparing versions and sending the chat message.
 */
package net.rendavan.duskveil.client;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CompletableFuture;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.rendavan.duskveil.Duskveil;
import net.rendavan.duskveil.config.DuskveilConfig;
import net.rendavan.library.common.NoraLogger;

/**
 * Check for a newer mod version when the player logs in.
 */
@OnlyIn(Dist.CLIENT)
public class VersionChecker
{
    private static final NoraLogger LOGGER = Duskveil.logger();
    private static final Gson GSON = new Gson();
    private static final String PROMOS = "promos";
    private static final String LATEST = "1.20-latest";
    /**
     * A JVM system property named duskveil.update_url, when set, replaces the default address for
     * every check.
     */
    private static final String REMOTE_URL = System.getProperty("duskveil.update_url", "https://modrepo.example/tide-of-duskveil-nightfall/raw/master/version.json");

    @SubscribeEvent
    public static void loggedIn(PlayerEvent.PlayerLoggedInEvent event)
    {
        // With the update check disabled in the client config, no network request is made at all.
        if (!DuskveilConfig.CLIENT.other.check_update.get())
        {
            return;
        }
        // fetch catches its own exceptions and returns null, so the throwable branch below only
        // sees what escapes that catch.
        CompletableFuture.supplyAsync(VersionChecker::fetch).whenComplete((latest, throwable) -> {
            if (throwable != null)
            {
                LOGGER.error("Version check task exception: {}", throwable);
                return;
            }
            // null is fetch's signal for a non-200 response, a parse failure or any caught
            // exception; those are already logged.
            if (latest == null)
            {
                return;
            }

            Minecraft client = Minecraft.m_91087_();
            // The comparison and chat call run inside client.execute, so they happen on the client
            // thread instead of the async worker thread.
            client.execute(() -> {
                // Only exact string equality counts as current; any other remote value produces
                // the message, including one that orders below the local version.
                if (latest.equals(Duskveil.VERSION))
                {
                    return;
                }

                Component message = Component.m_237110_("duskveil.message.version_update", latest, Duskveil.VERSION);
                event.getEntity().m_5661_(message, false);
            });
        });
    }

    private static String fetch()
    {
        String latest = null;

        HttpURLConnection connection = null;
        try
        {
            URL url = new URL(REMOTE_URL);

            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            // The config value is in seconds and is converted to milliseconds, so 5 gives 5000 ms
            // for both connect and read; 0 means no timeout for HttpURLConnection.
            int timeout = DuskveilConfig.CLIENT.other.timeout.get() * 1000;
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);

            int response = connection.getResponseCode();
            if (response == HttpURLConnection.HTTP_OK)
            {
                BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));

                StringBuilder content = new StringBuilder();
                String input;
                // readLine drops line breaks, so the lines are joined without separators; that is
                // harmless for JSON.
                while ((input = in.readLine()) != null)
                {
                    content.append(input);
                }
                in.close();

                JsonObject json = GSON.fromJson(content.toString(), JsonObject.class);
                // The body must look like {"promos": {"1.20-latest": "<version>"}}; a missing key
                // makes get return null, and the resulting exception is caught below, leaving
                // latest null.
                JsonObject promos = json.get(PROMOS).getAsJsonObject();
                latest = promos.get(LATEST).getAsString();
            }
            else
            {
                LOGGER.error("Version check failed, unexpected HTTP response code: {}", response);
            }
        }
        catch (Exception exception)
        {
            LOGGER.error("Version check failed: {}", exception);
        }
        finally {
            if (connection != null)
            {
                connection.disconnect();
            }
        }
        // latest stays null unless the response was 200 and both JSON keys were present.
        return latest;
    }
}
