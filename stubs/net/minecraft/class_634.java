// Stand-in for Minecraft's ClientPlayNetworkHandler and the server behind it.
package net.minecraft;

public class class_634 {
    private final class_3469 serverStats;

    public class_634(class_3469 serverStats) {
        this.serverStats = serverStats;
    }

    /**
     * Ignores which packet is sent and answers at once, on the same thread, with the stored stats.
     * The real handler sends the packet to the server, and the reply arrives later.
     */
    public void method_52787(class_2799 packet) {
        method_11129(new class_2617(serverStats));
    }

    public void method_11129(class_2617 packet) {
        class_310.method_1551().field_1724.method_3143().putAll(packet.stats());
    }
}
