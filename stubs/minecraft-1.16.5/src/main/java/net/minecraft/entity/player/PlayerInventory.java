// Stand-in for the game's player inventory: only what this project calls.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.item.ItemStack;

public class PlayerInventory {
	/** The armor list, index 0 for the feet up to 3 for the head. */
	public final List<ItemStack> field_70460_b = Arrays.asList(ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a,
			ItemStack.field_190927_a);
	private int changes;

	public void func_70296_d() {
		changes++;
	}

	/** How many times the changed-mark was called. */
	public int getChanges() {
		return changes;
	}
}
