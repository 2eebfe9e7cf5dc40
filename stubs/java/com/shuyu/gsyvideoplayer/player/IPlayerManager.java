// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.player.IPlayerManager): the kind of decoder a player uses.
// The stand-in decodes nothing, so a manager only names the choice.
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
}
