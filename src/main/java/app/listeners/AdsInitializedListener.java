/*
 * An empty callback: a() returns at once and changes no state.
 */
package app.listeners;

/**
 * Told when the ads start-up is done; the player needs nothing from it.
 */
public final class AdsInitializedListener implements f2.b_2 {
    @Override
    public final void a() {
    }
}
