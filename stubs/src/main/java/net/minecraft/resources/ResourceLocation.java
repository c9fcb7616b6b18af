// Stand-in for Minecraft's ResourceLocation.
package net.minecraft.resources;

public record ResourceLocation(String id) {
    public ResourceLocation {
        if (!id.matches("([a-z0-9_.-]+:)?[a-z0-9/._-]+")) {
            // The game throws ResourceLocationException here instead.
            throw new IllegalArgumentException("Invalid location: " + id);
        }
        id = id.contains(":") ? id : "minecraft:" + id;
    }

    public ResourceLocation(String namespace, String path) {
        this(namespace + ":" + path);
    }

    public static ResourceLocation m_135820_(String id) {
        try {
            return new ResourceLocation(id);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return id;
    }
}
