// Stand-in for the game's SkinVariantList (the game is a host that is not rebuilt here): only named, never used.
package net.minecraft.core.entity;

public class SkinVariantList {
}
