/*
 * Registers the Stand and Lauf server-to-client payloads, each decoded by its own codec and passed
 * straight to ClientAnzeige.uebernehmen.
 */
package de.briravo.toolarts;

import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/** Empfangs-Handler der Client-Anzeige. */
final class ClientNetz {

    private ClientNetz() { }

    /**
     * Both handlers ignore the network context and forward only the decoded packet.
     */
    static void anmelden(PayloadRegistrar registrar) {
        registrar.playToClient(Netz.Stand.TYP, Netz.Stand.CODEC,
                (paket, kontext) -> ClientAnzeige.uebernehmen(paket));
        registrar.playToClient(Netz.Lauf.TYP, Netz.Lauf.CODEC,
                (paket, kontext) -> ClientAnzeige.uebernehmen(paket));
    }
}
