// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(Vec3i v) {
        this(v.x, v.y, v.z);
    }

    public BlockPos m_7494_() { return new BlockPos(x, y + 1, z); }
    /**
     * This always makes a new copy, whereas Minecraft returns this for an immutable BlockPos.
     */
    public BlockPos m_7949_() { return new BlockPos(this); }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() {
            super(0, 0, 0);
        }

        public MutableBlockPos(int x, int y, int z) {
            super(x, y, z);
        }

        public MutableBlockPos m_122178_(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }
    }
}
