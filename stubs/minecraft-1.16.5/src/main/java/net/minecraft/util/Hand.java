// Stand-in for the game's hand enum: only what this project calls.
package net.minecraft.util;

public enum Hand {
	MAIN_HAND
}
