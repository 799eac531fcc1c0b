/*
 * Writes chunks into region files and runs ResetBiomes.main on the world folder. Each chunk's
 * Level compound holds biome, temperature and humidity maps next to other data. The test reads
 * every chunk back and checks that only those three maps are gone, in every dimension folder.
 * Further tests check the log for a missing or empty world, the parsing of region file names, and
 * the split helper.
 */
package net.obmetia.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.world.save.mcregion.RegionFileCache;

import org.jnbt.ByteArrayTag;
import org.jnbt.CompoundTag;
import org.jnbt.IntTag;
import org.jnbt.NBTInputStream;
import org.jnbt.NBTOutputStream;
import org.jnbt.StringTag;
import org.jnbt.Tag;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ResetBiomesTest {

	@TempDir
	Path temp;

	/**
	 * Builds a root compound with no name that holds Level: the chunk coordinates, four 256-byte
	 * arrays and an Owner string, so the test can see which entries survive.
	 */
	private static void writeChunk(File dimension, int chunkX, int chunkZ) throws IOException {
		Map<String, Tag> level = new LinkedHashMap<>();
		level.put("xPos", new IntTag("xPos", chunkX));
		level.put("zPos", new IntTag("zPos", chunkZ));
		for (String map : new String[] {"BiomeMap", "TemperatureMap", "HumidityMap", "Blocks"}) {
			level.put(map, new ByteArrayTag(map, new byte[256]));
		}
		level.put("Owner", new StringTag("Owner", "test"));
		DataOutputStream out = RegionFileCache.getChunkOutputStream(dimension, chunkX, chunkZ);
		new NBTOutputStream(out).writeTag(new CompoundTag("", Map.of("Level", new CompoundTag("Level", level))));
		// The chunk is written to the region file only when its stream is closed.
		out.close();
	}

	private static Map<String, Tag> readLevel(File dimension, int chunkX, int chunkZ) throws IOException {
		CompoundTag root = (CompoundTag) new NBTInputStream(RegionFileCache.getChunkInputStream(dimension, chunkX, chunkZ)).readTag();
		return ((CompoundTag) root.getTag("Level")).getValue();
	}

	@Test
	void removesTheMapsFromEveryChunk() throws IOException {
		File overworld = temp.resolve("dimensions/0").toFile();
		File nether = temp.resolve("dimensions/1").toFile();
		// 31 >> 5 and 0 >> 5 are both 0, so two chunks share r.0.0, while -1 >> 5 is -1, which
		// puts (-1, 3) into r.-1.0.
		int[][] chunks = {{0, 0}, {31, 5}, {-1, 3}};
		for (int[] chunk : chunks) {
			writeChunk(overworld, chunk[0], chunk[1]);
		}
		// A chunk in a second dimension folder shows that every dimension is processed, not only
		// 0.
		writeChunk(nether, 2, 2);

		ResetBiomes.main(new String[] {"world=" + temp});

		assertTrue(temp.resolve("dimensions/0/region/r.-1.0.mcr").toFile().isFile());
		for (int[] chunk : chunks) {
			Map<String, Tag> level = readLevel(overworld, chunk[0], chunk[1]);
			// Blocks and Owner must survive unchanged; comparing key sets ignores the order of
			// entries.
			assertEquals(Set.of("xPos", "zPos", "Blocks", "Owner"), level.keySet());
			assertEquals(chunk[0], ((IntTag) level.get("xPos")).getValue());
			assertEquals(chunk[1], ((IntTag) level.get("zPos")).getValue());
		}
		assertEquals(Set.of("xPos", "zPos", "Blocks", "Owner"), readLevel(nether, 2, 2).keySet());
	}

	@Test
	void worldsWithoutChunksEndCleanly() {
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		PrintStream err = System.err;
		String home = System.getProperty("user.home");
		// System.err is captured to read the log, and the finally block restores it and user.home
		// even when an assertion fails.
		System.setErr(new PrintStream(log, true));
		System.setProperty("user.home", temp.toString());
		try {
			// A world argument without a value only logs No world! and does not throw.
			ResetBiomes.main(new String[] {"world"});
			assertTrue(log.toString().contains("No world!"));
			// world-client names a save under user.home, here an empty folder that does not exist,
			// so the run finds no chunks.
			ResetBiomes.main(new String[] {"world-client=empty"});
		} finally {
			System.setErr(err);
			System.setProperty("user.home", home);
		}
		assertTrue(log.toString().contains("Reset Biomes: " + temp.resolve(".minecraft-bta/saves/empty")), log.toString());
		assertTrue(log.toString().contains("Chunk Count: 0"));
		assertTrue(log.toString().contains("Done!"));
	}

	@Test
	void regionFilesAreFoundByName() {
		ResetBiomes.RegionPosition region = ResetBiomes.RegionPosition.get(new File("dimensions/3/region/r.-1.2.mcr"));
		// The dimension comes from the folder above region, and X and Z come from the file name,
		// negatives included.
		assertEquals(List.of(3, -1, 2), List.of(region.dimension, region.posX, region.posZ));
		assertNull(ResetBiomes.RegionPosition.get(new File("dimensions/nether/region/r.0.0.mcr")));
		// A wrong extension, a wrong prefix, too few parts or too many parts each give null.
		for (String name : new String[] {"r.0.0.mca", "c.0.0.mcr", "r.0.mcr", "r.0.0.0.mcr"}) {
			assertNull(ResetBiomes.RegionPosition.get(new File("dimensions/0/region/" + name)), name);
		}

		// Empty pieces, from doubled, leading or trailing separators, are dropped, so an empty
		// string gives an empty list.
		assertEquals(List.of("a", "b"), ResetBiomes.split("a..b", '.'));
		assertEquals(List.of("a", "b"), ResetBiomes.split(".a.b.", '.'));
		assertEquals(List.of(), ResetBiomes.split("", '.'));
	}
}
