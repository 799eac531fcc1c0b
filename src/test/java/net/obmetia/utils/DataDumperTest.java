/*
 * Points user.home at a temporary folder, then runs DataDumper.main and reads the CSV files it
 * writes under .minecraft-bta/infodump there. The tests compare exact rows against the stub
 * blocks, items and biomes. They also check that every data row has as many values as its header,
 * and that the hide-unused argument decides whether empty ids get rows.
 */
package net.obmetia.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataDumperTest {

	@TempDir
	static Path home;

	@BeforeAll
	static void pointHome() {
		// This runs once before any dump, so every test's files land in the folder that read
		// resolves against; the @TempDir field is static to allow that.
		System.setProperty("user.home", home.toString());
	}

	private static List<String> read(String file) throws IOException {
		return Files.readAllLines(home.resolve(".minecraft-bta/infodump").resolve(file));
	}

	/**
	 * Counts the values of a CSV line, leaving commas inside quotes alone.
	 */
	private static int values(String line) {
		// n commas outside quotes give n + 1 values, e.g. 1,"a, b" counts 2.
		int n = 1;
		boolean quoted = false;
		for (char c : line.toCharArray()) {
			// A doubled quote inside a quoted value toggles twice, so it leaves the count
			// unchanged.
			if (c == '"') {
				quoted = !quoted;
			} else if (c == ',' && !quoted) {
				n++;
			}
		}
		return n;
	}

	@Test
	void dumpsBlocksItemsAndBiomes() throws IOException {
		DataDumper.main(new String[] {"hide-unused=false"});

		List<String> blocks = read("blocks.csv");
		// A header plus one row per id 0 to 7, used or not; an unused id's row holds only the id.
		assertEquals(9, blocks.size());
		assertEquals("0", blocks.get(1));
		assertEquals("3,tile.dirt,0.5,0.5,0,64,\"Dirt\",\"tile.dirt.desc\",\"grows_flowers\"", blocks.get(4));
		assertEquals("5,tile.ore.iron,3.0,15.0,1,64,\"Iron Ore\",\"Stone with iron in it.\",\"mineable_by_pickaxe, ores\"", blocks.get(6));

		List<String> items = read("items.csv");
		// A header plus rows for ids 8 to 15; the block ids are skipped, so id 8 comes first.
		assertEquals(9, items.size());
		assertEquals("8", items.get(1));
		assertEquals("9,item.food.apple,0,4,1,\"Apple\",\"Restores a little health.\",\"\"", items.get(2));
		assertEquals("11,item.tool.pickaxe,250,,1,\"Pickaxe\",\"Mines stone and ores.\",\"tools, fuel\"", items.get(4));

		List<String> biomes = read("biomes.csv");
		assertEquals(3, biomes.size());
		assertEquals("0,biome.plains,0x8DB360,tile.grass,tile.dirt,false,false,\"\",\"[MobZombie, 100]\",\"[MobPig, 10]\",\"[MobSquid, 5]\",\"\"", biomes.get(1));
		assertEquals("1,biome.tundra,0x57EBF9,tile.stone,tile.stone,true,true,\"weather.rain, weather.storm\",\"[MobZombie, 80], [MobPig, 2]\",\"\",\"\",\"\"", biomes.get(2));

		for (List<String> file : List.of(blocks, items, biomes)) {
			for (String row : file) {
				// Rows without a comma are the id-only rows of unused ids, so the value count is
				// checked only for filled rows.
				if (row.contains(",")) {
					assertEquals(values(file.get(0)), values(row), row);
				}
			}
		}
	}

	@Test
	void argumentsChooseWhetherGapsAreShown() throws IOException {
		DataDumper.main(new String[] {"hide-unused=true"});
		// With gaps hidden only used ids remain: 1, 2, 3 and 5 for blocks, 9, 11 and 12 for items;
		// skip(1) drops the header.
		assertEquals(List.of("1", "2", "3", "5"), read("blocks.csv").stream().skip(1).map(row -> row.split(",")[0]).toList());
		assertEquals(List.of("9", "11", "12"), read("items.csv").stream().skip(1).map(row -> row.split(",")[0]).toList());

		// A key with no value and an unknown key are given together with hide-unused=false; the
		// dump still shows the gaps.
		DataDumper.main(new String[] {"hide-unused=false", "hide-unused", "unknown=true"});
		assertFalse(DataDumper.hideUnused);
		assertEquals(9, read("blocks.csv").size());
	}
}
