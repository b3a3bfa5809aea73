// Stand-in for Minecraft.
package net.minecraft.resources;

public final class ResourceLocation {
	private final String namespace;
	private final String path;
	private ResourceLocation(String namespace, String path) {
		this.namespace = namespace;
		this.path = path;
	}
	/**
	 * Builds from any strings; Minecraft's tryBuild gives null, and parse throws, for characters
	 * outside its allowed set.
	 */
	public static ResourceLocation tryBuild(String namespace, String path) { return new ResourceLocation(namespace, path); }
	public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return new ResourceLocation(namespace, path); }
	public static ResourceLocation withDefaultNamespace(String path) { return new ResourceLocation("minecraft", path); }
	/** "path" alone is in the minecraft namespace. */
	public static ResourceLocation parse(String id) {
		int colon = id.indexOf(':');
		return colon < 0 ? withDefaultNamespace(id) : new ResourceLocation(id.substring(0, colon), id.substring(colon + 1));
	}
	@Override
	public boolean equals(Object o) { return o instanceof ResourceLocation r && r.toString().equals(toString()); }
	@Override
	public int hashCode() { return toString().hashCode(); }
	@Override
	public String toString() { return namespace + ":" + path; }
}
