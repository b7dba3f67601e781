// Stand-in for the Storm ORM's @Column (column name and type of an entity field).
package in.cubestack.android.lib.storm.annotation;

import in.cubestack.android.lib.storm.FieldType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    String name();

    FieldType type();
}
