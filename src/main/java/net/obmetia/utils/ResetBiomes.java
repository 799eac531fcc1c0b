/*
 * Locates a world folder from the arguments, lists every chunk stored in the .mcr region files of
 * each numerically named dimension folder, then rewrites each chunk with its BiomeMap,
 * TemperatureMap and HumidityMap entries removed from the Level compound. Counting finishes fully
 * before any chunk is rewritten. Each chunk position carries its region and dimension folder so
 * RegionFileCache can reopen it by absolute chunk coordinates. Progress for both stages goes
 * through a throttled console listener.
 */
package net.obmetia.utils;

import com.mojang.logging.LogUtils;
import com.mojang.nbt.NbtIo;
import com.mojang.nbt.tags.CompoundTag;
import com.mojang.nbt.tags.Tag;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.world.ProgressListener;
import net.minecraft.core.world.save.mcregion.RegionFile;
import net.minecraft.core.world.save.mcregion.RegionFileCache;

import org.slf4j.Logger;

public class ResetBiomes {

	private static final Logger LOGGER = LogUtils.getLogger();

	/**
	 * "world=<path>" uses the path as given and "world-client=<name>" resolves saves/<name> under
	 * the app directory; a later argument overrides an earlier one and other keys are ignored
	 * without a message.
	 */
	public static void main(String[] args) {
		File worldFolder = null;
		for (String arg : args) {
			int i = arg.indexOf('=');
			if (i == -1) {
				LOGGER.warn("Skipping argument '{}'", arg);
				continue;
			}
			String key = arg.substring(0, i);
			String value = arg.substring(i + 1);
			if (key.equals("world")) {
				worldFolder = new File(value);
			} else if (key.equals("world-client")) {
				worldFolder = new File(Minecraft.getAppDir("minecraft-bta"), "saves/" + value);
			}
		}

		if (worldFolder == null) {
			LOGGER.warn("No world!");
			return;
		}
		new ResetBiomes(worldFolder);
	}

	public ResetBiomes(File worldFolder) {

		LOGGER.info("Reset Biomes: {}", worldFolder.getAbsolutePath());
		ProgressListener progressUpdate = new ConsoleProgressUpdate();
		McRegionChunkCounter chunkCounter = new McRegionChunkCounter();

		List<ChunkPosition> chunks = chunkCounter.count(worldFolder, progressUpdate);
		LOGGER.info("Chunk Count: {}", chunks.size());

		progressUpdate.progressStage("Converting Chunks");
		progressUpdate.progressStagePercentage(0);

		for(int i = 0; i < chunks.size(); i++) {
			ChunkPosition chunk = chunks.get(i);
			DataInputStream in = null;
			DataOutputStream out = null;
			try{
				// Absolute chunk coordinates are the region coordinate times 32 plus the local
				// offset, so region -1 with local 5 gives -27.
				int chunkX = chunk.region.posX * 32 + chunk.posX;
				int chunkZ = chunk.region.posZ * 32 + chunk.posZ;

				in = RegionFileCache.getChunkInputStream(chunk.dimensionFolder, chunkX, chunkZ);
				if (in == null) {
					throw new NullPointerException("Chunk input stream at " + chunkX + ", " + chunkZ + " is null!");
				}
				CompoundTag nbt = NbtIo.read(in);
				// Closed before the output stream for the same chunk is opened; the finally block
				// closes it again and swallows any error from that.
				in.close();
				CompoundTag nbtLevel = nbt.getCompound("Level");
				// Removing keys from this live map changes the compound inside nbt, so writing nbt
				// below saves the stripped chunk.
				Map<String, Tag<?>> value = (Map<String, Tag<?>>) nbtLevel.getValue();
				value.remove("BiomeMap");
				value.remove("TemperatureMap");
				value.remove("HumidityMap");

				out = RegionFileCache.getChunkOutputStream(chunk.dimensionFolder, chunkX, chunkZ);
				NbtIo.write(nbt, out);
				out.close();
			} catch (Exception e) {
				// Any failure on one chunk stops the whole run, leaving chunks already written in
				// their new state.
				throw new RuntimeException(e);
			} finally {
				try {
					if (in != null) in.close();
				} catch (Exception e) {
				}
				try {
					if (out != null) out.close();
				} catch (Exception e) {
				}
			}

			// Reports i before counting chunk i as done, so the last of 200 chunks reports
			// 199/200, truncated to 99%.
			setLoadingProgress(progressUpdate, i, chunks.size());
		}

		LOGGER.info("Done!");

	}

	/**
	 * Both lists are rebuilt on each call to count, which returns the chunk list it filled.
	 */
	static class McRegionChunkCounter {

		private List<RegionPosition> regionList;
		private List<ChunkPosition> chunkList;

