// Stand-in for the game's world: only what this project calls. Its difficulty and its
// func_201670_d() answer are the ones it was made with.
package net.minecraft.world;

public class World implements IWorld {
	private final Difficulty difficulty;
	private final boolean func_201670_d;

	public World(Difficulty difficulty, boolean func_201670_d) {
		this.difficulty = difficulty;
		this.func_201670_d = func_201670_d;
	}

	@Override
	public Difficulty func_175659_aa() {
		return difficulty;
	}

	@Override
	public boolean func_201670_d() {
		return func_201670_d;
	}
}
