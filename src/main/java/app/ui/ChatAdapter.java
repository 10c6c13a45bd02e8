/*
 * Renders a chat thread in a RecyclerView and plays one audio message at a time. onBindViewHolder
 * shows each row as text, an image, an audio player or a video thumbnail, chosen from the
 * message's text and type. Audio state is shared across rows through playingPosition,
 * playingHolder, mediaPlayer and audioPrepared. A tap in ChatViewHolder.onClick switches or
 * toggles playback, startAudio builds the player, and updatePlayState brings the row's seek bar
 * and icon in line with it. While audio plays, the adapter's Handler, with the adapter as its
 * callback, repeats message 1845 to move the seek bar.
 */
package app.ui;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.tiranga.live.results.R;

import java.io.IOException;
import java.util.ArrayList;

public final class ChatAdapter extends RecyclerView.Adapter implements Handler.Callback {
    public final Context context;
    /**
     * Messages shown, indexed by adapter position; getItemCount returns its size.
     */
    public ArrayList<ChatMessage> items;
    /**
     * Row whose seek bar and button follow mediaPlayer. It is set on a tap, and set again when a
     * recycled row is bound to the playing position.
     */
    public ChatViewHolder playingHolder;
    /**
     * Null until the first tap on an audio message; each later switch releases it and assigns a
     * new player.
     */
    public MediaPlayer mediaPlayer;
    // False from a new player's creation until it is prepared; it can't start before then.
    public boolean audioPrepared;
    public final Handler handler;
    /**
     * Adapter position of the audio message that owns mediaPlayer, or -1 before any tap. Rows
     * compare their own position with it to decide between toggling and switching.
     */
    public int playingPosition;

