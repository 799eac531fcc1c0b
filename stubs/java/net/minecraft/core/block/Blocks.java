// Stand-in for the game's block list (the game is a host that is not rebuilt here): a few blocks,
// with gaps among the ids.
package net.minecraft.core.block;

import net.minecraft.core.item.Item;

public class Blocks {

	public static final Block<?>[] blocksList = new Block<?>[8];

	public static final Block<?> STONE = new Block<>("tile.stone", 1, 1.5f, 10.0f);
	public static final Block<?> GRASS = new Block<>("tile.grass", 2, 0.6f, 0.6f);
	public static final Block<?> DIRT = new Block<>("tile.dirt", 3, 0.5f, 0.5f);
	public static final Block<?> ORE_IRON = new Block<>("tile.ore.iron", 5, 3.0f, 15.0f);

	public static void init() {
		for (Block<?> block : new Block<?>[] {STONE, GRASS, DIRT, ORE_IRON}) {
			blocksList[block.id()] = block;
			Item.itemsList[block.id()] = block.asItem();
		}
	}
}
