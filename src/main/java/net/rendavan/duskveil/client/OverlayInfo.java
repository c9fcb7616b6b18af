/*
 * Builds the text for each overlay line as chat components: FPS coloured by threshold, the in-game
 * clock and day number, player or camera coordinates, and counts of nearby entities, monsters and
 * items. Each entry subclasses InfoEntry and is asked for its component each time it is drawn.
 * Coordinate formatting is cached as a function that is rebuilt on config reload. Entity counts
 * are computed on a periodic client tick registered at setup and stored in the single EntityEntry
 * instance, which get then reads. The world and player helpers return null when there is no local
 * player, and every caller of them falls back to a placeholder or returns.
 */
package net.rendavan.duskveil.client;

import java.util.function.BiFunction;
import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.rendavan.duskveil.config.DuskveilConfig;
import net.rendavan.duskveil.config.OverlayConfig;
import net.rendavan.library.common.NoraComponent;
import net.rendavan.library.common.NoraMath;
import net.rendavan.library.common.NoraWorld;
import net.rendavan.library.common.event.NoraEvent;
import net.rendavan.library.common.event.NoraTickEvent;

public class OverlayInfo {

    protected static abstract class InfoEntry {
        protected abstract Component get();
    }

    protected static class Fps extends InfoEntry {

        @Override
        protected Component get() {

            int fps = Minecraft.m_91087_().m_260875_();
            return TEXT.apply(fps + " FPS", color(fps));

        }

        /**
         * The thresholds are checked from the lowest up. 4 FPS gives dark red, 25 gives yellow,
         * and 30 or more gives green.
         */
        private static ChatFormatting color(int fps) {

            if (fps < 5) return ChatFormatting.DARK_RED;
            if (fps < 10) return ChatFormatting.RED;
            if (fps < 20) return ChatFormatting.GOLD;
            if (fps < 30) return ChatFormatting.YELLOW;
            return ChatFormatting.GREEN;

        }

    }

    protected static class Time extends InfoEntry {

        @Override
        protected Component get() {
            return Component.m_237115_("duskveil.overlay.time").m_130940_(ChatFormatting.YELLOW)
                    .m_7220_(TEXT.apply(hour() + ":" + minute(), ChatFormatting.GREEN))
                    .m_7220_(TEXT.apply(" (Day " + day() + ")", ChatFormatting.DARK_AQUA));
        }

        private static int day() {

            NoraWorld world = world();
            // -1 marks a missing world. Otherwise the configured day_offset shifts the displayed
            // day.
            if (world == null) return -1;
            return world.day() + DuskveilConfig.CLIENT.overlay.day_offset.get();

        }

        private static String hour() {

            // Every 1000 ticks is one hour, and tick 0 shows 06:00. dayTime 18500 gives hour 18,
            // and (18+6) mod 24 = 0, so the clock shows 00:xx. floorMod wraps totals that run past
            // one day.
            int hour = Math.floorDiv(dayTime(), 1000);
            return format(Math.floorMod(hour + 6, 24));

        }

        private static String minute() {

            int remain = Math.floorMod(dayTime(), 1000);
            // The remaining 0..999 ticks map to 0..59 minutes through *3/50, which equals
            // *60/1000. 500 gives 30, so dayTime 18500 shows 00:30.
            return format(remain * 3 / 50);

        }

        private static int dayTime() {

            NoraWorld world = world();
            return (world == null) ? 0 : world.dayTime();

        }

        private static String format(int target) {
            // Pads single digits to two characters, so 7 becomes "07".
            return (target < 10) ? ("0" + target) : String.valueOf(target);
        }

    }

    public static class Pos extends InfoEntry {

        @Override
        protected Component get() {

            String format = DuskveilConfig.CLIENT.overlay.camera_pos.get() ? cam() : pos();
            return Component.m_237115_("duskveil.overlay.pos").m_130940_(ChatFormatting.YELLOW)
                    .m_7220_(TEXT.apply(format, ChatFormatting.GOLD));

        }

        private static String pos() {

            Player player = player();
            // "?" replaces all three coordinates when there is no player.
            if (player == null) return "?";

            Vec3 position = player.m_20182_();
            return format(position.f_82479_, position.f_82480_, position.f_82481_);

        }

        private static String cam() {

            Vec3 camera = Minecraft.m_91087_().f_91063_.m_109153_().m_90583_();
            return format(camera.f_82479_, camera.f_82480_, camera.f_82481_);

        }

