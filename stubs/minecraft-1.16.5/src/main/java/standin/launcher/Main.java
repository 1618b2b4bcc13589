// Stand-in launcher for Minecraft 1.16.5 with Forge: loads the mod, lets entities join a world and
// prints their gear. Not the real game.
package standin.launcher;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.world.Difficulty;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.Mod.EventBusSubscriber.Bus;

public final class Main {
	public static void main(String[] args) throws Exception {
		ModLoader loader = ModLoader.start(args);
		World world = new World(Difficulty.valueOf(args[2]), false);
		Map<String, LivingEntity> entities = new LinkedHashMap<>();
		for (int i = 1; i <= Integer.parseInt(args[3]); i++)
			entities.put("undead mob " + i, new LivingEntity(CreatureAttribute.field_223223_b_));
		entities.put("mob of another type", new LivingEntity(new CreatureAttribute()));
		entities.put("player", new ServerPlayerEntity(new CreatureAttribute()));
		System.out.println("World difficulty " + world.func_175659_aa());
		for (Map.Entry<String, LivingEntity> entry : entities.entrySet()) {
			LivingEntity entity = entry.getValue();
			// Posts the join event by hand, once per entity in insertion order; in the game, Forge
			// posts it as each entity is added to a world.
			loader.post(Bus.FORGE, new EntityJoinWorldEvent(entity, world));
			System.out.println(entry.getKey() + ": head " + entity.func_184582_a(EquipmentSlotType.HEAD) + ", chest "
					+ entity.func_184582_a(EquipmentSlotType.CHEST) + ", legs " + entity.func_184582_a(EquipmentSlotType.LEGS) + ", feet "
					+ entity.func_184582_a(EquipmentSlotType.FEET) + ", main hand " + entity.func_184614_ca());
		}
	}
}
