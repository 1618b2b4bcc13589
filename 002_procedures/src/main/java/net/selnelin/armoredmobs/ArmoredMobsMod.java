package net.selnelin.armoredmobs;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraftforge.fml.common.Mod;

/**
 * The mod class that Forge constructs. Its event subscribers register themselves through their
 * own annotations; the procedures log through LOGGER.
 */
@Mod("armored_mobs")
public class ArmoredMobsMod {
	public static final Logger LOGGER = LogManager.getLogger(ArmoredMobsMod.class);
}
