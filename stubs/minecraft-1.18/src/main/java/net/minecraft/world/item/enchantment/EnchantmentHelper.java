// Stand-in for the game's enchanting helper: only what this project calls.
package net.minecraft.world.item.enchantment;

import java.util.Random;

import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
	/** Marks the stack as enchanted at the given level and returns it; an empty stack comes back as it was. */
	public static ItemStack m_44877_(Random random, ItemStack stack, int level, boolean treasure) {
		if (!stack.isEmpty())
			stack.setEnchantLevel(level);
		return stack;
	}
}
