// Stand-in for the game's IChunkProvider (the game is a host that is not rebuilt here): only named, never used.
package net.minecraft.core.world.chunk.provider;

public interface IChunkProvider {
}
