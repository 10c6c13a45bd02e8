/*
 * Glide request listener for a chat image. Whether the load succeeds or fails, it hides the row's
 * loading ProgressBar and leaves the rest of the handling to Glide.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/** Hides the image row's progress bar once Glide's load ends, either way. */
public final class ImageLoadListener implements RequestListener<Drawable> {
    public final ProgressBar loadingBar;

    public ImageLoadListener(ProgressBar loadingBar) {
        this.loadingBar = loadingBar;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        loadingBar.setVisibility(View.GONE);
        // Returning false lets Glide go on with its own failure handling, such as showing an error
        // drawable if the request set one.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        loadingBar.setVisibility(View.GONE);
        // false lets Glide set the image into its view.
        return false;
    }
}
