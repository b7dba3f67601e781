/*
 * Lists one specification string per row of a RecyclerView, trimming each one as it is bound;
 * PlanAdapter feeds it a plan description split on commas.
 */
package com.lanvatro.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lanvatro.R;
import com.lanvatro.databinding.PlanSpecsListItemBinding;

import customview.MyTextViewLight;

import java.util.ArrayList;

public class PlanSpecifications extends RecyclerView.Adapter<PlanSpecifications.ViewHolder> {

    ArrayList<String> formDetails;
    Activity mActivity;
    PlanSpecsListItemBinding rowItemBinding;

    public PlanSpecifications(Activity activity, ArrayList<String> formDetailsArrayList) {
        mActivity = activity;
        formDetails = formDetailsArrayList;
    }


    @Override
    public PlanSpecifications.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent. The field keeps only the last binding, while each ViewHolder
        // keeps its own text view reference.
        rowItemBinding = DataBindingUtil.inflate(mActivity.getLayoutInflater(), R.layout.plan_specs_list_item, null, false);
        View view = rowItemBinding.getRoot();
        return new ViewHolder(view, rowItemBinding);
    }

    @Override
    public void onBindViewHolder(PlanSpecifications.ViewHolder holder, final int position) {

        // Trimming removes the spaces left by the comma split, so " 4 screens" is shown as "4
        // screens".
        holder.specification.setText(formDetails.get(position).trim());
    }

    @Override
    public int getItemCount() {
        return formDetails.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        protected MyTextViewLight specification;

        public ViewHolder(View view, PlanSpecsListItemBinding binding) {
            super(view);
            specification = binding.specification;
        }
    }
}
