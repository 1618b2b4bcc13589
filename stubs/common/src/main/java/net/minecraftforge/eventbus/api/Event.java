// Stand-in for Forge's event base class: only what this project calls.
package net.minecraftforge.eventbus.api;

public class Event {
}
