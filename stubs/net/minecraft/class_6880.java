// Stand-in for Minecraft's RegistryEntry.
package net.minecraft;

public record class_6880<T>(String method_55840, T comp_349) {
}
