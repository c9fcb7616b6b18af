/*
 * Spawns hostile waves near players during a tide night, using the mob lists from config. A posted
 * SpawnWaveEvent reaches spawnWave, which checks the peaceful state and the global mob cap, then
 * calls run for each online player. Each run overload picks a centre and a distance range and ends
 * in spawn. spawn walks every mob list entry, works out a count from the entry's range, the
 * nearby-player factor and the wave number, and places each mob. The live mob total in
 * MobCountStats is shared across calls and is checked again before every single mob.
 */
package net.rendavan.duskveil.spawner;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.Vec3i;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ColumnPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.rendavan.duskveil.Duskveil;
import net.rendavan.duskveil.config.DuskveilConfig;
import net.rendavan.duskveil.config.EntityConfig;
import net.rendavan.duskveil.config.SpawnerConfig;
import net.rendavan.duskveil.config.data.MoblistConfig;
import net.rendavan.duskveil.config.data.MoblistHandler;
import net.rendavan.duskveil.core.TideLevel;
import net.rendavan.library.common.NoraLogger;
import net.rendavan.library.common.NoraMath;
import net.rendavan.library.common.NoraPlayer;

public class SpawnExecutor
{
    private static final NoraLogger LOGGER = Duskveil.logger();
    
    /**
     * Tag added to every mob this class spawns.
     */
    public static final String SPAWN = "duskveil.spawn";
    /**
     * Persistent data key that holds the id of the player a wave was spawned around.
     */
    public static final String TARGET = "duskveil.target";
    
    @SubscribeEvent
    public static void spawnWave(SpawnWaveEvent event)
    {
        TideLevel tide = event.tideLevel();
        if (tide.isPeaceful()) return;
        
        // Stale entries are cleared before the cap check so that dead mobs do not block a wave. A
        // cap of zero or less turns the cap off.
        MobCountStats.clearInvalid();
        int mob_cap = DuskveilConfig.SERVER.spawner.mob_cap.get();
        if (MobCountStats.get() > mob_cap && mob_cap > 0) return;
        
        PlayerList players = tide.server().m_6846_();
        players.m_11314_().forEach(SpawnExecutor::run);
    }
    
    private static void run(ServerPlayer player) {
        run(player, MobSpawnType.SPAWNER);
    }
    
    public static int run(ServerPlayer player, MobSpawnType type)
    {
        // Returns -1 when the player's level is not a TideLevel, so callers can tell this apart
        // from a run that spawned nothing.
        if (player.m_9236_() instanceof TideLevel tide)
        {
            SpawnerConfig config = DuskveilConfig.SERVER.spawner;
            
            boolean contains_alg = config.alg_whitelist.get().contains(tide.dimensionID());
            boolean inverted_alg = config.alg_blacklist.get();
            
            // Without the blacklist flag, dimensions on the list use the dynamic algorithm and all
            // others use the surface finder. With the flag set, listed dimensions use the surface
            // finder instead.
            boolean surface = inverted_alg == contains_alg;
            return run(player, surface, type);
        }
        
        return -1;
    }
    
    public static int run(ServerPlayer player, boolean surface, MobSpawnType type)
    {
        SpawnerConfig config = DuskveilConfig.SERVER.spawner;
        
        int min_distance = config.min_distance.get();
        int max_distance = config.max_distance.get();
        
        int x = player.m_146903_();
        int y = player.m_146904_();
        int z = player.m_146907_();
        
        ColumnPos pending = NoraMath.nextPlane(x, z, min_distance, max_distance);
        
        // With even distribution the search is centred on the player over the full min..max ring.
        // Otherwise it is centred on a random column from nextPlane, with a radius of 0 to max/16
        // (max_distance 64 gives 4), so mobs bunch together.
        boolean evenly_distribute = config.evenly_distribute.get();
        int rx = evenly_distribute ? x            : NoraMath.round(pending.f_140723_());
        int rz = evenly_distribute ? z            : NoraMath.round(pending.f_140724_());
        int min= evenly_distribute ? min_distance : 0;
        int max= evenly_distribute ? max_distance : max_distance >> 4;
        return spawn((TideLevel) player.m_9236_(), player, rx, y, rz, min, max, surface, type);
    }
    
    /**
     * Column positions carry no height, so y is 0 and the surface finder is always used.
     */
    public static int run(ServerLevel level, ColumnPos pos, MobSpawnType type) {
        return run(level, new Vec3i(pos.f_140723_(), 0, pos.f_140724_()), true, type);
    }
    
    /**
     * The level must implement TideLevel, or the cast throws ClassCastException.
     */
    public static int run(ServerLevel level, Vec3i pos, boolean surface, MobSpawnType type) {
        return run((TideLevel) level, pos, surface, type);
    }
    
    /**
     * No player is involved, so no TARGET is stored and the nearby-player limit never applies.
     * Mobs land within max_distance/16 of pos.
     */
    public static int run(TideLevel tide, Vec3i pos, boolean surface, MobSpawnType type)
    {
        SpawnerConfig config = DuskveilConfig.SERVER.spawner;
        int max_distance = config.max_distance.get();
        
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        
        return spawn(tide, null, x, y, z, 0, max_distance >> 4, surface, type);
    }
    
