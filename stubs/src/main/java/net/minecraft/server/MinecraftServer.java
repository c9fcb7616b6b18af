// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel(this, Level.f_46428_);
    private final PlayerList players = new PlayerList();
    private final Commands commands = new Commands();
    private Difficulty difficulty = Difficulty.NORMAL;
    private int tickCount;

    public MinecraftServer() {
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("zombie"), EntityType.f_20501_);
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("creeper"), EntityType.f_20558_);
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("wolf"), EntityType.f_20499_);
        ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation("speed"), MobEffects.f_19596_);
        ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation("fire_resistance"), MobEffects.f_19607_);
        ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation("slow_falling"), MobEffects.f_19591_);
    }

    public ServerLevel m_129783_() { return overworld; }
    /**
     * Only the overworld is listed, whereas the game also has the nether and the end.
     */
    public Iterable<ServerLevel> m_129785_() { return List.of(overworld); }
    public PlayerList m_6846_() { return players; }
    public int m_7416_() { return players.m_11314_().size(); }
    public int m_129921_() { return tickCount; }
    public Commands m_129892_() { return commands; }
    public Difficulty difficulty() { return difficulty; }
    /**
     * force is ignored here, whereas the game skips the change when the difficulty is locked and
     * force is false.
     */
    public void m_129827_(Difficulty difficulty, boolean force) { this.difficulty = difficulty; }
    public CommandSourceStack m_129893_() { return new CommandSourceStack(this, overworld, new Vec3(0, 0, 0), null, 4); }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        tickCount++;
        overworld.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }
}
