// Stand-in for the game's world: only what this project calls. Its difficulty and its m_5776_()
// answer are the ones it was made with.
package net.minecraft.world.level;

import net.minecraft.world.Difficulty;

public class Level implements LevelAccessor {
	private final Difficulty difficulty;
	private final boolean m_5776_;

	public Level(Difficulty difficulty, boolean m_5776_) {
		this.difficulty = difficulty;
		this.m_5776_ = m_5776_;
	}

	@Override
	public Difficulty m_46791_() {
		return difficulty;
	}

	@Override
	public boolean m_5776_() {
		return m_5776_;
	}
}
