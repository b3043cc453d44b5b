package net.minecraft;

/**
 * Stand-in for Minecraft's exception of the same name, which the host would supply: thrown when a
 * resource location string is not valid.
 */
public class ResourceLocationException extends RuntimeException {
    public ResourceLocationException(String message) {
        super(message);
    }
}
