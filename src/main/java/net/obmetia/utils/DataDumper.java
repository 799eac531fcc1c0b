/*
 * Installs itself as the global accessor, loads English translations and the block and item
 * registries, then writes blocks.csv, items.csv and biomes.csv into an infodump folder under the
 * game directory. Each row comes from a per-type CSV method that returns an empty string for a
 * null registry slot. The hideUnused flag decides whether such empty slots vanish or become a bare
 * ID line. The name, description, tag and list columns are wrapped in double quotes so their
 * embedded commas stay inside one field.
 */
package net.obmetia.utils;

import com.mojang.logging.LogUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Global;
import net.minecraft.core.MinecraftAccessor;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.block.tag.BlockTags;
import net.minecraft.core.data.registry.Registries;
import net.minecraft.core.data.tag.ITaggable;
import net.minecraft.core.data.tag.Tag;
import net.minecraft.core.entity.SkinVariantList;
import net.minecraft.core.entity.SpawnListEntry;
import net.minecraft.core.enums.MobCategory;
import net.minecraft.core.item.Item;
import net.minecraft.core.item.ItemFood;
import net.minecraft.core.item.Items;
import net.minecraft.core.item.tag.ItemTags;
import net.minecraft.core.item.tool.ItemToolPickaxe;
import net.minecraft.core.lang.I18n;
import net.minecraft.core.world.World;
import net.minecraft.core.world.biome.Biome;
import net.minecraft.core.world.chunk.IChunkLoader;
import net.minecraft.core.world.chunk.provider.IChunkProvider;
import net.minecraft.core.world.weather.Weather;

import org.slf4j.Logger;

public class DataDumper implements MinecraftAccessor {

	private static final Logger LOGGER = LogUtils.getLogger();

	private static File minecraftDir = null;
	private static I18n translator;
	/**
	 * True by default; when false, each empty registry slot still gets a row holding only its
	 * index.
	 */
	public static boolean hideUnused = true;

