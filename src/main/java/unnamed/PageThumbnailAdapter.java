package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The thumbnails of every page of the imported book in the page grid, with the page number below
 * each; the current page is outlined. A tap hands the page's index to onPick.
 */
public final class PageThumbnailAdapter extends RecyclerView.Adapter<PageThumbnailAdapter.Holder> {
    public final PageGridOverlay overlay;
    public final PageSource source;
    public final int currentIndex;
    public final float density;
    public final Transformer onPick;

    public PageThumbnailAdapter(PageGridOverlay overlay, PageSource source, int currentIndex, float density, Transformer onPick) {
        this.overlay = overlay;
        this.source = source;
        this.currentIndex = currentIndex;
        this.density = density;
        this.onPick = onPick;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView label;

        public Holder(FrameLayout root, ImageView thumbnail, TextView label) {
            super(root);
            this.thumbnail = thumbnail;
            this.label = label;
        }
    }

    @Override
    public final int getItemCount() {
        return this.source.getPageCount();
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = this.density;
        int margin = (int) (6 * density);
        FrameLayout root = new FrameLayout(parent.getContext());
        RecyclerView.LayoutParams rootParams = new RecyclerView.LayoutParams(-1, (int) (180 * density));
        rootParams.setMargins(margin, margin, margin, margin);
        root.setLayoutParams(rootParams);
        ImageView thumbnail = new ImageView(parent.getContext());
        thumbnail.setScaleType(ImageView.ScaleType.FIT_CENTER);
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(-1, -1);
        imageParams.bottomMargin = (int) (20 * density);
        root.addView(thumbnail, imageParams);
        TextView label = new TextView(parent.getContext());
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        root.addView(label, new FrameLayout.LayoutParams(-1, (int) (20 * density), Gravity.BOTTOM));
        return new Holder(root, thumbnail, label);
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        Bitmap bitmap = this.source.getPageThumbnail(position);
        holder.thumbnail.setImageBitmap(bitmap);
        holder.label.setText(String.valueOf(position + 1));
        if (position == this.currentIndex) {
            GradientDrawable outline = new GradientDrawable();
            outline.setStroke((int) (2 * this.density), Color.WHITE);
            holder.itemView.setBackground(outline);
        } else {
            holder.itemView.setBackground(null);
        }
        holder.itemView.setOnClickListener(new PageClick(this.onPick, position));
    }

    /** Reports the tapped page. */
    public static final class PageClick implements View.OnClickListener {
        public final Transformer onPick;
        public final int position;

        public PageClick(Transformer onPick, int position) {
            this.onPick = onPick;
            this.position = position;
        }

        @Override
        public final void onClick(View view) {
            this.onPick.transform(Integer.valueOf(this.position));
        }
    }
}
