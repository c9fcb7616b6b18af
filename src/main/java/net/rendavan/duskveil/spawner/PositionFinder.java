/*
 * Picks a spawn position around a centre column in one of two ways. WorldSurface tries random
 * columns from NoraMath.nextPlane, puts each at the TideLevel's surface height, and accepts it if
 * it passes the m_6857_ column test and the light limit. DynamicAlgorithm searches random heights
 * near a given y and accepts a block whose entity-sized box is free and passes NaturalSpawner
 * checks. Both return null on failure unless force is set.
 */
package net.rendavan.duskveil.spawner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.server.level.ColumnPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.rendavan.duskveil.config.DuskveilConfig;
import net.rendavan.duskveil.core.TideLevel;
import net.rendavan.library.common.NoraMath;

public class PositionFinder {
    protected static class WorldSurface {

        /**
         * Tries up to retries + 1 columns and stops at the first that passes check; for example,
         * retries 2 allows three columns. The result keeps whole block coordinates, and with force
         * it is never null: the last column tried is returned even if it failed.
         */
        protected static Vec3 find(TideLevel tide, int x, int z, int min, int max, int retries, boolean force) {
            if (min > max) throw new IllegalArgumentException(String.format("Invalid range: min(%d) and max(%d)", min, max));

            int attempt = retries + 1;
            boolean success;
            Vec3i result;
            do {
                ColumnPos column = NoraMath.nextPlane(x, z, min, max);
                int rx = NoraMath.round(column.f_140723_());
                int rz = NoraMath.round(column.f_140724_());

                int ry = tide.worldSurface(rx, rz);
                result = new Vec3i(rx, ry, rz);

                attempt--;
                success = check(tide, result);
            } while (!success && attempt != 0);

            if (!force && !success) return null;
            else return new Vec3(result.m_123341_(), result.m_123342_(), result.m_123343_());
        }

        private static boolean check(TideLevel tide, Vec3i target) {
            if (!tide.level().m_6857_().m_187562_(target.m_123341_(), target.m_123343_(), 0))
                return false;

            BlockPos pos = new BlockPos(target);
            // Only the block component of the brightness is compared with light_level.
            int light = tide.brightness(pos).block;

            return light <= DuskveilConfig.SERVER.spawner.light_level.get();
        }
    }

    protected static class DynamicAlgorithm {

        /**
         * Largest random shift of the base height away from y.
         */
        private static final int BASE_Y_RANGE = 8;
        /**
         * Number of heights tried on each side of the base height, giving nine in all: baseY - 4
         * through baseY + 4.
         */
        private static final int OFFSET_RANGE = 4;
        /**
         * Blocks and fluids an entity's box may not touch, checked in addition to the
         * NaturalSpawner test.
         */
        private static final Set<Block> BAD_BLOCKS = Set.of(Blocks.f_50142_, Blocks.f_50257_);
        private static final Set<Fluid> BAD_FLUIDS = Set.of(Fluids.f_76195_);
        
