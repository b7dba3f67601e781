/*
 * Maps one TB_Media row: a media item tied to its album by live_id, with title, file path, integer
 * type and creation date.
 */
package com.lanvatro.storm;

import in.cubestack.android.lib.storm.FieldType;
import in.cubestack.android.lib.storm.annotation.Column;
import in.cubestack.android.lib.storm.annotation.PrimaryKey;
import in.cubestack.android.lib.storm.annotation.Table;

@Table(name = "TB_Media")
public class TB_Media {
    @Column(name = "id", type = FieldType.INTEGER)
    @PrimaryKey
    public int id;
    @Column(name = "live_id", type = FieldType.TEXT)
    public String live_id;
    @Column(name = "title", type = FieldType.TEXT)
    public String title;
    /**
     * Holds an integer code; DatabaseHelper's getAllMedia(live_id, type) treats 0 as any type.
     */
    @Column(name = "type", type = FieldType.INTEGER)
    public int type;
    @Column(name = "path", type = FieldType.TEXT)
    public String path;
    @Column(name = "created_date", type = FieldType.TEXT)
    public String created_date;
}
