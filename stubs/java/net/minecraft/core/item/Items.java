// Stand-in for the game's item list (the game is a host that is not rebuilt here): a few items
// after the block range, with gaps among the ids.
package net.minecraft.core.item;

public class Items {

	public static final Item APPLE = new ItemFood("item.food.apple", 9, 4);
	public static final Item TOOL_PICKAXE = new Item("item.tool.pickaxe", 11, 250, 1);
	public static final Item STICK = new Item("item.stick", 12, 0, 64);

	public static void init() {
		for (Item item : new Item[] {APPLE, TOOL_PICKAXE, STICK}) {
			Item.itemsList[item.id] = item;
		}
	}
}
