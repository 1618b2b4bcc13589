// Stand-in for the game's player: only what this project calls.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;

public class Player extends LivingEntity {
	private final Inventory inventory = new Inventory();

	public Player(MobType mobType) {
		super(mobType);
	}

	public Inventory m_150109_() {
		return inventory;
	}

	/** A player's armor slots are its inventory's armor list. */
	@Override
	public ItemStack m_6844_(EquipmentSlot slot) {
		return inventory.f_35975_.get(slot.ordinal());
	}
}
