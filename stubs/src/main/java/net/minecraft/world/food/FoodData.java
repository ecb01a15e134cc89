// Stand-in for Minecraft's FoodData: a player's food level and saturation, 20 and 5 at first.
package net.minecraft.world.food;

public class FoodData {
	private int foodLevel = 20;
	private float saturationLevel = 5;

	public void m_38717_(float saturationLevel) {
		this.saturationLevel = saturationLevel;
	}

	public float m_38722_() {
		return saturationLevel;
	}

	public void m_38705_(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public int m_38702_() {
		return foodLevel;
	}
}
