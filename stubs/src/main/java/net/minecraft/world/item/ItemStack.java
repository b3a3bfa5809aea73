// Stand-in for Minecraft.
package net.minecraft.world.item;

public class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(Items.AIR);
	private final Item item;
	private int damage;
	public ItemStack(Item item) { this.item = item; }
	public boolean isDamaged() { return damage > 0; }
	public int getDamageValue() { return damage; }
	public void setDamageValue(int damage) {
		// Stored unclamped; Minecraft clamps to the max damage.
		this.damage = damage;
		System.out.println(item + " damage now " + damage + " of " + item.getMaxDamage());
	}
}
