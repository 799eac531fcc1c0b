// Stand-in for one of the game's entities (the game is a host that is not rebuilt here): only its
// class is used, in spawn lists.
package net.minecraft.core.entity;

public class MobPig {
}
