// Stand-in for Minecraft's SavedData: world data that is written when it changed.
package net.minecraft.world.level.saveddata;

public abstract class SavedData {
    private boolean geaendert;

    public void setDirty() {
        setDirty(true);
    }

    public void setDirty(boolean geaendert) {
        this.geaendert = geaendert;
    }

    public boolean isDirty() {
        return geaendert;
    }
}
