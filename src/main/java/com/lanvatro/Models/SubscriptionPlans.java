/*
 * Describes one plan by id, name, amount, stream limits, validity period, description and a
 * validity label, all kept as decoded strings.
 */
package com.lanvatro.Models;

public class SubscriptionPlans {


    /**
     * Shares its first five field names with SubscriptionData, but the two classes are unrelated
     * in code; converting one to the other means copying each field by hand.
     */
    private String master_plans_id;
    private String master_plans_name;
    /**
     * Amount is text; Double.parseDouble turns "4.50" into 4.5 but throws on null or non-numeric
     * text, so parse inside a guard.
     */
    private String master_plan_amount;
    private String stream_max_limit;
    private String stream_max_duration;
    /**
     * master_plan_valid_for and display_validity are separate fields; neither is computed from the
     * other, so they can disagree.
     */
    private String master_plan_valid_for;
    private String master_plan_description;
    private String display_validity;

    public String getMaster_plans_id() {
        return master_plans_id;
    }

    public void setMaster_plans_id(String master_plans_id) {
        this.master_plans_id = master_plans_id;
    }

    public String getMaster_plans_name() {
        return master_plans_name;
    }

    public void setMaster_plans_name(String master_plans_name) {
        this.master_plans_name = master_plans_name;
    }

    public String getMaster_plan_amount() {
        return master_plan_amount;
    }

    public void setMaster_plan_amount(String master_plan_amount) {
        this.master_plan_amount = master_plan_amount;
    }

    public String getStream_max_limit() {
        return stream_max_limit;
    }

    public void setStream_max_limit(String stream_max_limit) {
        this.stream_max_limit = stream_max_limit;
    }

    public String getStream_max_duration() {
        return stream_max_duration;
    }

    public void setStream_max_duration(String stream_max_duration) {
        this.stream_max_duration = stream_max_duration;
    }

    public String getMaster_plan_valid_for() {
        return master_plan_valid_for;
    }

    public void setMaster_plan_valid_for(String master_plan_valid_for) {
        this.master_plan_valid_for = master_plan_valid_for;
    }

    public String getMaster_plan_description() {
        return master_plan_description;
    }

    public void setMaster_plan_description(String master_plan_description) {
        this.master_plan_description = master_plan_description;
    }

    public String getDisplay_validity() {
        return display_validity;
    }

    public void setDisplay_validity(String display_validity) {
        this.display_validity = display_validity;
    }
}
