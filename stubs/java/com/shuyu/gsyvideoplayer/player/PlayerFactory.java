// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.player.PlayerFactory): remembers the chosen player manager.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<? extends IPlayerManager> sPlayerManager;

    private PlayerFactory() {
    }

    public static void setPlayManager(Class<? extends IPlayerManager> playManager) {
        sPlayerManager = playManager;
    }

    /**
     * Gives null until a class is set. GSYVideoPlayer instead falls back to its IjkPlayerManager
     * and returns a new instance of the manager.
     */
    public static Class<? extends IPlayerManager> getPlayManager() {
        return sPlayerManager;
    }
}
