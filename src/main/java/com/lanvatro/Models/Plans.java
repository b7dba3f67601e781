/*
 * Describes a plan with its id, its name, long and short descriptions, and a list of price
 * options, each a PricingBean. All values are strings as decoded; nothing here parses costs or
 * durations.
 */
package com.lanvatro.Models;

import java.util.List;

public class Plans {


    private String master_plans_id;
    private String master_plans_name;
    private String master_plan_description;
    private String master_plan_short_description;
    /**
     * Null when the key is absent; an empty JSON array gives an empty list instead.
     */
    private List<PricingBean> pricing;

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

    public String getMaster_plan_description() {
        return master_plan_description;
    }

    public void setMaster_plan_description(String master_plan_description) {
        this.master_plan_description = master_plan_description;
    }

    public String getMaster_plan_short_description() {
        return master_plan_short_description;
    }

    public void setMaster_plan_short_description(String master_plan_short_description) {
        this.master_plan_short_description = master_plan_short_description;
    }

    public List<PricingBean> getPricing() {
        return pricing;
    }

    public void setPricing(List<PricingBean> pricing) {
        this.pricing = pricing;
    }

    /**
     * One price option of the enclosing plan; it holds its own plan_id, with no link in code to
     * master_plans_id of the outer object.
     */
    public static class PricingBean {

        private String plan_id;
        /**
         * Text, so arithmetic needs parsing first; for example Double.parseDouble turns "9.99"
         * into 9.99 but throws on null or non-numeric text.
         */
        private String plan_cost;
        private String plan_duration;

        public String getPlan_id() {
            return plan_id;
        }

        public void setPlan_id(String plan_id) {
            this.plan_id = plan_id;
        }

        public String getPlan_cost() {
            return plan_cost;
        }

        public void setPlan_cost(String plan_cost) {
            this.plan_cost = plan_cost;
        }

        public String getPlan_duration() {
            return plan_duration;
        }

        public void setPlan_duration(String plan_duration) {
            this.plan_duration = plan_duration;
        }
    }
}
