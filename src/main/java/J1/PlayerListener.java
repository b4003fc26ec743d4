/*
 * Keeps a reference to one PlayerWrapper, fixed at construction.
 */
package J1;

public class PlayerListener {
    public final n1.PlayerWrapper wrapper;

    public PlayerListener(n1.PlayerWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
