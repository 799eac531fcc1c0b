// Stand-in for the game's World (the game is a host that is not rebuilt here): only named, never used.
package net.minecraft.core.world;

public class World {
}
