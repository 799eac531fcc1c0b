// Stand-in for the game's registry (the game is a host that is not rebuilt here): numeric ids run
// from 0 in order of registration.
package net.minecraft.core.data.registry;

import java.util.ArrayList;
import java.util.List;

public class Registry<T> {

	private final List<T> items = new ArrayList<>();

	public void register(T item) {
		items.add(item);
	}

	public int size() {
		return items.size();
	}

	public T getItemByNumericId(int id) {
		return items.get(id);
	}

	public int getNumericIdOfItem(T item) {
		return items.indexOf(item);
	}
}
