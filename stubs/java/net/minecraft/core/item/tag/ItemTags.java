// Stand-in for the game's item tags (the game is a host that is not rebuilt here).
package net.minecraft.core.item.tag;

import java.util.List;

import net.minecraft.core.data.tag.Tag;
import net.minecraft.core.item.Item;
import net.minecraft.core.item.Items;

public class ItemTags {

	public static final List<Tag<Item>> TAG_LIST = List.of(
		new Tag<>("tools", Items.TOOL_PICKAXE),
		new Tag<>("fuel", Items.STICK, Items.TOOL_PICKAXE));
}
