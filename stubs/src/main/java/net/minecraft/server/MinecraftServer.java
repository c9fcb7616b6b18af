// Stand-in for Minecraft's MinecraftServer: one integrated server with an overworld and a nether, players and commands.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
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
import net.minecraftforge.registries.IForgeRegistry;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList players = new PlayerList();
    private final Commands commands = new Commands();
    private Difficulty difficulty = Difficulty.NORMAL;
    private int tickCount;

    public MinecraftServer() {
        register(ForgeRegistries.ENTITY_TYPES, "zombie", EntityType.f_20501_);
        register(ForgeRegistries.ENTITY_TYPES, "creeper", EntityType.f_20558_);
        register(ForgeRegistries.ENTITY_TYPES, "wolf", EntityType.f_20499_);
        register(ForgeRegistries.MOB_EFFECTS, "speed", MobEffects.f_19596_);
        register(ForgeRegistries.MOB_EFFECTS, "fire_resistance", MobEffects.f_19607_);
        register(ForgeRegistries.MOB_EFFECTS, "slow_falling", MobEffects.f_19591_);
        levels.put(Level.f_46428_, new ServerLevel(this, Level.f_46428_));
        levels.put(Level.f_46429_, new ServerLevel(this, Level.f_46429_));
    }

    private static <V> void register(IForgeRegistry<V> registry, String name, V value) {
        ResourceLocation id = new ResourceLocation("minecraft", name);
        if (registry.getValue(id) == null) {
            registry.register(id, value);
        }
    }

    public ServerLevel m_129783_() { return levels.get(Level.f_46428_); }
    public Iterable<ServerLevel> m_129785_() { return levels.values(); }
    public PlayerList m_6846_() { return players; }
    public int m_7416_() { return players.m_11314_().size(); }
    public int m_129921_() { return tickCount; }
    public Commands m_129892_() { return commands; }

    public CommandSourceStack m_129893_() {
        return new CommandSourceStack(this, m_129783_(), new Vec3(0, 0, 0), null, 4);
    }

    public Difficulty difficulty() { return difficulty; }
    public void m_129827_(Difficulty difficulty, boolean force) { this.difficulty = difficulty; }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        tickCount++;
        levels.values().forEach(ServerLevel::tick);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }
}
