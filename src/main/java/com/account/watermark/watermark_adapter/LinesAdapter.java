/*
 * Shows a list of strings as rows from inflater_lines, each with its text and a close control. The
 * adapter keeps the caller's list reference and never changes the list itself. A tap on a row's
 * close control only reports that row's position to OnRemoveListener, which is left to edit the
 * list and notify the adapter.
 */
package com.account.watermark.watermark_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.account.watermark.R;

import java.util.ArrayList;

public class LinesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<String> lines;
    public OnRemoveListener removeListener;

    public LinesAdapter(Context context, ArrayList<String> lines, OnRemoveListener removeListener) {
        this.lines = lines;
        this.removeListener = removeListener;
    }

    @Override
    public int getItemCount() {
        // The row count is read from the shared list each time, so it tracks whatever the listener
        // has done to that list.
        return lines.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.contentView.setText(lines.get(position));
        // Each bind sets a new click listener on the row's close view, replacing the earlier one.
        // The listener captures the position from this bind, so a row reports the position it was
        // last bound at.
        itemHolder.itemView.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeListener.onRemove(position);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflater_lines, parent, false);
        return new ItemHolder(view);
    }

    public interface OnRemoveListener {
        void onRemove(int position);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        public TextView contentView;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tv_content);
        }
    }

}
