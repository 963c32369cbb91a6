// Stand-in for LitePal's FluentQuery (org.litepal.FluentQuery): a query built by LitePal.where.
package org.litepal;

import java.util.List;

public class FluentQuery {

    private final String where;
    private final String[] args;

    FluentQuery(String where, String[] args) {
        this.where = where;
        this.args = args;
    }

    /**
     * The first matching row in insertion order, or null.
     */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> rows = LitePal.find(modelClass, where, args, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }
}
