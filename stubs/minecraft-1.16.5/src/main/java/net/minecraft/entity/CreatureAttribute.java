// Stand-in for the game's creature attribute: only what this project calls. Other attributes are made with new.
package net.minecraft.entity;

public class CreatureAttribute {
	public static final CreatureAttribute field_223223_b_ = new CreatureAttribute();
}
