package player;

/** The player's own listener of its renderers. */
public class ComponentListener implements render.VideoListener {
    public PlayerImpl player;

    public ComponentListener(PlayerImpl player) {
        this.player = player;
    }
}
