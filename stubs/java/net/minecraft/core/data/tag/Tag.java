// Stand-in for the game's tag (the game is a host that is not rebuilt here): a name and its members.
package net.minecraft.core.data.tag;

import java.util.Set;

public class Tag<T> {

	private final String name;
	private final Set<T> members;

	@SafeVarargs
	public Tag(String name, T... members) {
		this.name = name;
		this.members = Set.of(members);
	}

	public String getName() {
		return name;
	}

	public boolean appliesTo(T member) {
		return members.contains(member);
	}
}
