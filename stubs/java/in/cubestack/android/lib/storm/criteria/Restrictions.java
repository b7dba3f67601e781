// Stand-in for the Storm ORM's Restrictions: builds conditions on an entity's properties.
package in.cubestack.android.lib.storm.criteria;

import in.cubestack.android.lib.storm.annotation.Column;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Restrictions {
    private final Class<?> entity;

    Restrictions(Class<?> entity) {
        this.entity = entity;
    }

    // A property is a field name of the entity; its @Column name is used in SQL.
    private String column(String property) {
        for (Field field : entity.getDeclaredFields()) {
            Column column = field.getAnnotation(Column.class);
            if (column != null && (field.getName().equals(property) || column.name().equals(property)))
                return column.name();
        }
        throw new IllegalArgumentException("No column " + property + " in " + entity.getName());
    }

    public Restriction in(String property, List<String> values) {
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < values.size(); i++)
            marks.append(i == 0 ? "?" : ",?");
        return new Restriction(column(property) + " IN (" + marks + ")", new ArrayList<>(values));
    }

    // Values go in as text; SQLite compares them by the column's type, so 3 and "3" match alike.
    public Restriction equals(String property, Object value) {
        if (value == null)
            return new Restriction(column(property) + " IS NULL", new ArrayList<String>());
        return new Restriction(column(property) + " = ?", new ArrayList<>(Collections.singletonList(String.valueOf(value))));
    }

    public Restriction and(Restriction left, Restriction right) {
        List<String> args = new ArrayList<>(left.args);
        args.addAll(right.args);
        return new Restriction("(" + left.sql + ") AND (" + right.sql + ")", args);
    }
}
