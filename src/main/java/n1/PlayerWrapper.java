/*
 * Holds one Player reference, fixed at construction.
 */
package n1;

public class PlayerWrapper {
    public final Player player;

    public PlayerWrapper(Player player) {
        this.player = player;
    }
}
