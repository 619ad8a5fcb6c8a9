// Stand-in for Minecraft's StatType.
package net.minecraft;

import java.util.ArrayList;

public class class_3448<T> extends ArrayList<class_3445<T>> {
}