        /**
         * Rejects min >= max, which is stricter than WorldSurface, so any range accepted here is
         * accepted there too. When y is at or above the centre column's surface, the forced
         * WorldSurface result is returned, and that result is never null. The underground search
         * therefore only runs for y below the surface.
         */
        protected static Vec3 find(TideLevel tide, EntityType<?> type, int x, int y, int z, int min, int max, int retries, boolean force) {
            if (min >= max) throw new IllegalArgumentException(String.format("Invalid range: min(%d) and max(%d)", min, max));

            ServerLevel level = tide.level();

            int surfaceY = tide.worldSurface(x, z);
            if (y >= surfaceY) {
                Vec3 surfaceResult = WorldSurface.find(tide, x, z, min, max, 0, true);
                if (surfaceResult != null) return surfaceResult;
            }

            BlockPos.MutableBlockPos candidate = new BlockPos.MutableBlockPos();
            BlockPos.MutableBlockPos valid = null;
            boolean success = false;
            int attempt = retries + 1;
            do {
                ColumnPos column = NoraMath.nextPlane(x, z, min, max);
                int rx = NoraMath.round(column.f_140723_());
                int rz = NoraMath.round(column.f_140724_());

                if (!level.m_6857_().m_187562_(rx, rz, 0)) {
                    // In a do-while, continue jumps to the loop condition, so a rejected column
                    // still uses up an attempt.
                    attempt--; continue;
                }

                // For example, y = 40 and an offset of 3 give baseY 43, so heights 39 to 47 are
                // tried in shuffled order.
                int baseY = y + NoraMath.nextInt(-BASE_Y_RANGE, BASE_Y_RANGE + 1);

                // Try the heights around baseY in random order
                List<Integer> candidateY = new ArrayList<>();
                for (int dy = -OFFSET_RANGE; dy <= OFFSET_RANGE; dy++) {
                    candidateY.add(baseY + dy);
                }
                Collections.shuffle(candidateY);

                for (Integer ty : candidateY) {
                    candidate.m_122178_(rx, ty, rz);

                    if (!check(level, type, candidate)) continue;
                    success = true;
                    // Copied because candidate is reused for later heights and columns.
                    valid = new BlockPos.MutableBlockPos(candidate.m_123341_(), candidate.m_123342_(), candidate.m_123343_());
                    break;
                }
                
                attempt--;
            } while (!success && attempt != 0);

            if (valid != null) return new Vec3(
                valid.m_123341_() + 0.5, valid.m_123342_(), valid.m_123343_() + 0.5
            );
            // Without a valid spot, candidate holds the last height tested. If every column failed
            // the m_6857_ test, it still holds its starting 0,0,0, which gives (0.5, 0, 0.5).
            if (force) return new Vec3(
                candidate.m_123341_() + 0.5, candidate.m_123342_(), candidate.m_123343_() + 0.5
            );
            return null;
        }

        private static boolean check(ServerLevel level, EntityType<?> type, BlockPos.MutableBlockPos target) {
            if (!level.m_6857_().m_61937_(target)) return false;

            // The box is centred on the block horizontally and rises from the block's bottom. For
            // example, an m_20678_ of 0.6 gives hw 0.3, so x spans from x + 0.2 to x + 0.8.
            double hw = type.m_20678_() / 2.0;
            double hh = type.m_20679_();

            AABB area = new AABB(
                target.m_123341_() + 0.5 - hw, target.m_123342_(),      target.m_123343_() + 0.5 - hw,
                target.m_123341_() + 0.5 + hw, target.m_123342_() + hh, target.m_123343_() + 0.5 + hw
            );

            if (!level.m_45772_(area)) return false;

            // m_14107_ turns the box bounds into an inclusive block range, and every block in that
            // range must pass all three checks below.
            int minX = Mth.m_14107_(area.f_82288_), maxX = Mth.m_14107_(area.f_82291_);
            int minY = Mth.m_14107_(area.f_82289_), maxY = Mth.m_14107_(area.f_82292_);
            int minZ = Mth.m_14107_(area.f_82290_), maxZ = Mth.m_14107_(area.f_82293_);

            BlockPos.MutableBlockPos mp = new BlockPos.MutableBlockPos();
            for (int cx = minX; cx <= maxX; cx++) {
                for (int cy = minY; cy <= maxY; cy++) {
                    for (int cz = minZ; cz <= maxZ; cz++) {
                        mp.m_122178_(cx, cy, cz);

                        BlockState state = level.m_8055_(mp);
                        FluidState fluid = level.m_6425_(mp);
                        if (!NaturalSpawner.m_47056_(level, mp, state, fluid, type)) return false;
                        if (BAD_BLOCKS.contains(state.m_60734_())) return false;
                        if (BAD_FLUIDS.contains(fluid.m_76152_())) return false;
                    }
                }
            }

            return true;
        }
    }
}
