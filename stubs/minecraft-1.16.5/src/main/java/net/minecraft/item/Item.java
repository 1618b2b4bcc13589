// Stand-in for the game's item: only what this project calls. It is known by its field name in Items.
package net.minecraft.item;

public class Item {
	private final String name;

	public Item(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
