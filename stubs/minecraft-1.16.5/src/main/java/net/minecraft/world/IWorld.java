// Stand-in for the game's world access: only what this project calls.
package net.minecraft.world;

public interface IWorld {
	Difficulty func_175659_aa();

	boolean func_201670_d();
}
