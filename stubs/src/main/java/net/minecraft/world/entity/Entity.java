// Stand-in for Minecraft's Entity: a point that moves and falls against whole blocks. Changes made from outside print.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;

public abstract class Entity {
	private static int nextId = 1;
	private final int id = nextId++;
	private final EntityType<?> type;
	private final Level level;
	private double x, y, z;
	private Vec3 deltaMovement = Vec3.ZERO;
	private float yRot, xRot;
	private boolean onGround, removed;
	public boolean horizontalCollision;
	public double fallDistance;
	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
	}
	public int getId() { return id; }
	public Level level() { return level; }
	public MinecraftServer getServer() { return level.getServer(); }
	public DamageSources damageSources() { return level.damageSources(); }
	public Component getName() { return Component.literal(type.toString()); }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public Vec3 position() { return new Vec3(x, y, z); }
	public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }
	public AABB getBoundingBox() {
		double w = type.getWidth() / 2;
		return new AABB(x - w, y, z - w, x + w, y + type.getHeight(), z + w);
	}
	public double distanceToSqr(double px, double py, double pz) { return (x - px) * (x - px) + (y - py) * (y - py) + (z - pz) * (z - pz); }
	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
	public void teleportTo(double x, double y, double z) {
		setPos(x, y, z);
		System.out.println(this + " moved to " + position());
	}
	public Vec3 getDeltaMovement() { return deltaMovement; }
	public void setDeltaMovement(Vec3 motion) {
		deltaMovement = motion;
		System.out.println(this + " motion " + motion);
	}
	public void setDeltaMovement(double x, double y, double z) { setDeltaMovement(new Vec3(x, y, z)); }
	/** Motion sent by the other side, as the game's sync does: quiet. */
	public void lerpMotion(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
	public float getYRot() { return yRot; }
	public void setYRot(float yRot) { this.yRot = yRot; }
	public float getXRot() { return xRot; }
	public void setXRot(float xRot) { this.xRot = xRot; }
	public Vec3 getLookAngle() {
		double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
		return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}
	public boolean onGround() { return onGround; }
	public void resetFallDistance() { fallDistance = 0; }
	public boolean isAlive() { return !removed; }
	public boolean isRemoved() { return removed; }
	public boolean hurt(DamageSource source, float amount) { return false; }
	public void kill(ServerLevel level) { remove("killed"); }
	public void discard() { remove("removed"); }
	private void remove(String how) {
		if (removed) return;
		removed = true;
		System.out.println(this + " " + how);
		level.removeEntity(this);
	}
	public void tick() { move(); }
	protected void move() {
		Vec3 m = deltaMovement;
		double nx = x + m.x, ny = y + m.y, nz = z + m.z;
		// Collision tests one point, the feet, against whole-block cells, and stops x and z
		// together; Minecraft sweeps the bounding box and stops each axis on its own.
		horizontalCollision = blocked(nx, y, nz);
		if (horizontalCollision) {
			nx = x;
			nz = z;
		}
		onGround = m.y <= 0 && blocked(nx, ny - 0.001, nz);
		if (onGround) {
			ny = Math.floor(ny - 0.001) + 1;
			// Every entity takes fall damage here; in Minecraft only living entities do, through
			// causeFallDamage.
			if (fallDistance > 3) hurt(damageSources().fall(), (float) Math.ceil(fallDistance - 3));
			fallDistance = 0;
		} else if (m.y < 0) {
			fallDistance -= m.y;
		}
		setPos(nx, ny, nz);
		double drag = onGround ? 0.546 : 0.91;
		deltaMovement = new Vec3(m.x * drag, onGround ? 0 : (m.y - 0.08) * 0.98, m.z * drag);
	}
	private boolean blocked(double px, double py, double pz) {
		return level.getBlockState(BlockPos.containing(px, py, pz)).blocksMotion();
	}
	public void saveWithoutId(ValueOutput output) { addAdditionalSaveData(output); }
	public void load(ValueInput input) { readAdditionalSaveData(input); }
	protected void addAdditionalSaveData(ValueOutput output) {}
	protected void readAdditionalSaveData(ValueInput input) {}
	@Override
	public String toString() { return getName().getString() + "#" + id; }
}
