package tv.danmaku.ijk.media.player;

/** Stand-in for the IJK player's native library loader. */
public interface IjkLibLoader {
    void loadLibrary(String libName);
}
