package dev.harrison.panellib.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Client only; the Environment annotation keeps this class out of dedicated servers.
 */
@Mixin(RenderSystem.class)
@Environment(EnvType.CLIENT)
public class GlSurfaceMixin {
}
