// Stand-in for the Storm ORM's FieldType (column storage types).
package in.cubestack.android.lib.storm;

public enum FieldType {
    INTEGER, TEXT
}
