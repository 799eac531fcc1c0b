// Stand-in for the game's pickaxe (the game is a host that is not rebuilt here): the mining level of
// each block that needs one.
package net.minecraft.core.item.tool;

import java.util.Map;

import net.minecraft.core.block.Block;
import net.minecraft.core.block.Blocks;

public class ItemToolPickaxe {

	public static final Map<Block<?>, Integer> miningLevels = Map.of(Blocks.ORE_IRON, 1);
}
