// Stand-in for the game's entity class: only what this project calls.
package net.minecraft.world.entity;

public class Entity {
}
