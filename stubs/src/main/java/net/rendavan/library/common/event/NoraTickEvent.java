// Replacement for the maker's library: NoraTickEvent.
package net.rendavan.library.common.event;

import net.minecraft.server.MinecraftServer;

public abstract class NoraTickEvent {
    public static class ServerTick extends NoraTickEvent {
        private final MinecraftServer server;

        public ServerTick(MinecraftServer server) {
            this.server = server;
        }

        public MinecraftServer getServer() {
            return server;
        }
    }

    public static class ClientTick extends NoraTickEvent {
    }
}
