/*
 * Runs when an audio row's track ends. It asks the adapter now binding this holder to reset the
 * row the adapter records as playingHolder, which need not be this holder.
 */
package app.ui;

import android.media.MediaPlayer;

/** Resets the playing row when its track ends. */
public final class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    public final ChatAdapter.ChatViewHolder holder;

    public AudioCompletionListener(ChatAdapter.ChatViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        ChatAdapter adapter = (ChatAdapter) holder.getBindingAdapter();
        adapter.resetAudioHolder(adapter.playingHolder);
    }
}
