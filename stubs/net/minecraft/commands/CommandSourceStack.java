package net.minecraft.commands;

/** Stand-in for whoever runs a command; the mod's commands read nothing from it. */
public class CommandSourceStack {
}
