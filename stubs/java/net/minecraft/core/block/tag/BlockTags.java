// Stand-in for the game's block tags (the game is a host that is not rebuilt here).
package net.minecraft.core.block.tag;

import java.util.List;

import net.minecraft.core.block.Block;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.data.tag.Tag;

public class BlockTags {

	public static final List<Tag<Block<?>>> TAG_LIST = List.of(
		new Tag<>("mineable_by_pickaxe", Blocks.STONE, Blocks.ORE_IRON),
		new Tag<>("grows_flowers", Blocks.GRASS, Blocks.DIRT),
		new Tag<>("ores", Blocks.ORE_IRON));
}
