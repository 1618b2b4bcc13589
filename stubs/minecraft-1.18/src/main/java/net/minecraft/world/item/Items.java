// Stand-in for the game's item registry: one distinct item for each field that this project names.
package net.minecraft.world.item;

/**
 * Each field is a bare Item named after itself and never registered, unlike the game's Items,
 * whose fields hold registered items.
 */
public class Items {
	public static final Item f_42407_ = new Item("f_42407_");
	public static final Item f_42408_ = new Item("f_42408_");
	public static final Item f_42462_ = new Item("f_42462_");
	public static final Item f_42463_ = new Item("f_42463_");
	public static final Item f_42464_ = new Item("f_42464_");
	public static final Item f_42465_ = new Item("f_42465_");
	public static final Item f_42466_ = new Item("f_42466_");
	public static final Item f_42467_ = new Item("f_42467_");
	public static final Item f_42468_ = new Item("f_42468_");
	public static final Item f_42469_ = new Item("f_42469_");
	public static final Item f_42470_ = new Item("f_42470_");
	public static final Item f_42471_ = new Item("f_42471_");
	public static final Item f_42472_ = new Item("f_42472_");
	public static final Item f_42473_ = new Item("f_42473_");
	public static final Item f_42474_ = new Item("f_42474_");
	public static final Item f_42475_ = new Item("f_42475_");
	public static final Item f_42476_ = new Item("f_42476_");
	public static final Item f_42477_ = new Item("f_42477_");
	public static final Item f_42478_ = new Item("f_42478_");
	public static final Item f_42479_ = new Item("f_42479_");
	public static final Item f_42383_ = new Item("f_42383_");
	public static final Item f_42388_ = new Item("f_42388_");
	public static final Item f_42393_ = new Item("f_42393_");
	public static final Item f_42420_ = new Item("f_42420_");
	public static final Item f_42425_ = new Item("f_42425_");
}
