/*
 * Generic RecyclerView adapter that leaves each row's decisions to its subclass.
 * getItemViewType(index, bean) picks a view type and onCreateView names the ViewBinding class for
 * that type. onCreateViewHolder inflates that class through BindingTool and records the parent's
 * context, then onBindView fills the binding. The list is held by reference, so callers that
 * change it must notify the adapter.
 */
package com.ralverel.simple.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;

/**
 * RecyclerView adapter over a list: the subclass names the binding class per view type, which is
 * inflated reflectively, and binds each row.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.Holder> {
    /**
     * Shared by reference with the caller; the size and every row are read from it live.
     */
    protected ArrayList<T> data;
    /** The context of the RecyclerView (the activity). */
    protected Context context;

    public BaseAdapter(ArrayList<T> data) {
        this.data = data;
    }

    public abstract int getItemViewType(int index, T bean);

    public abstract Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType);

    public abstract void onBindView(ViewBinding holder, T bean, int position, int viewType, ArrayList<T> data);

    @Override
    public int getItemViewType(int position) {
        return getItemViewType(position, data.get(position));
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Set when the first holder is created and overwritten for each later one; subclasses use
        // it in onBindView, which only runs once a holder exists.
        context = parent.getContext();
        return new Holder(BindingTool.inflate(onCreateView(parent, viewType), LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // holder.getItemViewType() is the type this holder was created with, so the subclass can
        // cast the binding to the class it named for that type.
        onBindView(holder.binding, data.get(position), position, holder.getItemViewType(), data);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ViewBinding binding;

        Holder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
