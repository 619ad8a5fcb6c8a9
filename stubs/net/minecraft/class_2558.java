// Stand-in for Minecraft's ClickEvent.
package net.minecraft;

import java.nio.file.Path;

public interface class_2558 {
    record class_10607(Path path) implements class_2558 {}
}
