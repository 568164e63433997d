// Stand-in for the game's ResourceLocation: namespace and path, equal by value.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {

    /** "path" alone is in the minecraft namespace. */
    public static ResourceLocation parse(String id) {
        // No character check, unlike the game.
        int colon = id.indexOf(':');
        return colon < 0 ? new ResourceLocation("minecraft", id)
                : new ResourceLocation(id.substring(0, colon), id.substring(colon + 1));
    }

    public String getPath() { return path; }

    @Override
    public String toString() { return namespace + ":" + path; }
}