	/**
	 * Arguments are key=value pairs and only hide-unused is recognised. Boolean.parseBoolean
	 * yields true only for "true" in any case, so "hide-unused=false" or any other value turns
	 * placeholder rows on.
	 */
	public static void main(String[] args) {
		for (String arg : args) {
			int i = arg.indexOf('=');
			if (i == -1) {
				LOGGER.error("Skipping argument '{}'", arg);
				continue;
			}
			String key = arg.substring(0, i);
			String value = arg.substring(i + 1);
			if (key.equals("hide-unused")) {
				hideUnused = Boolean.parseBoolean(value);
			} else {
				LOGGER.error("Skipping argument '{}'", arg);
			}
		}
		try {
			new DataDumper();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public DataDumper() throws IOException {
		Global.accessor = this;
		I18n.initialize("en_US");
		// Cached in a static field because the static CSV methods read it; they only work after
		// this constructor has set it.
		translator = I18n.getInstance();
		// Both registries must be filled before the loops below read Blocks.blocksList and
		// Item.itemsList.
		Blocks.init();
		Items.init();

		File wikiDumpFile = new File(getMinecraftDir(), "infodump");
		wikiDumpFile.mkdirs();

		BufferedWriter writer = new BufferedWriter(new FileWriter(new File(wikiDumpFile, "blocks.csv")));
		writer.write("ID,Translation Key,Hardness,Blast Resistance,Mining Level,Stacksize,Name,Description,Tags\n");
		for (int i = 0; i < Blocks.blocksList.length; i++) {
			Block<?> block = Blocks.blocksList[i];
			String string = blockToCSV(block);
			if (string.isEmpty() && !hideUnused) {
				// With hideUnused false an empty slot at index 7 is written as "7\n".
				string = i + "\n";
			}
			writer.write(string);
		}
		writer.close();

		writer = new BufferedWriter(new FileWriter(new File(wikiDumpFile, "items.csv")));
		writer.write("ID,Translation Key,Durability,Restores,Stacksize,Name,Description,Tags\n");
		// Starts at the length of the block list, so item indexes below it are never written to
		// items.csv.
		for (int i = Blocks.blocksList.length; i < Item.itemsList.length; i++) {
			Item item = Item.itemsList[i];
			String string = itemToCSV(item);
			if (string.isEmpty() && !hideUnused) {
				string = i + "\n";
			}
			writer.write(string);
		}
		writer.close();

		writer = new BufferedWriter(new FileWriter(new File(wikiDumpFile, "biomes.csv")));
		writer.write("ID,Translation Key,Color,Top Block,Filler block,Has Surface Snow,Has Surface Ice,Blocked Weather,Monsters,Animals,Water Creatures,Ambient Creatures\n");
		// Walks numeric biome IDs from 0 up to the registry size, looking each one up by ID.
		for (int i = 0; i < Registries.BIOMES.size(); i++) {
			Biome biome = Registries.BIOMES.getItemByNumericId(i);
			String string = biomeToCSV(biome);
			if (string.isEmpty() && !hideUnused) {
				string = i + "\n";
			}
			writer.write(string);
		}
		writer.close();
	}

	/**
	 * Columns follow the items.csv header: Restores is left blank for anything that is not an
	 * ItemFood, and the name and description come from the translation keys "<key>.name" and
	 * "<key>.desc".
	 */
	public static String itemToCSV(Item item) {
		if (item == null) return "";
		StringBuilder builder = new StringBuilder();
		builder.append(item.id).append(",")
			.append(item.getKey()).append(",")
			.append(item.getMaxDamage()).append(",")
			.append(item instanceof ItemFood ? ((ItemFood) item).getHealAmount() : "").append(",")
			.append(item.getItemStackLimit(null)).append(",")
			.append("\"").append(translator.translateKey(item.getKey() + ".name")).append("\"").append(",")
			.append("\"").append(translator.translateKey(item.getKey() + ".desc")).append("\"").append(",");
		builder.append("\"").append(taglistString(ItemTags.TAG_LIST, item)).append("\"");
		builder.append("\n");
		return builder.toString();
	}

	/**
	 * Mining level falls back to 0 for blocks absent from the pickaxe mining-level map, and the
	 * stack size is read from the block's item form.
	 */
	public static String blockToCSV(Block<?> block) {
		if (block == null) return "";
		StringBuilder builder = new StringBuilder();
		builder.append(block.id()).append(",")
			.append(block.getKey()).append(",")
			.append(block.getHardness()).append(",")
			.append(block.getBlastResistance(null)).append(",")
			.append(ItemToolPickaxe.miningLevels.getOrDefault(block, 0)).append(",")
			.append(block.asItem().getItemStackLimit(null)).append(",")
			.append("\"").append(translator.translateKey(block.getKey() + ".name")).append("\"").append(",")
			.append("\"").append(translator.translateKey(block.getKey() + ".desc")).append("\"").append(",");
		builder.append("\"").append(taglistString(BlockTags.TAG_LIST, block)).append("\"");
		builder.append("\n");
		return builder.toString();
	}

	public static String biomeToCSV(Biome biome) {
		if (biome == null) return "";
		StringBuilder builder = new StringBuilder();
		builder.append(Registries.BIOMES.getNumericIdOfItem(biome)).append(",")
			.append(biome.translationKey).append(",")
			.append(String.format("0x%06X", biome.color)).append(",")
			.append(Blocks.blocksList[biome.topBlock].getKey()).append(",")
			.append(Blocks.blocksList[biome.fillerBlock].getKey()).append(",")
			.append(biome.hasSurfaceSnow()).append(",")
			.append(biome.hasSurfaceIce()).append(",");
		builder.append("\"");
		StringBuilder weatherString = new StringBuilder();
		for (Weather weather : biome.blockedWeathers) {
			weatherString.append(weather.getLanguageKey()).append(", ");
		}
		// Each key was followed by ", "; trim drops the final space and the substring drops the
		// final comma, so "a, b, " becomes "a, b".
		String s = weatherString.toString().trim();
		if (!s.isEmpty()) {
			s = s.substring(0, s.length() - 1);
		}
		builder.append(s).append("\",");
		builder.append("\"").append(spawnableListString(biome.getSpawnableList(MobCategory.MONSTER))).append("\",");
		builder.append("\"").append(spawnableListString(biome.getSpawnableList(MobCategory.CREATURE))).append("\",");
		builder.append("\"").append(spawnableListString(biome.getSpawnableList(MobCategory.WATER_CREATURE))).append("\",");
		// The last column has no trailing comma, so the row ends with the closing quote before the
		// newline.
		builder.append("\"").append(spawnableListString(biome.getSpawnableList(MobCategory.AMBIENT))).append("\"");
		builder.append("\n");
		return builder.toString();
	}

	/**
	 * Collects the names of every tag in tagList that applies to item, in list order, joined by ",
	 * " using the same trim-then-cut step as the weather column; no matching tag gives "".
	 */
	public static <T extends ITaggable<T>> String taglistString (List<Tag<T>> tagList, T item) {
		StringBuilder tags = new StringBuilder();
		for (Tag<T> tag : tagList) {
			if (tag.appliesTo(item)) {
				tags.append(tag.getName()).append(", ");
			}
		}
		String s = tags.toString().trim();
		if (s.isEmpty()) {
			return "";
		}
		s = s.substring(0, s.length() - 1);
		return s;
	}

	/**
	 * Formats each entry as "[ClassSimpleName, frequency]" and puts ", " only between entries, so
	 * two entries give "[A, 10], [B, 5]".
	 */
	public static String spawnableListString(List<SpawnListEntry> spawnListEntries) {
		if (spawnListEntries.isEmpty()) return "";
		StringBuilder builder = new StringBuilder();
		for(int i = 0; i < spawnListEntries.size(); i++) {
			SpawnListEntry entry = spawnListEntries.get(i);
			builder.append("[").append(entry.entityClass.getSimpleName()).append(", ").append(entry.spawnFrequency).append("]");
			if (i != spawnListEntries.size() - 1) {
				builder.append(", ");
			}
		}
		return builder.toString();
	}

	@Override
	public File getMinecraftDir() {
		// While a client instance exists its directory is used; otherwise the app directory is
		// resolved once and cached, falling back to the current directory if resolving it throws.
		if (!Global.isServer && Minecraft.getMinecraft() != null) {
			return Minecraft.getMinecraft().getMinecraftDir();
		} else {
			if (minecraftDir == null) {
				try {
					minecraftDir = Minecraft.getAppDir("minecraft-bta");
				} catch (Exception e) {
					minecraftDir = new File(".");
				}
			}

			return minecraftDir;
		}
	}

	@Override
	public IChunkProvider createChunkProvider(World world, IChunkLoader chunkLoader) {
		return null;
	}

	@Override
	public int getAutosaveTimer() {
		return 0;
	}

	@Override
	public SkinVariantList getSkinVariantList() {
		return null;
	}

	@Override
	public String getMinecraftVersion() {
		return null;
	}
}
