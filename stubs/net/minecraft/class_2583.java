// Stand-in for Minecraft's Style.
package net.minecraft;

/**
 * Ignores the arguments and returns the same constant, where Minecraft's Style returns a changed
 * copy.
 */
public enum class_2583 {
    field_24360;

    public class_2583 method_30938(boolean underline) {
        return this;
    }

    public class_2583 method_10958(class_2558 clickEvent) {
        return this;
    }
}
