// Stand-in for the game's world access: only what this project calls.
package net.minecraft.world.level;

import net.minecraft.world.Difficulty;

public interface LevelAccessor {
	Difficulty m_46791_();

	boolean m_5776_();
}
