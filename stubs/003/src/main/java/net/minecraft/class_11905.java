// Stands in for the game's character event record (class_11905).
package net.minecraft;

public record class_11905(int comp_4793) {
}
