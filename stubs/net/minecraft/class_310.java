// Stand-in for Minecraft's MinecraftClient.
package net.minecraft;

public class class_310 {
    /**
     * Created at class load, so method_1551 never returns null here. In Minecraft, the instance
     * exists only once the client is constructed.
     */
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public class_634 connection;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_634 method_1562() {
        return connection;
    }
}
