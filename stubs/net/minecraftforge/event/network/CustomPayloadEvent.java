// Stand-in for Forge's CustomPayloadEvent: the context a payload handler gets.
package net.minecraftforge.event.network;

public final class CustomPayloadEvent {
    private CustomPayloadEvent() {}

    /** Der Client ist hier ein Faden mit dem Host: die Arbeit läuft sofort auf ihm. */
    public static class Context {
        public void enqueueWork(Runnable arbeit) {
            arbeit.run();
        }

        public void setPacketHandled(boolean erledigt) {}
    }
}
