package rtx.app;

/**
 * Stand-in for the outside rebranding runtime, which no registry serves. Its start-up hook has
 * nothing to set up here.
 */
public final class RTXRebrand {
    private RTXRebrand() {
    }

    public static void initDcc() {
    }
}
