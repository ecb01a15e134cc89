// Stand-in for Minecraft's Items: only the items this mod names.
package net.minecraft.world.item;

public class Items {
	public static final Item f_42436_ = new Item("golden_apple");
	public static final Item f_42437_ = new Item("enchanted_golden_apple");
}