        /**
         * The function is built lazily on first use and rebuilt on every client config reload.
         */
        private static Function<Double, String> algorithm = null;

        private static String format(double x, double y, double z) {
            if (algorithm == null) setAlgorithm();
            return "X: " + algorithm.apply(x) + ", Y: " + algorithm.apply(y) + ", Z: " + algorithm.apply(z);
        }

        protected static void setAlgorithm() {

            int places = DuskveilConfig.CLIENT.overlay.decimal_places.get();
            // Zero places rounds to a whole number through NoraMath.round. Any other count goes
            // through NoraMath.retain with that count.
            algorithm = (places == 0) ? (t -> String.valueOf(NoraMath.round(t))) : (t -> String.valueOf(NoraMath.retain(t, places)));

        }

        @SubscribeEvent
        public static void reload(DuskveilConfig.ClientConfigReloadEvent _event) {
            setAlgorithm();
        }

    }

    public static class EntityEntry extends InfoEntry {

        @Override
        protected Component get() {

            if (INSTANCE == null) return Component.m_237119_();
            return Component.m_237115_("duskveil.overlay.entity").m_130940_(ChatFormatting.YELLOW)
                    .m_7220_(TEXT.apply(String.valueOf(INSTANCE.entity), ChatFormatting.AQUA))
                    .m_7220_(TEXT.apply(", M: ", ChatFormatting.YELLOW))
                    .m_7220_(TEXT.apply(String.valueOf(INSTANCE.enemy), ChatFormatting.RED))
                    .m_7220_(TEXT.apply(", I: ", ChatFormatting.YELLOW))
                            .m_7220_(TEXT.apply(String.valueOf(INSTANCE.item), ChatFormatting.LIGHT_PURPLE));
                
        }

        @SubscribeEvent
        public static void setup(FMLClientSetupEvent event) {
            // entity_recalc is read once here at setup, so a later reload does not change the
            // value passed to addClient.
            NoraEvent.addClient(DuskveilConfig.CLIENT.overlay.entity_recalc.get(), INSTANCE::tick);
        }

        private void tick(NoraTickEvent.ClientTick _event) {

            NoraWorld world = world();
            // Counting runs only on a client-side world, and only while the overlay is enabled and
            // the entity line is shown, so a hidden line does no work.
            if (world == null || !world.isClientSide()) return;

            OverlayConfig config = DuskveilConfig.CLIENT.overlay;

            if (!config.enable_overlay.get() || !config.show_entity.get()) return;
            Player player = player();
            if (player == null) return;

            double x = player.m_20185_(), z = player.m_20189_();

            // Scan radius follows the client's render distance in chunks
            int radius = Minecraft.m_91087_().f_91066_.m_231984_().m_231551_() * 16;

            ClientLevel level = (ClientLevel) world.level();

            // Horizontally the box is a square of radius blocks around the player, and vertically
            // it runs between the level's two height bounds. A render distance of 12 gives 192
            // blocks in each direction.
            AABB area = new AABB(
                x - radius, level.m_141937_(), z - radius,
                x + radius, level.m_151558_(), z + radius
            );

            this.entity = entity(level, area);
            this.enemy = enemy(level, area);
            this.item = item(level, area);

        }

        private static int entity(ClientLevel level, AABB area) {
            // A null excluded entity means every entity in the box counts. That includes items and
            // monsters, so this total overlaps the other two counts.
            return level.m_45933_(null, area).size();
        }

        private static int enemy(ClientLevel level, AABB area) {
            // Counts entities that implement Enemy.
            return level.m_6249_(null, area, Enemy.class::isInstance).size();
        }

        private static int item(ClientLevel level, AABB area) {
            return level.m_6249_(null, area, ItemEntity.class::isInstance).size();
        }

        private EntityEntry() {}

        /**
         * Created eagerly. The private constructor allows no other instance, so the overlay and
         * the tick listener share these counts.
         */
        protected static final EntityEntry INSTANCE = new EntityEntry();

        private int entity = 0;
        private int enemy = 0;
        private int item = 0;

    }

    /**
     * Shorthand for building text in a single colour.
     */
    private static final BiFunction<String, ChatFormatting, Component> TEXT = NoraComponent::of;

    @Nullable
    private static NoraWorld world() {

        // world returns null exactly when there is no local player.
        Player player = player();

        if (player == null) return null;
        else return (NoraWorld) player.m_9236_();

    }

    @Nullable
    private static Player player() {
        return Minecraft.m_91087_().f_91074_;
    }

}
