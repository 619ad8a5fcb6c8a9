// Stand-in for Minecraft's StatisticsS2CPacket.
package net.minecraft;

public record class_2617(class_3469 stats) {
}
