package net.selnelin.armoredmobs;

import net.minecraftforge.fml.common.Mod;

/**
 * The mod class that Forge constructs. Its event subscribers register themselves through their
 * own annotations.
 */
@Mod("armored_mobs")
public class ArmoredMobsMod {
}
