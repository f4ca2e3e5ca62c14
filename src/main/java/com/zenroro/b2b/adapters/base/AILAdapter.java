package com.zenroro.b2b.adapters.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The app's list adapter bases: RecyclerAdapter shows a list of items with holders made in
 * createView and filled in updateView; ViewHolder is the base of its holders.
 */
public final class AILAdapter {

    private AILAdapter() {
    }

    public abstract static class RecyclerAdapter<VH extends ViewHolder, T> extends RecyclerView.Adapter<VH> {

        private final Context context;
        private final LayoutInflater layoutInflater;
        private List<T> dataprovider;

        public RecyclerAdapter(Context context) {
            this.context = context;
            this.layoutInflater = LayoutInflater.from(context);
        }

        protected abstract VH createView(ViewGroup parent, int viewType);

        protected abstract void updateView(VH holder, T item, int position);

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return createView(parent, viewType);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            updateView(holder, get(position), position);
        }

        @Override
        public int getItemCount() {
            return dataprovider == null ? 0 : dataprovider.size();
        }

        /**
         * Shows the given list (null shows nothing); the adapter keeps the list itself.
         */
        public void setDataprovider(List<T> dataprovider) {
            this.dataprovider = dataprovider;
            notifyDataSetChanged();
        }

        public List<T> getDataprovider() {
            return dataprovider;
        }

        public int size() {
            return getItemCount();
        }

        public boolean isEmpty() {
            return getItemCount() == 0;
        }

        public void set(int position, T item) {
            dataprovider.set(position, item);
            notifyItemChanged(position);
        }

        public void remove(int position) {
            dataprovider.remove(position);
            notifyItemRemoved(position);
        }

        /**
         * Lets go of the list when the screen goes.
         */
        public void onDestroy() {
            dataprovider = null;
        }

        public T get(int position) {
            return dataprovider.get(position);
        }

        public Context getContext() {
            return context;
        }

        public LayoutInflater getLayoutInflater() {
            return layoutInflater;
        }
    }

    public abstract static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The holder's position in the adapter now, which may differ from the one it was bound at.
         */
        public int getCurrentPosition() {
            return getAdapterPosition();
        }

        public Context getContext() {
            return itemView.getContext();
        }
    }
}
