// Stand-in for the game's region file cache (the game is a host that is not rebuilt here): each
// region file <folder>/region/r.<chunkX >> 5>.<chunkZ >> 5>.mcr is opened once and kept.
package net.minecraft.core.world.save.mcregion;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

public class RegionFileCache {

	private static final Map<File, RegionFile> cache = new HashMap<>();

	public static synchronized RegionFile loadRegionFileFromCoords(File folder, int chunkX, int chunkZ) {
		File regionFolder = new File(folder, "region");
		File file = new File(regionFolder, "r." + (chunkX >> 5) + "." + (chunkZ >> 5) + ".mcr").getAbsoluteFile();
		return cache.computeIfAbsent(file, f -> {
			regionFolder.mkdirs();
			try {
				return new RegionFile(f);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		});
	}

	public static DataInputStream getChunkInputStream(File folder, int chunkX, int chunkZ) throws IOException {
		return loadRegionFileFromCoords(folder, chunkX, chunkZ).getChunkDataInputStream(chunkX & 31, chunkZ & 31);
	}

	public static DataOutputStream getChunkOutputStream(File folder, int chunkX, int chunkZ) {
		return loadRegionFileFromCoords(folder, chunkX, chunkZ).getChunkDataOutputStream(chunkX & 31, chunkZ & 31);
	}
}