    public ChatAdapter(Context context, ArrayList<ChatMessage> messages) {
        ArrayList<ChatMessage> emptyList = new ArrayList<>();
        this.items = emptyList;
        this.context = context;
        this.items = messages;
        this.playingPosition = -1;
        // Handler(Callback) attaches to the calling thread's Looper, so ticks run on the thread
        // that built the adapter and reach handleMessage first.
        this.handler = new Handler(this);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row inflates the same chat_item layout, which holds all four content blocks;
        // binding then shows one of them.
        return new ChatViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chat_item, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        ChatViewHolder chatViewHolder = (ChatViewHolder) holder;
        String baseUrl = ServerConfig.baseUrl;
        int gravity = Gravity.RIGHT;
        // Puts messages from the other side on the left. With is_admin 1, rows that are not
        // fromAdmin go left; otherwise fromAdmin rows go left. Every other row stays right.
        if (this.context.getSharedPreferences("cuevasoft", 0).getInt("is_admin", 0) != 1 ? this.items.get(i).fromAdmin : !this.items.get(i).fromAdmin) {
            gravity = Gravity.LEFT;
        }
        chatViewHolder.parentLayout.setGravity(gravity);
        // Rows are recycled, so all four blocks are hidden before the one for this message is
        // shown again.
        chatViewHolder.audioLayout.setVisibility(View.GONE);
        chatViewHolder.imageLayout.setVisibility(View.GONE);
        chatViewHolder.messageLayout.setVisibility(View.GONE);
        chatViewHolder.videoLayout.setVisibility(View.GONE);
        // Any text other than empty or the literal "file" is shown as a text message, whatever its
        // type; type is checked only when this test fails.
        if (!this.items.get(i).message.isEmpty() && !this.items.get(i).message.equals("file")) {
            chatViewHolder.messageLayout.setVisibility(View.VISIBLE);
            chatViewHolder.timeText.setText(this.items.get(i).time);
            chatViewHolder.messageText.setText(this.items.get(i).message);
        } else if (this.items.get(i).type.equals("image")) {
            chatViewHolder.imageLayout.setVisibility(View.VISIBLE);
            chatViewHolder.imageTimeText.setText(this.items.get(i).time);
            chatViewHolder.imageLayout.setOnClickListener(new ImageClickListener(this, i));
            // The image URL is baseUrl plus the message's file path, and ImageLoadListener
            // receives this row's loadingBar.
            Glide.with(this.context).load(ServerConfig.baseUrl + this.items.get(i).file).listener(new ImageLoadListener(chatViewHolder.loadingBar)).into(chatViewHolder.imageView);
        } else if (this.items.get(i).type.equals("audio")) {
            chatViewHolder.audioLayout.setVisibility(View.VISIBLE);
            chatViewHolder.audioTimeText.setText(this.items.get(i).time);
            chatViewHolder.runningTimeText.setText(this.items.get(i).duration);
            int playingIndex = this.playingPosition;
            // When a recycled row lands on the playing message, it becomes playingHolder again so
            // ticks and the icon reach the visible row. The return skips the reset below.
            if (i == playingIndex) {
                this.playingHolder = chatViewHolder;
                updatePlayState();
                return;
            }
            // Any other audio row starts disabled at zero with the play icon; if this view was
            // still playingHolder, its ticks stop as well.
            resetAudioHolder(chatViewHolder);
        } else if (this.items.get(i).type.equals("video")) {
            chatViewHolder.videoLayout.setVisibility(View.VISIBLE);
            chatViewHolder.videoLayout.setOnClickListener(new VideoClickListener(this, i));
            chatViewHolder.videoTimeText.setText(this.items.get(i).time);
            // The video block shows only the thumbnail from baseUrl plus thumbnail;
            // VideoClickListener receives the position.
            Glide.with(this.context).load(ServerConfig.baseUrl + this.items.get(i).thumbnail).into(chatViewHolder.videoView);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Views of one row. The play button and seek bar report to this holder, which drives the
     * adapter's shared player.
     */
    public final class ChatViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnLongClickListener {
        public final TextView messageText;
        public final LinearLayout parentLayout;
        public final TextView timeText;
        public final ImageView imageView;
        public ImageView playPauseButton;
        public final LinearLayout audioLayout;
        public final LinearLayout videoLayout;
        public final LinearLayout imageLayout;
        public final LinearLayout messageLayout;
        public final ProgressBar loadingBar;
        public final TextView imageTimeText;
        public final ImageView videoView;
        public final TextView videoTimeText;
        public final TextView audioTimeText;
        public final TextView runningTimeText;
        public final SeekBar progressBar;

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public final boolean onLongClick(View view) {
            // Returning true consumes the long press, so it does not also fire onClick.
            return true;
        }

        @Override
        public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
            // Only user drags seek; the ticks' setProgress calls arrive with false. Progress is in
            // milliseconds, because the ticks set it from getCurrentPosition.
            if (z) {
                ChatAdapter.this.mediaPlayer.seekTo(i);
            }
        }

        @Override
        public final void onClick(View view) {
            Log.e("play", "0");
            // A tap on the message already at playingPosition toggles pause and resume once its
            // player is prepared. A tap on any other message switches playback to it.
            if (getAdapterPosition() == ChatAdapter.this.playingPosition) {
                Log.e("play", "1");
                if (ChatAdapter.this.mediaPlayer.isPlaying()) {
                    Log.e("play", "2");
                    ChatAdapter.this.mediaPlayer.pause();
                } else if (ChatAdapter.this.audioPrepared) {
                    Log.e("play", "3");
                    ChatAdapter.this.mediaPlayer.start();
                }
            } else {
                Log.e("play", "4");
                // Switching: the old row is reset and the old player released before this row
                // takes over.
                ChatAdapter.this.playingPosition = getAdapterPosition();
                if (ChatAdapter.this.mediaPlayer != null) {
                    Log.e("play", "5");
                    if (ChatAdapter.this.playingHolder != null) {
                        Log.e("play", "6");
                        ChatAdapter.this.resetAudioHolder(ChatAdapter.this.playingHolder);
                    }
                    ChatAdapter.this.mediaPlayer.release();
                }
                ChatAdapter.this.playingHolder = this;
                try {
                    Log.e("play", "7");
                    // An IOException from setDataSource is rethrown unchecked, so a failure there
                    // ends the click with a crash.
                    startAudio();
                } catch (IOException e3) {
                    throw new RuntimeException(e3);
                }
            }
            // Right after a switch the new player is still preparing and not playing, so this
            // shows the play icon and removes ticks. After a toggle it shows the new paused or
            // playing state.
            ChatAdapter.this.updatePlayState();
        }

        /**
         * playingPosition must already hold this row's position, because the URL is read from
         * items at that index.
         */
        public final void startAudio() throws IOException {
            MediaPlayer mediaPlayer = new MediaPlayer();
            ChatAdapter.this.mediaPlayer = mediaPlayer;
            ChatAdapter.this.audioPrepared = false;
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            ChatAdapter.this.mediaPlayer.setDataSource(ServerConfig.baseUrl + ChatAdapter.this.items.get(ChatAdapter.this.playingPosition).file);
            // prepareAsync returns at once; the listeners attached next receive the prepared and
            // completion events.
            ChatAdapter.this.mediaPlayer.prepareAsync();
            ChatAdapter.this.mediaPlayer.setOnPreparedListener(new AudioPreparedListener(this));
            ChatAdapter.this.mediaPlayer.setOnCompletionListener(new AudioCompletionListener(this));
        }

        public ChatViewHolder(View view) {
            super(view);
            this.loadingBar = view.findViewById(R.id.imageLoadingProgressBar);
            this.messageText = view.findViewById(R.id.messageTextView);
            this.parentLayout = view.findViewById(R.id.parentView);
            this.imageLayout = view.findViewById(R.id.imgView);
            this.audioLayout = view.findViewById(R.id.audioView);
            this.timeText = view.findViewById(R.id.time_text);
            this.imageTimeText = view.findViewById(R.id.time_image);
            this.audioTimeText = view.findViewById(R.id.time_audio);
            this.imageView = view.findViewById(R.id.imageAttachmentImageView);
            this.videoView = view.findViewById(R.id.videoAttachmentImageView);
            this.messageLayout = view.findViewById(R.id.msgView);
            this.videoTimeText = view.findViewById(R.id.video_time);
            this.videoLayout = view.findViewById(R.id.videoView);
            this.runningTimeText = view.findViewById(R.id.running_time);
            this.progressBar = view.findViewById(R.id.sbProgress);
            // The seek bar and play button are wired once per holder, not on each bind, and they
            // act on whatever message getAdapterPosition reports.
            this.progressBar.setOnSeekBarChangeListener(this);
            ImageView playPause = view.findViewById(R.id.ivPlayPause);
            this.playPauseButton = playPause;
            playPause.setOnClickListener(this);
            this.playPauseButton.setOnLongClickListener(this);
            this.playPauseButton = view.findViewById(R.id.ivPlayPause);
        }
    }

    /**
     * Returns a row to its idle look. Ticks are removed only when the row is playingHolder, since
     * handleMessage writes to that row alone.
     */
    public final void resetAudioHolder(ChatViewHolder chatViewHolder) {
        if (chatViewHolder == this.playingHolder) {
            this.handler.removeMessages(1845);
        }
        chatViewHolder.progressBar.setEnabled(false);
        chatViewHolder.progressBar.setProgress(0);
        chatViewHolder.playPauseButton.setImageResource(R.drawable.playico);
    }

    // Message 1845 refreshes the seek bar every 100 ms while audio plays
    @Override
    public final boolean handleMessage(Message message) {
        // Other message codes return false so the Handler's own handleMessage can take them.
        if (message.what != 1845) {
            return false;
        }
        this.playingHolder.progressBar.setProgress(this.mediaPlayer.getCurrentPosition());
        // Each tick schedules the next one, so the loop runs until removeMessages(1845) in
        // updatePlayState or resetAudioHolder.
        this.handler.sendEmptyMessageDelayed(1845, 100);
        return true;
    }

    /**
     * Reads playingHolder and mediaPlayer, so it needs a tap to have set them. It always enables
     * the seek bar and copies the current position into it.
     */
    public final void updatePlayState() {
        this.playingHolder.progressBar.setProgress(this.mediaPlayer.getCurrentPosition());
        this.playingHolder.progressBar.setEnabled(true);
        // While playing, a tick is queued and the pause icon shown; otherwise ticks are removed
        // and the play icon shown.
        if (this.mediaPlayer.isPlaying()) {
            this.handler.sendEmptyMessageDelayed(1845, 100);
            this.playingHolder.playPauseButton.setImageResource(R.drawable.pauseico);
            return;
        }
        this.handler.removeMessages(1845);
        this.playingHolder.playPauseButton.setImageResource(R.drawable.playico);
    }
}
