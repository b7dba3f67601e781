// Stand-in for the Storm ORM's Restriction: one SQL condition with its parameter values.
package in.cubestack.android.lib.storm.criteria;

import java.util.List;

public class Restriction {
    final String sql;
    final List<String> args;

    Restriction(String sql, List<String> args) {
        this.sql = sql;
        this.args = args;
    }

    public String getSql() {
        return sql;
    }

    public String[] getArgs() {
        return args.toArray(new String[0]);
    }
}
