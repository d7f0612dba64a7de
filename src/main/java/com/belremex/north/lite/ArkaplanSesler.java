/*
 * A started service that plays one looping MediaPlayer track. Each start command takes the track
 * from the extra, or else from the saved setting, and restarts playback only when the track
 * changes. Unknown values stop the service. START_STICKY lets the system restart it with a null
 * intent.
 */
package com.belremex.north.lite;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

/** Background music: loops the chosen track ("111", "222" or "333") until it is stopped. */
public class ArkaplanSesler extends Service {
    private MediaPlayer player;
    /**
     * "" means nothing is playing; it is compared to skip a restart.
     */
    private String track = "";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart delivers a null intent.
        String choice = intent == null ? null : intent.getStringExtra("oynatSOUND");
        if (choice == null) {
            choice = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyun_arkaplan_ses", "111");
        }
        int sound = choice.equals("111") ? R.raw.muzik1 : choice.equals("222") ? R.raw.muzik2 : choice.equals("333") ? R.raw.muzik3 : 0;
        if (sound == 0) {
            // onDestroy then releases any player.
            stopSelf();
        } else if (!choice.equals(track)) {
            release();
            player = MediaPlayer.create(this, sound);
            // create gives null on failure; track stays "", so the next start tries again.
            if (player != null) {
                player.setLooping(true);
                player.start();
                track = choice;
            }
        }
        return START_STICKY;
    }

    private void release() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        track = "";
    }

    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
