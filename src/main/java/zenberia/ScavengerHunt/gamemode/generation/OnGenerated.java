/*
 * Single no-argument callback for signalling that generation has finished.
 */
package zenberia.ScavengerHunt.gamemode.generation;

public interface OnGenerated {
    void onGenerated();
}
