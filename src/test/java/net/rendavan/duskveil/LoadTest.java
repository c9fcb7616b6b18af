/*
 * Checks a fresh start: each of the three config files holds one known default line, the
 * duskveil:algorithm argument type is registered, the overworld is a TideLevel, and the event
 * count starts at 0 and refuses to go below it.
 */
package net.rendavan.duskveil;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class LoadTest extends HostTest {

    @Test
    void loadsAndTakesCommands() throws Exception {
        // One expected default line per config file type, matched as plain text.
        Map<String, String> defaults = Map.of("server", "\"Trigger Chance\" = 0.05", "client", "\"Sky Color\" = \"#992626\"",
                "common", "\"JSON Key List\" = [\"Zombie\"]");
        for (Map.Entry<String, String> entry : defaults.entrySet()) {
            assertTrue(Files.readString(dir.resolve("config/duskveil/duskveil-" + entry.getKey() + ".toml")).contains(entry.getValue()));
        }
        assertNotNull(ForgeRegistries.COMMAND_ARGUMENT_TYPES.getValue(new ResourceLocation("duskveil", "algorithm")));
        // the mixins are applied: the overworld is a TideLevel
        assertNotNull(tide());
        assertTrue(run("/duskveil count query").contains("[chat Dev] 0"));
        assertTrue(run("/duskveil count decrease 1").contains("cannot go below 0"));
    }
}
