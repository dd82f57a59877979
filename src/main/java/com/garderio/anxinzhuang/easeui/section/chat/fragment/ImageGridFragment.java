/*
 * Fills a three-column grid with the device's videos, which are queried from the media store on a
 * background thread and handed back to the main thread through view.post. The fragment's videos
 * list is the adapter's only data, and it changes only on the main thread, where each query result
 * replaces its contents before notifyDataSetChanged. Each cell is built in code as a thumbnail
 * with a duration label. Tapping a cell calls select, which writes the result intent and finishes
 * the host activity.
 */
package com.garderio.anxinzhuang.easeui.section.chat.fragment;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garderio.anxinzhuang.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The videos on the device (newest first) in a grid. Tapping one ends the host activity with
 * RESULT_OK and the extras path (a readable file path, when there is one), uri (content uri) and
 * dur (length in seconds).
 */
public class ImageGridFragment extends Fragment {
    /**
     * This list is shared by the adapter and the load callback, and its whole contents are
     * replaced after each query.
     */
    private final List<Video> videos = new ArrayList<>();
    private RecyclerView recyclerView;
    private TextView emptyView;

    private static class Video {
        Uri uri;
        String path;
        /**
         * Whole seconds, truncated from the provider's milliseconds.
         */
        int durationSeconds;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.demo_fragment_image_grid, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rv_videos);
        emptyView = view.findViewById(R.id.tv_empty);
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        recyclerView.setAdapter(new VideoAdapter());
        // The content resolver query runs off the main thread; only the posted block touches views
        // and the list.
        new Thread(() -> {
            List<Video> found = queryVideos();
            // Posting through the view puts the update on the main thread. The list is cleared
            // first, so building the view a second time replaces the rows instead of appending
            // duplicates.
            view.post(() -> {
                videos.clear();
                videos.addAll(found);
                recyclerView.getAdapter().notifyDataSetChanged();
                emptyView.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
            });
        }).start();
    }

    private List<Video> queryVideos() {
        List<Video> found = new ArrayList<>();
        String[] columns = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};
        // Rows come newest-modified first. The order of the columns array fixes the indexes read
        // below: 0 is the id, 1 the file path, 2 the duration.
        try (Cursor cursor = requireContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Video.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                Video video = new Video();
                video.uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
                video.path = cursor.getString(1);
                // Integer division turns milliseconds into whole seconds, e.g. 95500 ms gives 95.
                video.durationSeconds = (int) (cursor.getLong(2) / 1000);
                found.add(video);
            }
        } catch (RuntimeException noAccess) {
            // no storage permission or no media provider: the grid stays empty
        }
        return found;
    }

    private void select(Video video) {
        Activity activity = getActivity();
        // The fragment may already be detached when the click arrives; in that case no result is
        // set.
        if (activity == null) {
            return;
        }
        Intent data = new Intent().putExtra("uri", video.uri.toString()).putExtra("dur", video.durationSeconds);
        // path is added only when that file can be read directly; otherwise the caller has only
        // the uri and dur extras.
        if (video.path != null && new File(video.path).canRead()) {
            data.putExtra("path", video.path);
        }
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    private class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Cell height is a third of the grid's width, which makes square cells, e.g. a 1080 px
            // wide grid gives 360 px. Before the first layout the width is 0, and the height falls
            // back to wrap content.
            int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : ViewGroup.LayoutParams.WRAP_CONTENT;
            FrameLayout cell = new FrameLayout(parent.getContext());
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            cell.setPadding(2, 2, 2, 2);
            ImageView thumb = new ImageView(parent.getContext());
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            thumb.setBackgroundColor(Color.LTGRAY);
            cell.addView(thumb, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView duration = new TextView(parent.getContext());
            duration.setTextColor(Color.WHITE);
            duration.setShadowLayer(2, 1, 1, Color.BLACK);
            duration.setPadding(6, 4, 6, 4);
            cell.addView(duration, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
            // A bare anonymous holder is enough because onBindViewHolder reaches the children by
            // index: 0 is the thumbnail and 1 the duration label, matching the addView order
            // above.
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The duration shows as minutes and zero-padded seconds, e.g. 125 s becomes 2:05. The
            // click listener is set again on every bind, so a recycled cell selects the video it
            // now shows.
            Video video = videos.get(position);
            FrameLayout cell = (FrameLayout) holder.itemView;
            // Glide loads the thumbnail from the content uri, with the request tied to this
            // fragment's lifecycle.
            Glide.with(ImageGridFragment.this).load(video.uri).centerCrop().into((ImageView) cell.getChildAt(0));
            ((TextView) cell.getChildAt(1)).setText(String.format(Locale.ROOT, "%d:%02d",
                    video.durationSeconds / 60, video.durationSeconds % 60));
            cell.setOnClickListener(v -> select(video));
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }
    }
}
