// Stand-in for the game's item (the game is a host that is not rebuilt here).
package net.minecraft.core.item;

import net.minecraft.core.data.tag.ITaggable;

public class Item implements ITaggable<Item> {

	public static final Item[] itemsList = new Item[16];

	public final int id;
	private final String key;
	private final int maxDamage;
	private final int stackLimit;

	public Item(String key, int id, int maxDamage, int stackLimit) {
		this.key = key;
		this.id = id;
		this.maxDamage = maxDamage;
		this.stackLimit = stackLimit;
	}

	public String getKey() {
		return key;
	}

	public int getMaxDamage() {
		return maxDamage;
	}

	public int getItemStackLimit(Object stack) {
		return stackLimit;
	}
}
