// Stand-in for the game's food item (the game is a host that is not rebuilt here).
package net.minecraft.core.item;

public class ItemFood extends Item {

	private final int healAmount;

	public ItemFood(String key, int id, int healAmount) {
		super(key, id, 0, 1);
		this.healAmount = healAmount;
	}

	public int getHealAmount() {
		return healAmount;
	}
}
