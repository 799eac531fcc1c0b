// Stand-in for the game's taggable type (the game is a host that is not rebuilt here).
package net.minecraft.core.data.tag;

public interface ITaggable<T> {
}
