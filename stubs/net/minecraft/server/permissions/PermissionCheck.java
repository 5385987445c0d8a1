// Stand-in for Minecraft's PermissionCheck: whether a permission level suffices.
package net.minecraft.server.permissions;

public interface PermissionCheck {
    boolean check(int stufe);

    /** Verlangt mindestens diese Stufe. */
    record Require(int noetig) implements PermissionCheck {
        public boolean check(int stufe) {
            return stufe >= noetig;
        }
    }
}
