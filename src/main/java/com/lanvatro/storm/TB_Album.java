/*
 * Maps one TB_Album row: an album keyed by an integer id and tied to its media by live_id, with
 * creator name, thumbnail URL, title and creation date stored as text.
 */
package com.lanvatro.storm;

import in.cubestack.android.lib.storm.FieldType;
import in.cubestack.android.lib.storm.annotation.Column;
import in.cubestack.android.lib.storm.annotation.PrimaryKey;
import in.cubestack.android.lib.storm.annotation.Table;

import java.io.Serializable;

@Table(name = "TB_Album")
public class TB_Album implements Serializable {
    @Column(name ="id", type = FieldType.INTEGER)
    @PrimaryKey
    public int id;
    /**
     * DatabaseHelper uses this value for its duplicate checks, but the column itself carries no
     * unique constraint.
     */
    @Column(name ="live_id",type = FieldType.TEXT)
    public String live_id;
    @Column(name ="creator_name",type = FieldType.TEXT)
    public String creator_name;
    @Column(name ="thumbnail_url",type = FieldType.TEXT)
    public String thumbnail_url;
    @Column(name ="title",type = FieldType.TEXT)
    public String title;
    @Column(name ="created_date",type = FieldType.TEXT)
    public String created_date;
}
