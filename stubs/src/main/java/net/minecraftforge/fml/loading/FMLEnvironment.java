// Stand-in for Forge's FMLEnvironment: the side comes from -Dduskveil.dist (CLIENT unless set).
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    public static final Dist dist = Dist.valueOf(System.getProperty("duskveil.dist", "CLIENT"));
}
