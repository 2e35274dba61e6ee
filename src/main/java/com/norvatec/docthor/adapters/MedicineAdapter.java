/*
 * Shows each string of an array as a one-line text row and hands the tapped string to a listener,
 * which decides what the tap means.
 */
package com.norvatec.docthor.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

public class MedicineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface MedicineClickListener {
        void onMedicineClicked(String medicine);
    }

    private String[] medicineList;

    private MedicineClickListener listener;

    public MedicineAdapter(String[] medicineList, MedicineClickListener listener) {
        this.medicineList = medicineList;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass is used; the inflated row is
        // itself a TextView, which onBindViewHolder casts.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String medicine = medicineList[position];
        ((TextView) holder.itemView).setText(medicine);
        // Set on every bind because rows are recycled, so a click always reports the string
        // currently shown.
        holder.itemView.setOnClickListener(v -> listener.onMedicineClicked(medicine));
    }

    @Override
    public int getItemCount() {
        // The array must not be null; an empty array shows no rows.
        return medicineList.length;
    }
}
