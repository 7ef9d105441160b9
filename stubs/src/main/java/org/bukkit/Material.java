// Bukkit API stand-in.
package org.bukkit;

public enum Material { GRASS, DIAMOND_ORE, DIAMOND }
