// Stand-in for the game's item stack: only what this project calls.
package net.minecraft.world.item;

public class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack(null);

	private final Item item;
	private int count;
	private int enchantLevel = -1;

	public ItemStack(Item item) {
		this.item = item;
		this.count = item == null ? 0 : 1;
	}

	/** Sets the count; the empty stack stays empty. */
	public void m_41764_(int count) {
		if (!isEmpty())
			this.count = count;
	}

	public boolean isEmpty() {
		return item == null;
	}

	public Item getItem() {
		return item;
	}

	public int getCount() {
		return count;
	}

	/** The level it was enchanted at, or -1 when it is not enchanted. */
	public int getEnchantLevel() {
		return enchantLevel;
	}

	public void setEnchantLevel(int enchantLevel) {
		this.enchantLevel = enchantLevel;
	}

	@Override
	public String toString() {
		return isEmpty() ? "empty" : item + " x" + count + (enchantLevel < 0 ? "" : " enchanted " + enchantLevel);
	}
}
