/*
 * Checks that common setup writes the 34 default settings to config/armored-mobs.json when the
 * file is absent, and leaves an existing file as it is.
 */
package net.selnelin.armoredmobs.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.google.gson.JsonParser;

import standin.launcher.ModLoader;

class ArmoredMobsConfigProcedureTest {
	/**
	 * Unquoted keys are accepted because Gson's JsonParser parses leniently.
	 */
	private static final String DEFAULTS = "{armored_mobs_on_easy: true, easy_leather_armor_chance: 10, easy_chain_armor_chance: 5,"
			+ " easy_gold_armor_chance: 5, swords_on_easy: true, easy_wooden_sword_chance: 5, easy_stone_sword_chance: 3,"
			+ " easy_iron_sword_chance: 1, armored_mobs_on_normal: true, normal_leather_armor_chance: 20, normal_chain_armor_chance: 15,"
			+ " normal_gold_armor_chance: 15, normal_iron_armor_chance: 10, swords_on_normal: true, normal_stone_sword_chance: 20,"
			+ " normal_iron_sword_chance: 15, normal_diamond_sword_chance: 5, enchant_on_normal: true, normal_enchant_level: 10,"
			+ " normal_enchant_armor_chance: 10, normal_enchant_sword_chance: 10, armored_mobs_on_hard: true, hard_chain_armor_chance: 30,"
			+ " hard_gold_armor_chance: 20, hard_iron_armor_chance: 15, hard_diamond_armor_chance: 5, swords_on_hard: true,"
			+ " hard_iron_sword_chance: 40, hard_diamond_sword_chance: 10, hard_netherite_sword_chance: 5, enchant_on_hard: true,"
			+ " hard_enchant_level: 30, hard_enchant_armor_chance: 25, hard_enchant_sword_chance: 25}";

	@TempDir
	Path gameDir;

	@Test
	void commonSetupWritesTheDefaultsOnlyWhenTheFileIsAbsent() throws Exception {
		Path config = gameDir.resolve("config/armored-mobs.json");
		new ModLoader(gameDir, Paths.get("target/classes"));
		// This guards the expected text itself, so a key dropped from DEFAULTS fails here.
		assertEquals(34, JsonParser.parseString(DEFAULTS).getAsJsonObject().size());
		// JsonElement equality ignores key order and whitespace, so only the keys and values must
		// match.
		assertEquals(JsonParser.parseString(DEFAULTS), JsonParser.parseString(Files.readString(config)));

		// An empty object lacks every key, yet a second load must neither rewrite it nor fill it
		// in.
		Files.writeString(config, "{}");
		new ModLoader(gameDir, Paths.get("target/classes"));
		assertEquals("{}", Files.readString(config));
	}
}