    private static int spawn(TideLevel tide, @Nullable ServerPlayer player, int x, int y, int z, int min, int max, boolean surface, MobSpawnType spawn_type)
    {
        SpawnerConfig config = DuskveilConfig.SERVER.spawner;
        
        boolean contains_dim = config.dim_blacklist.get().contains(tide.dimensionID());
        boolean inverted_dim = config.dim_whitelist.get();
        
        // Without the whitelist flag, listed dimensions get no spawns. With it, only listed
        // dimensions get spawns. A blocked dimension returns 0.
        if (contains_dim ^ inverted_dim) return 0;
        int result = 0;
        
        List<? extends String> key_list = DuskveilConfig.COMMON.json.keyList();
        for (String key : key_list)
        {
            MoblistHandler.Getter moblist = MoblistConfig.get(key);
            
            // An entry applies only while the tide event count lies in start_his..end_his. An
            // end_his of zero or less means no upper bound.
            if (moblist.start_his > tide.getEventCount()) continue;
            if (moblist.end_his < tide.getEventCount() && moblist.end_his > 0) continue;
            
            ResourceLocation resource = ResourceLocation.m_135820_(moblist.mob_id);
            // Bad IDs are logged and skipped, and unknown entity types are skipped without a log,
            // so one bad entry never stops the others.
            if (resource == null)
            {
                LOGGER.error("Invalid Mob ID format: {}", moblist.mob_id);
                continue;
            }
            
            EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(resource);
            if (type == null) continue;
            
            ServerLevel level = tide.level();
            // index is 1 only when another player is found near the target player. It serves as an
            // exponent, so count_limit applies once or not at all.
            int index = findOtherPlayer(level, player, config) == null ? 0 : 1;
            int base = NoraMath.nextInt(moblist.min_count, moblist.max_count);
            // Apply count_limit when another player is nearby, and wave_size once per wave
            int limit = Mth.m_14165_(Math.pow(config.count_limit.get(), index) * base);
            // Example: base 4, count_limit 0.5 with a player nearby gives 2. With wave_size 1.5 on
            // wave 2, 1.5² × 2 = 4.5, and that is then made an int.
            int count = Mth.m_14165_(Math.pow(config.wave_size.get(), tide.getWaveCount()) * limit);
            
            LOGGER.debug("Base Count: {}; For {} Entry", base, key);
            LOGGER.debug("Restricted Count: {}; For {} Entry", limit, key);
            LOGGER.debug("Final Count: {}; For {} Entry", count, key);
            
            for (int i = count; i > 0; --i)
            {
                int mob_cap = config.mob_cap.get();
                // The cap is checked again before each mob, so a large wave stops partway and
                // returns how many were placed so far.
                if (MobCountStats.get() >= mob_cap && mob_cap > 0) return result;
                
                int retries = config.max_retries.get();
                boolean force = config.force_spawn.get();
                
                Vec3 pos; if (surface)
                    pos = PositionFinder.WorldSurface.find(tide, x, z, min, max, retries, force);
                else pos = PositionFinder.DynamicAlgorithm.find(tide, type, x, y, z, min, max, retries, force);
                
                // If the finder gives no position, that attempt is dropped with no retry here, so
                // fewer mobs may spawn than count.
                if (pos != null)
                {
                    Entity entity = type.m_20615_(level);
                    if (entity != null && entity instanceof Mob mob)
                    {
                        mob.m_146884_(pos);
                        // Finalize runs before the baby check, because finalizing can affect the
                        // state that check reads.
                        ForgeEventFactory.onFinalizeSpawn(mob, level, level.m_6436_(mob.m_20097_()), spawn_type, null, null);
                        
                        // A mob dropped here is never added to the level, counted or tagged.
                        if (config.no_baby.get() && mob.m_6162_()) entity.m_146870_();
                        else {
                            EntityConfig cfg = DuskveilConfig.SERVER.entity;
                            
                            if (cfg.shield_value.get() > 0)
                                mob.m_7911_(cfg.shield_value.get());
                            
                            if (cfg.enchant.get())
                            {
                                RandomSource random = level.f_46441_;
                                int enchantment_level = cfg.enchantment_level.get();
                                boolean allow_treasure = cfg.treasure_enchantments.get();
                                // Only equipped slots whose item passes the check are enchanted,
                                // all from the level's shared random source.
                                Arrays.stream(EquipmentSlot.values()).filter((slot) -> mob.m_6844_(slot).m_41792_())
                                      .forEach((slot) -> {
                                          EnchantmentHelper.m_220292_(random, mob.m_6844_(slot), enchantment_level, allow_treasure);
                                      });
                            }
                            
                            mob.m_20049_(SPAWN);
                            if (player != null) mob.getPersistentData().m_128362_(TARGET, player.m_20148_());
                            if (DuskveilConfig.SERVER.event.retain.get()) mob.m_21530_();
                            
                            // The entity is added to the level and to MobCountStats only after all
                            // tagging and setup, so the cap counts only mobs that really spawned.
                            level.m_7967_(entity);
                            ++result;
                            
                            MobCountStats.add(mob);
                        }
                    }
                }
            }
        }
        
        return result;
    }
    
    @Nullable
    private static ServerPlayer findOtherPlayer(ServerLevel level, @Nullable ServerPlayer self, SpawnerConfig config)
    {
        if (self == null) return null;
        int distance = Mth.m_14045_(config.max_distance.get(), 0, 64);
        
        double x = self.m_20185_();
        double y = self.m_20186_();
        double z = self.m_20189_();
        
        Predicate<Entity> predicate = (entity) -> {
            if (entity instanceof ServerPlayer player)
            {
                if (player == self) return false;
                return NoraPlayer.noCheat(player);
            }
            
            return false;
        };
        
        return (ServerPlayer) level.m_5788_(x, y, z, distance, predicate);
    }
}
