// Stand-in for Minecraft's ClientStatusC2SPacket.
package net.minecraft;

public record class_2799(class_2800 action) {
    public enum class_2800 { field_12775 }
}
