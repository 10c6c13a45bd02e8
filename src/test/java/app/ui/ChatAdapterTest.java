/*
 * Runs ChatActivity under Robolectric against the backend's chat feed and checks how ChatAdapter
 * shows each message. Both tests wait for five bound rows and then read them by child index. The
 * feed's order (text, text, image, audio, video) therefore decides which index holds which row.
 * The second test drives the audio row's holder and the adapter's shared mediaPlayer through play,
 * pause, seek and the end of playback.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evveza.androidmatkaa.ChatActivity;
import com.tiranga.live.results.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class ChatAdapterTest extends AppTest {
    /**
     * Indexed by the numbers in shown below: 0 text, 1 image, 2 audio, 3 video. Both arrays must
     * keep that same order.
     */
    static final int[] LAYOUTS = {R.id.msgView, R.id.imgView, R.id.audioView, R.id.videoView};

    /**
     * The mask drops the vertical bits and folds START into LEFT. START (0x00800003) and
     * LEFT|CENTER_VERTICAL (0x13) both AND 0x07 to 3, which is Gravity.LEFT.
     */
    static int side(View row) {
        return ((LinearLayout) row.findViewById(R.id.parentView)).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    /**
     * Reads the resource id that the button's drawable was inflated from, off Robolectric's
     * shadow. The icon can then be compared with R.drawable.playico or pauseico instead of with
     * Drawable objects.
     */
    static int icon(ChatAdapter.ChatViewHolder holder) {
        return shadowOf(holder.playPauseButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void messagesFromTheBackendShowAsTheirRows() throws Exception {
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recyclerview);
        await(() -> rows.getChildCount() == 5);
        // text, text, image, audio, video: each row shows only its own layout.
        int[] shown = {0, 0, 1, 2, 3};
        for (int i = 0; i < 5; i++) {
            for (int layout = 0; layout < 4; layout++) {
                assertEquals(layout == shown[i], rows.getChildAt(i).findViewById(LAYOUTS[layout]).getVisibility() == View.VISIBLE);
            }
        }
        assertEquals("Welcome, results are posted here every day", ((TextView) rows.getChildAt(0).findViewById(R.id.messageTextView)).getText().toString());
        // For a user, the admin's messages are on the left; for an admin, the user's.
        assertEquals(Gravity.LEFT, side(rows.getChildAt(0)));
        assertEquals(Gravity.RIGHT, side(rows.getChildAt(1)));
        // commit writes synchronously, so the flag is stored before the rows are rebound. After
        // the rebind, the first two rows must swap sides.
        activity.getSharedPreferences("cuevasoft", 0).edit().putInt("is_admin", 1).commit();
        rows.getAdapter().notifyDataSetChanged();
        idle();
        assertEquals(Gravity.RIGHT, side(rows.getChildAt(0)));
        assertEquals(Gravity.LEFT, side(rows.getChildAt(1)));

        // Glide loads the image and its progress bar goes.
        View image = rows.getChildAt(2);
        await(() -> image.findViewById(R.id.imageLoadingProgressBar).getVisibility() == View.GONE);
        assertTrue(((ImageView) image.findViewById(R.id.imageAttachmentImageView)).getDrawable() != null);

        image.findViewById(R.id.imgView).performClick();
        // getNextStartedActivity removes the Intent it returns, so each click is matched to its
        // own Intent.
        Intent photo = shadowOf(activity).getNextStartedActivity();
        assertEquals(ServerConfig.baseUrl + "media/photo.png", photo.getDataString());
        assertEquals("image/*", photo.getType());
        rows.getChildAt(4).findViewById(R.id.videoView).performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(ServerConfig.baseUrl + "media/clip.mp4", video.getDataString());
        assertEquals("video/*", video.getType());
    }

    @Test
    public void anAudioMessagePlaysPausesSeeksAndResetsAtItsEnd() throws Exception {
        // MediaInfo(1000, 0) gives the audio URL a 1000 ms duration and no preparation delay. The
        // progress bar's max is later checked against that duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ServerConfig.baseUrl + "media/notice.wav"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recyclerview);
        await(() -> rows.getChildCount() == 5);
        ChatAdapter adapter = (ChatAdapter) rows.getAdapter();
        ChatAdapter.ChatViewHolder audio = (ChatAdapter.ChatViewHolder) rows.getChildViewHolder(rows.getChildAt(3));
        assertEquals(R.drawable.playico, icon(audio));
        assertFalse(audio.progressBar.isEnabled());

        audio.playPauseButton.performClick();
        idle();
        assertTrue(adapter.mediaPlayer.isPlaying());
        assertEquals(1000, audio.progressBar.getMax());
        assertTrue(audio.progressBar.isEnabled());
        assertEquals(R.drawable.pauseico, icon(audio));

        audio.playPauseButton.performClick();
        assertFalse(adapter.mediaPlayer.isPlaying());
        assertEquals(R.drawable.playico, icon(audio));

        // Calls the holder's seek-bar listener directly with fromUser true, as a drag would. 400
        // lies inside 0..1000, and the paused player moves there.
        audio.onProgressChanged(audio.progressBar, 400, true);
        idle();
        assertEquals(400, adapter.mediaPlayer.getCurrentPosition());

        audio.playPauseButton.performClick();
        // Playback resumes at 400 ms, and 700 ms of looper time passes the 1000 ms end with 100 ms
        // to spare. Completion then resets progress to 0, disables the bar and restores the play
        // icon.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertFalse(adapter.mediaPlayer.isPlaying());
        assertEquals(0, audio.progressBar.getProgress());
        assertFalse(audio.progressBar.isEnabled());
        assertEquals(R.drawable.playico, icon(audio));
    }
}
