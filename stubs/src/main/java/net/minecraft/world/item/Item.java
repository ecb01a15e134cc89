// Stand-in for Minecraft's Item: an item by name.
package net.minecraft.world.item;

public record Item(String name) {
}
