// Stand-in launcher for Minecraft 1.18 with Forge: loads the mod, lets entities join a world and
// prints their gear. Not the real game.
package standin.launcher;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.Mod.EventBusSubscriber.Bus;

public final class Main {
	public static void main(String[] args) throws Exception {
		ModLoader loader = ModLoader.start(args);
		Difficulty difficulty = Difficulty.valueOf(args[2]);
		LevelAccessor world = new Level(difficulty, false);
		Map<String, LivingEntity> entities = new LinkedHashMap<>();
		for (int i = 1; i <= Integer.parseInt(args[3]); i++)
			entities.put("undead mob " + i, new LivingEntity(MobType.f_21641_));
		entities.put("mob of another type", new LivingEntity(new MobType()));
		entities.put("player", new ServerPlayer(new MobType()));
		System.out.println("World difficulty " + difficulty);
		for (Map.Entry<String, LivingEntity> entry : entities.entrySet()) {
			LivingEntity entity = entry.getValue();
			// Posts the join event by hand, once per entity in insertion order; in the game, Forge
			// posts it as each entity is added to a level.
			loader.post(Bus.FORGE, new EntityJoinWorldEvent(entity, world));
			System.out.println(entry.getKey() + ": head " + entity.m_6844_(EquipmentSlot.HEAD) + ", chest " + entity.m_6844_(EquipmentSlot.CHEST)
					+ ", legs " + entity.m_6844_(EquipmentSlot.LEGS) + ", feet " + entity.m_6844_(EquipmentSlot.FEET) + ", main hand " + entity.m_21205_());
		}
	}
}
