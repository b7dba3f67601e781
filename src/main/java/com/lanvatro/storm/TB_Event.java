/*
 * Maps one TB_Event row: an integer key with title, notes and created, start and end dates, all
 * stored as text.
 */
package com.lanvatro.storm;

import in.cubestack.android.lib.storm.FieldType;
import in.cubestack.android.lib.storm.annotation.Column;
import in.cubestack.android.lib.storm.annotation.PrimaryKey;
import in.cubestack.android.lib.storm.annotation.Table;

@Table(name = "TB_Event")
public class TB_Event {
    /**
     * The Java field is named id but maps to the column event_id, so raw SQL must use event_id.
     */
    @Column(name = "event_id", type = FieldType.INTEGER)
    @PrimaryKey
    public int id;

    @Column(name = "title", type = FieldType.TEXT)
    public String title;

    @Column(name = "notes", type = FieldType.TEXT)
    public String notes;

    @Column(name = "created_date", type = FieldType.TEXT)
    public String created_date;

    @Column(name = "start_date", type = FieldType.TEXT)
    public String start_date;

    @Column(name = "end_date", type = FieldType.TEXT)
    public String end_date;

}
