// Stand-in for Minecraft's ClientPlayerEntity; chat goes to standard output.
package net.minecraft;

public class class_746 {
    private final class_3469 stats = new class_3469();

    public class_3469 method_3143() {
        return stats;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println(message.getString());
    }
}
