/*
 * Wraps the binding of each plan row in a ViewHolder that keeps direct references to its views, so
 * binding a position reads them without a lookup. binding holds only the row inflated last, and
 * castHolder only casts, throwing ClassCastException for a holder of another type.
 */
package com.lanvatro.ViewHolders;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvatro.R;
import com.lanvatro.databinding.PlanPagerItemBinding;

/**
 * Builds the rows of the plan list (plan_pager_item). setItemBinding inflates a new row and
 * getHolder wraps that row, so the pair is called once per created holder.
 */
public class PlanHolder {

    private PlanPagerItemBinding binding;

    public void setItemBinding(Activity activity, ViewGroup parent) {
        binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.plan_pager_item, parent, false);
    }

    public RecyclerView.ViewHolder getHolder() {
        return new MyHolder(binding);
    }

    public MyHolder castHolder(RecyclerView.ViewHolder holder) {
        return (MyHolder) holder;
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        /**
         * A list nested inside each plan row, separate from the list that holds the rows.
         */
        public RecyclerView specificationRV;
        public TextView title;
        public TextView pricingOne;
        public View linearTop;
        public View relRV;

        /**
         * The view references are copied once here from the generated binding, so later reads go
         * to these fields.
         */
        MyHolder(PlanPagerItemBinding binding) {
            super(binding.getRoot());
            specificationRV = binding.specificationRV;
            title = binding.title;
            pricingOne = binding.pricingOne;
            linearTop = binding.linearTop;
            relRV = binding.relRV;
        }
    }
}