		public List<ChunkPosition> count(File saveFolder, ProgressListener progressUpdate) {
			File[] dimensionFolders = new File(saveFolder, "dimensions").listFiles();
			// listFiles returns null when the dimensions folder is missing, which is handled like
			// an empty folder.
			if (dimensionFolders == null || dimensionFolders.length == 0) {
				// A world with no dimensions folder has no chunks to convert.
				return new ArrayList<>();
			}


			LOGGER.info("{} Dimension Folders", dimensionFolders.length);

			progressUpdate.progressStage("Counting Chunks");
			progressUpdate.progressStagePercentage(0);

			chunkList = new ArrayList<>();
			regionList = new ArrayList<>();
			for (int dim = 0; dim < dimensionFolders.length; dim++) {
				LOGGER.info("Dimension: {}", dimensionFolders[dim].getName());

				File regionFolder = new File(dimensionFolders[dim], "region");

				File[] regionFiles = regionFolder.listFiles();
				if (regionFiles == null) {
					LOGGER.warn("No Region Files!");
					continue;
				}
				LOGGER.info("{} Region Files", regionFiles.length);

				for (int i = 0; i < regionFiles.length; i++) {
					RegionPosition region = RegionPosition.get(regionFiles[i]);
					if (region != null) {
						regionList.add(region);
					}
				}
			}
			LOGGER.info("Region List: {}", regionList.size());

			for (int i = 0; i < regionList.size(); i++) {
				RegionPosition region = regionList.get(i);
				// Shifting by 5 multiplies by 32, turning region coordinates into the chunk
				// coordinates of that region's first chunk.
				RegionFile regionFile = RegionFileCache.loadRegionFileFromCoords(region.dimensionFolder, region.posX << 5, region.posZ << 5);
				// Each region covers 32 by 32 chunks; only slots the region file reports as
				// present are listed.
				for (int x = 0; x < 32; x++) {
					for (int z = 0; z < 32; z++) {
						if (regionFile.chunkExists(x, z)) {
							chunkList.add(new ChunkPosition(region, x, z));
						}
					}
				}

				setLoadingProgress(progressUpdate, i, regionList.size());
			}

			return chunkList;
		}
	}

	static class ChunkPosition {

		public final RegionPosition region;
		public final int dimension;
		public final File dimensionFolder;
		public final int posX;
		public final int posZ;

		/**
		 * posX and posZ are local offsets 0..31 inside the region; dimension and folder are taken
		 * from the region.
		 */
		public ChunkPosition(RegionPosition region, int posX, int posZ) {
			this.region = region;
			this.dimension = region.dimension;
			this.dimensionFolder = region.dimensionFolder;
			this.posX = posX;
			this.posZ = posZ;
		}
	}

	static class RegionPosition {

		public final File file;
		public final File dimensionFolder;
		public final int posX;
		public final int posZ;
		public final int dimension;

		private RegionPosition(File file, File dimensionFolder, int x, int z, int dim) {
			this.file = file;
			this.dimensionFolder = dimensionFolder;
			this.posX = x;
			this.posZ = z;
			this.dimension = dim;
		}

		@Override
		public String toString() {
			return file.toString();
		}

		/**
		 * Expects a layout of <dimension>/region/r.<x>.<z>.mcr: a non-numeric dimension folder, a
		 * name not splitting into four parts, or a wrong first or last part (checked ignoring
		 * case) gives null and the file is skipped. For "r.-1.2.mcr" x is -1 and z is 2.
		 */
		public static RegionPosition get(File file) {
			File dimensionFolder = file.getParentFile().getParentFile();
			String dimFolderName = dimensionFolder.getName();
			int dim;
			try {
				dim = Integer.parseInt(dimFolderName);
			} catch (NumberFormatException e){
				return null;
			}

			List<String> s = split(file.getName(), '.');
			if (s.size() != 4) {
				return null;
			}
			if (!s.get(0).equalsIgnoreCase("r")) {
				return null;
			}
			if (!s.get(3).equalsIgnoreCase("mcr")) {
				return null;
			}

			int x = Integer.parseInt(s.get(1));
			int z = Integer.parseInt(s.get(2));

			return new RegionPosition(file, dimensionFolder, x, z, dim);
		}
	}

	static class ConsoleProgressUpdate implements ProgressListener {

		private String string;

		private long lastPrint = 0;
		private int lastValue = 0;

		@Override
		public void progressStart(String s) {
		}

		@Override
		public void progressStage(String s) {
			this.string = s;
			// Resetting lastPrint lets the first percentage of a new stage print at once.
			lastPrint = 0;
		}

		@Override
		public void progressStagePercentage(int i) {
			// Values are printed at most once per 250 ms and never twice in a row; lastValue
			// changes only when a line is printed, so a skipped value can still print later.
			if (i == lastValue) return;
			long now = System.currentTimeMillis();
			if (now > lastPrint + 250) {
				LOGGER.info("{}: {}%", string, i);
				lastPrint = now;
				lastValue = i;
			}
		}

		@Override
		public void progressStop() {
		}
	}

	/**
	 * Empty pieces are dropped, so repeated, leading or trailing separators collapse: "a..b."
	 * gives ["a", "b"].
	 */
	public static List<String> split(String string, char c) {
		List<String> list = new ArrayList<>();
		StringBuilder last = null;
		for (int i = 0; i < string.length(); i++) {
			char c1 = string.charAt(i);
			if (c1 == c) {
				if (last != null) {
					list.add(last.toString());
					last = null;
				}
			} else {
				if (last == null) {
					last = new StringBuilder();
				}
				last.append(c1);
			}
		}
		if (last != null) {
			list.add(last.toString());
		}
		return list;
	}

	/**
	 * Callers only call this inside loops over max items, so max is never zero here; the
	 * percentage is truncated toward zero.
	 */
	public static void setLoadingProgress(ProgressListener progressUpdate, int progress, int max) {
		float percent = (float) progress / max;
		progressUpdate.progressStagePercentage((int) (percent * 100.0F));
	}

}
