/*
 * Stand-in for the LiteOrm query builder: the entity class, equality conditions (joined by AND)
 * and descending sort columns. Column names are the entity's field names; LiteOrm checks them.
 */
package com.litesuits.orm.db.assit;

import java.util.ArrayList;
import java.util.List;

public class QueryBuilder<T> {
    private final Class<T> entityClass;
    private final List<String> whereColumns = new ArrayList<>();
    private final List<Object> whereValues = new ArrayList<>();
    private final List<String> orderDescColumns = new ArrayList<>();

    public QueryBuilder(Class<T> entityClass) {
        this.entityClass = entityClass;
    }

    public QueryBuilder<T> whereEquals(String column, Object value) {
        whereColumns.add(column);
        whereValues.add(value);
        return this;
    }

    public QueryBuilder<T> appendOrderDescBy(String column) {
        orderDescColumns.add(column);
        return this;
    }

    public Class<T> getQueryClass() {
        return entityClass;
    }

    public List<String> getWhereColumns() {
        return whereColumns;
    }

    public List<Object> getWhereValues() {
        return whereValues;
    }

    public List<String> getOrderDescColumns() {
        return orderDescColumns;
    }
}
