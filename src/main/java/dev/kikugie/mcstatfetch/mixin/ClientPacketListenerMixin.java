/*
 * Injects at the return of class_634's method_11129, so StatFetcher.onReceiveStats runs only after
 * the game has handled that packet and can then read the updated counters and save them to disk.
 */
package dev.kikugie.mcstatfetch.mixin;

import dev.kikugie.mcstatfetch.StatFetcher;

import net.minecraft.class_2617;
import net.minecraft.class_634;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * @see StatFetcher
 */
@Mixin(class_634.class)
public class ClientPacketListenerMixin {
    @Inject(method = "method_11129(Lnet/minecraft/class_2617;)V", at = @At("RETURN"))
    private void onReceivedStats(class_2617 packet, CallbackInfo ci) {
        StatFetcher.onReceiveStats();
    }
}
