// Stand-in for the game's hand enum: only what this project calls.
package net.minecraft.world;

public enum InteractionHand {
	MAIN_HAND
}
