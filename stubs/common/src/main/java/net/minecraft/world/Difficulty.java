// Stand-in for the game's difficulty enum: only what this project calls.
package net.minecraft.world;

public enum Difficulty {
	PEACEFUL, EASY, NORMAL, HARD
}
