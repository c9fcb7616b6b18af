// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import com.mojang.datafixers.util.Either;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.util.Unit;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(this);
    private final MinecraftServer server;
    private final int permission;
    private GameType gameMode = GameType.SURVIVAL;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name, int permission) {
        super(level, name);
        this.server = server;
        this.permission = permission;
    }

    public boolean m_143403_(GameType type) {
        // Always true here, whereas the game returns false when the mode is unchanged.
        gameMode = type;
        return true;
    }

    @Override
    public boolean m_7500_() { return gameMode == GameType.CREATIVE; }

    @Override
    public void m_213846_(Component message) {
        f_8906_.print("chat", message);
    }

    @Override
    public void m_5661_(Component message, boolean actionBar) {
        f_8906_.print(actionBar ? "actionbar" : "chat", message);
    }

    public Either<Player.BedSleepingProblem, Unit> m_7720_(BlockPos pos) {
        // Sleeping starts with no time, distance or monster check, unlike the game.
        m_5802_(pos);
        return Either.right(Unit.INSTANCE);
    }

    public CommandSourceStack m_20203_() {
        return new CommandSourceStack(server, (ServerLevel) m_9236_(), m_20182_(), this, permission);
    }
}
