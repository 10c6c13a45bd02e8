/*
 * Runs once a chat row's MediaPlayer is prepared. It flags the adapter's audio as prepared, sizes
 * the row's seek bar, starts playback and has the adapter refresh its play state.
 */
package app.ui;

import android.media.MediaPlayer;

/** Starts an audio message once its player is prepared, with the seek bar spanning the track. */
public final class AudioPreparedListener implements MediaPlayer.OnPreparedListener {
    public final ChatAdapter.ChatViewHolder holder;

    public AudioPreparedListener(ChatAdapter.ChatViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        ((ChatAdapter) holder.getBindingAdapter()).audioPrepared = true;
        // getDuration is in milliseconds, so the bar's progress must be set in milliseconds too.
        holder.progressBar.setMax(mediaPlayer.getDuration());
        mediaPlayer.start();
        ((ChatAdapter) holder.getBindingAdapter()).updatePlayState();
    }
}
