// Stand-in for the game's item registry: one distinct item for each field that this project names.
package net.minecraft.item;

/**
 * Each field holds a plain Item named after its field, unlike the game, where items are registered
 * under registry ids and are often subclasses of Item.
 */
public class Items {
	public static final Item field_151020_U = new Item("field_151020_U");
	public static final Item field_151021_T = new Item("field_151021_T");
	public static final Item field_151022_W = new Item("field_151022_W");
	public static final Item field_151023_V = new Item("field_151023_V");
	public static final Item field_151024_Q = new Item("field_151024_Q");
	public static final Item field_151026_S = new Item("field_151026_S");
	public static final Item field_151027_R = new Item("field_151027_R");
	public static final Item field_151028_Y = new Item("field_151028_Y");
	public static final Item field_151029_X = new Item("field_151029_X");
	public static final Item field_151030_Z = new Item("field_151030_Z");
	public static final Item field_151040_l = new Item("field_151040_l");
	public static final Item field_151041_m = new Item("field_151041_m");
	public static final Item field_151048_u = new Item("field_151048_u");
	public static final Item field_151052_q = new Item("field_151052_q");
	public static final Item field_151149_ai = new Item("field_151149_ai");
	public static final Item field_151151_aj = new Item("field_151151_aj");
	public static final Item field_151161_ac = new Item("field_151161_ac");
	public static final Item field_151163_ad = new Item("field_151163_ad");
	public static final Item field_151165_aa = new Item("field_151165_aa");
	public static final Item field_151167_ab = new Item("field_151167_ab");
	public static final Item field_151169_ag = new Item("field_151169_ag");
	public static final Item field_151171_ah = new Item("field_151171_ah");
	public static final Item field_151173_ae = new Item("field_151173_ae");
	public static final Item field_151175_af = new Item("field_151175_af");
	public static final Item field_234754_kI_ = new Item("field_234754_kI_");
}
