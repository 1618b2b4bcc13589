// Stand-in for the game's world: only what this project calls. Its difficulty is the one it was made with.
package net.minecraft.world;

public class World implements IWorld {
	private final Difficulty difficulty;

	public World(Difficulty difficulty) {
		this.difficulty = difficulty;
	}

	@Override
	public Difficulty func_175659_aa() {
		return difficulty;
	}
}
