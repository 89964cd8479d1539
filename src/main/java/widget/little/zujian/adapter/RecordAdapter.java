/*
 * Shows test records in a RecyclerView. onCreateViewHolder inflates item_record once per row view,
 * ViewHolder finds the title and time views, and onBindViewHolder fills them from the record at
 * the given position.
 */
package widget.little.zujian.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import widget.little.zujian.R;
import widget.little.zujian.entity.DBmodel;

/**
 * One row per test record, with its title and time, in the order of the given list.
 */
public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.ViewHolder> {
    /**
     * The adapter keeps the caller's list itself. Changes the caller makes to it appear only after
     * a notify call on this adapter.
     */
    private final List<DBmodel> records;

    public RecordAdapter(List<DBmodel> records) {
        this.records = records;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is not attached here, because RecyclerView adds it itself. Passing parent lets
        // the row take its layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position is within 0..size-1 of the list at the time of binding.
        DBmodel record = records.get(position);
        holder.tvTitle.setText(record.getTitle());
        holder.tvTime.setText(record.getTime());
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvTime;

        /**
         * Looking the views up once here means binding does no view searches.
         */
        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
