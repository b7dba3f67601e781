/*
 * Holds one subscription as decoded strings: start and end dates, plan id, name and amount, stream
 * limits and the count of streams created so far.
 */
package com.lanvatro.Models;

public class SubscriptionData {


    /**
     * Dates are unparsed text; comparing them as strings follows time order only when both use the
     * same fixed-width format.
     */
    private String subscription_start_date;
    private String subscription_end_date;
    private String master_plans_id;
    private String master_plans_name;
    private String master_plan_amount;
    /**
     * Counts arrive as text, so compare them numerically after parsing: as strings "10" sorts
     * before "9", while Integer.parseInt gives 10 > 9. parseInt throws NumberFormatException on
     * null or non-digit text.
     */
    private String stream_max_limit;
    private String stream_max_duration;
    /**
     * Nothing here checks this count against stream_max_limit; any limit test has to parse both
     * values first.
     */
    private String total_created_streams;

    public String getSubscription_start_date() {
        return subscription_start_date;
    }

    public void setSubscription_start_date(String subscription_start_date) {
        this.subscription_start_date = subscription_start_date;
    }

    public String getSubscription_end_date() {
        return subscription_end_date;
    }

    public void setSubscription_end_date(String subscription_end_date) {
        this.subscription_end_date = subscription_end_date;
    }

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

    public String getTotal_created_streams() {
        return total_created_streams;
    }

    public void setTotal_created_streams(String total_created_streams) {
        this.total_created_streams = total_created_streams;
    }
}
