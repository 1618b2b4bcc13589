// Stand-in for the game's player inventory: only what this project calls.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
	/** The armor list, index 0 for the feet up to 3 for the head. */
	public final List<ItemStack> f_35975_ = Arrays.asList(ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_);
	private int changes;

	public void m_6596_() {
		changes++;
	}

	/** How many times the changed-mark was called. */
	public int getChanges() {
		return changes;
	}
}
