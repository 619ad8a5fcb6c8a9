// Stand-in for Minecraft's StatHandler.
package net.minecraft;

import java.util.HashMap;

/**
 * Unlike Minecraft's StatHandler, this keeps stats as the map's own entries.
 */
public class class_3469 extends HashMap<class_3445<?>, Integer> {
    public int method_15025(class_3445<?> stat) {
        return getOrDefault(stat, 0);
    }
}
