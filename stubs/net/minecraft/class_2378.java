// Stand-in for Minecraft's Registry.
package net.minecraft;

import java.util.LinkedHashMap;

/**
 * Keys are plain strings here, where Minecraft's registries key entries by Identifier.
 */
public class class_2378<T> extends LinkedHashMap<String, T> {
    public Iterable<class_6880<T>> method_40295() {
        return entrySet().stream().map(entry -> new class_6880<>(entry.getKey(), entry.getValue())).toList();
    }
}
