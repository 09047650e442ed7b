/*
 * Row holder keeping the audio icon and sentence text views of one row, plus a job reference that
 * starts null and is the only field that can be reassigned.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class SentenceViewHolder extends RecyclerViewHolder {
    public final ImageView audioIcon;
    public final TextView sentenceText;
    public CancellableJob2 audioGlideJob;

    public SentenceViewHolder(FrameLayout frameLayout, ImageView imageView, TextView textView) {
        super(frameLayout);
        this.audioIcon = imageView;
        this.sentenceText = textView;
    }
}
