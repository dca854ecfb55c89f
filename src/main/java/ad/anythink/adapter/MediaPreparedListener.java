package ad.anythink.adapter;

import android.media.MediaPlayer;

public class MediaPreparedListener implements MediaPlayer.OnPreparedListener {

    public MediaPreparedListener(NativeSelfRenderHelper helper) {
    }

    // Nothing is done once the player is prepared
    @Override
    public void onPrepared(MediaPlayer mp) {
    }
}
