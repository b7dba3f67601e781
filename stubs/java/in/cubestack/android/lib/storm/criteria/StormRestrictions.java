// Stand-in for the Storm ORM's StormRestrictions: entry point for building Restrictions.
package in.cubestack.android.lib.storm.criteria;

public class StormRestrictions {
    public static <E> Restrictions restrictionsFor(Class<E> entity) {
        return new Restrictions(entity);
    }
}
